/*
 * Names the particle types the plug-in can draw, tells whether the running server has each one,
 * and shows one to players. display looks up org.bukkit.Particle by this constant's name, so each
 * constant needs a same-named Bukkit particle or valueOf throws IllegalArgumentException.
 */
package hpl.killeffect.util.particle;

import hpl.killeffect.util.EffectManager;

import java.util.Collection;

import org.bukkit.Location;
import org.bukkit.entity.Player;

// Minecraft's particle types in its own id order: config id i is values()[i]
public enum Particle {
	EXPLOSION_NORMAL(-1), EXPLOSION_LARGE(-1), EXPLOSION_HUGE(-1), FIREWORKS_SPARK(-1), WATER_BUBBLE(-1),
	WATER_SPLASH(-1), WATER_WAKE(-1), SUSPENDED(-1), SUSPENDED_DEPTH(-1), CRIT(-1), CRIT_MAGIC(-1), SMOKE_NORMAL(-1),
	SMOKE_LARGE(-1), SPELL(-1), SPELL_INSTANT(-1), SPELL_MOB(-1), SPELL_MOB_AMBIENT(-1), SPELL_WITCH(-1),
	DRIP_WATER(-1), DRIP_LAVA(-1), VILLAGER_ANGRY(-1), VILLAGER_HAPPY(-1), TOWN_AURA(-1), NOTE(-1), PORTAL(-1),
	ENCHANTMENT_TABLE(-1), FLAME(-1), LAVA(-1), FOOTSTEP(-1), CLOUD(-1), REDSTONE(-1), SNOWBALL(-1),
	SNOW_SHOVEL(-1), SLIME(-1), HEART(-1), BARRIER(1.8), ITEM_CRACK(-1), BLOCK_CRACK(-1), BLOCK_DUST(-1),
	WATER_DROP(1.8), ITEM_TAKE(1.8), MOB_APPEARANCE(1.8);

	public static int created;
	// the Minecraft version that brought the particle in; -1 where every version has it
	private final double requiredVersion;

	Particle(double requiredVersion) {
		this.requiredVersion = requiredVersion;
	}

	public double getRequiredVersion() {
		return requiredVersion;
	}

	public boolean isSupported() {
		return requiredVersion == -1 || EffectManager.getServerVersion() >= requiredVersion;
	}

	public void display(float offsetX, float offsetY, float offsetZ, float speed, int amount, Location center, Collection<? extends Player> players) {
		// Players in a world other than center's are skipped; worlds are compared by identity.
		for(Player player : players)
			if(player.getWorld() == center.getWorld())
				player.spawnParticle(org.bukkit.Particle.valueOf(name()), center, amount, offsetX, offsetY, offsetZ, speed);
	}
}
