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

	public ConfigurationSection getConfig() {
		try(InputStream in = Files.newInputStream(config.toPath())) {
			Map<?, ?> values = new Yaml().load(in);
			return new ConfigurationSection(values == null ? new LinkedHashMap<>() : values);
		} catch(IOException e) {
			throw new UncheckedIOException(e);
		}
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
