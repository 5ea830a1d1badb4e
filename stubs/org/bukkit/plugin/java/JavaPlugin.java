// Stand-in for the Bukkit API: a plug-in with its name, data folder and config.yml.
package org.bukkit.plugin.java;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.UncheckedIOException;
import java.nio.file.Files;
import java.util.LinkedHashMap;
import java.util.Map;

import org.bukkit.Bukkit;
import org.bukkit.Server;
import org.bukkit.configuration.ConfigurationSection;
import org.yaml.snakeyaml.Yaml;

public abstract class JavaPlugin {
	private String name;
	private File config;
	private ConfigurationSection values;

	public void init(String name, File dataFolder) {
		this.name = name;
		config = new File(dataFolder, "config.yml");
	}

	public String getName() {
		return name;
	}

	public Server getServer() {
		return Bukkit.getServer();
	}

	// config.yml is read on the first call only, as in Bukkit
	public ConfigurationSection getConfig() {
		// Unlike Bukkit, the jar's own config.yml is not set as defaults, so a key missing from
		// the file reads as absent.
		if(values == null)
			try(InputStream in = Files.newInputStream(config.toPath())) {
				Map<?, ?> loaded = new Yaml().load(in);
				values = new ConfigurationSection(loaded == null ? new LinkedHashMap<>() : loaded);
			} catch(IOException e) {
				throw new UncheckedIOException(e);
			}
		return values;
	}

	public void saveDefaultConfig() {
		if(config.exists())
			return;
		try(InputStream in = getClass().getResourceAsStream("/config.yml")) {
			config.getParentFile().mkdirs();
			Files.copy(in, config.toPath());
		} catch(IOException e) {
			throw new UncheckedIOException(e);
		}
	}

	public void onEnable() {
	}

	public void onDisable() {
	}
}
