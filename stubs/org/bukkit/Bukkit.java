// Stand-in for the Bukkit API: the static entry to the one running stand-in server.
package org.bukkit;

import java.util.Collection;

import org.bukkit.entity.Player;

public final class Bukkit {
	private static Server server;

	public static Server getServer() {
		return server;
	}

	public static void setServer(Server server) {
		Bukkit.server = server;
	}

	public static Player getPlayer(String name) {
		for(Player player : server.players)
			if(player.getName().equals(name))
				return player;
		return null;
	}

	public static Collection<? extends Player> getOnlinePlayers() {
		return server.players;
	}

	public static void broadcastMessage(String message) {
		for(Player player : server.players)
			player.sendMessage(message);
	}
}
