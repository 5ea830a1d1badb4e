/*
 * Enables the plug-in: writes the default config if absent, loads pages then effects, adds the
 * players already online, registers an EffectManager as event listener and logs the name;
 * disabling only logs.
 */
package hpl.killeffect.bootstrap;

import hpl.killeffect.util.EffectManager;

import org.bukkit.plugin.java.JavaPlugin;

public class KillEffectPlugin extends JavaPlugin {
	public static KillEffectPlugin instance;

	@Override
	public void onEnable() {
		instance = this;
		saveDefaultConfig();
		EffectManager.loadPages();
		EffectManager.loadEffects();
		EffectManager.addOnlinePlayers();
		getServer().getPluginManager().registerEvents(new EffectManager(), this);
		EffectManager.logMessage(getName(), true);
	}

	@Override
	public void onDisable() {
		EffectManager.logMessage(getName(), false);
	}
}
