// Stand-in for the Bukkit API: the colour codes of Minecraft's chat.
package org.bukkit;

public enum ChatColor {
	GRAY('7'), AQUA('b'), LIGHT_PURPLE('d'), RESET('r'), YELLOW('e'), GREEN('a'), RED('c');

	private final char code;

	ChatColor(char code) {
		this.code = code;
	}

	@Override
	public String toString() {
		return "\u00a7" + code;
	}
}
