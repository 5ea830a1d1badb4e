/*
 * Wraps one player as an effect source: each cast call starts a new EffectThread whose EffectEntry
 * holds this caster plus the settings' targets, radius, duration and speed, so casts run beside
 * each other.
 */
package hpl.killeffect.util;

import hpl.killeffect.effects.EffectThread;
import hpl.killeffect.model.tasks.EffectEntry;
import hpl.killeffect.model.tasks.EffectSource;

import org.bukkit.entity.Player;

public class Caster implements EffectSource {
	static boolean enabled;
	private final Player player;

	public Caster(Player player) {
		this.player = player;
	}

	public Player getPlayer() {
		return player;
	}

	public Player getOwner() {
		return player;
	}

	public void cast(EffectSettings effect) {
		new EffectThread(new EffectEntry(this, effect.getTargets(), effect.getRadius(), effect.getDuration(), effect.getSpeed())).start();
	}
}
