package hpl.killeffect.util;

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
}
