// Stand-in for the Minecraft server: loads the plug-in named in plugin.yml, enables it, then reads console lines:
// "join NAME X Y Z", "kill KILLER VICTIM" and "stop". It prints console messages, what players receive and the
// particles they are shown. Its package name is not 4 characters long, so the plug-in reads its version as 0.
package org.bukkit;

import java.io.BufferedReader;
import java.io.File;
import java.io.InputStreamReader;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

import org.bukkit.command.ConsoleCommandSender;
import org.bukkit.entity.Player;
import org.bukkit.event.entity.PlayerDeathEvent;
import org.bukkit.event.player.PlayerJoinEvent;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;
import org.yaml.snakeyaml.Yaml;

public class Server {
	final List<Player> players = new CopyOnWriteArrayList<>();
	private final World world = new World();
	private final ConsoleCommandSender console = new ConsoleCommandSender();
	private final PluginManager pluginManager = new PluginManager();
	private JavaPlugin plugin;

	public Server() {
		Bukkit.setServer(this);
	}

	public ConsoleCommandSender getConsoleSender() {
		return console;
	}

	public PluginManager getPluginManager() {
		return pluginManager;
	}

	/** Loads the plug-in with the data folder pluginsFolder/NAME and enables it. */
	public void enable(File pluginsFolder) throws ReflectiveOperationException {
		Map<?, ?> description = new Yaml().load(getClass().getResourceAsStream("/plugin.yml"));
		String name = String.valueOf(description.get("name"));
		plugin = (JavaPlugin) Class.forName(String.valueOf(description.get("main"))).getDeclaredConstructor().newInstance();
		plugin.init(name, new File(pluginsFolder, name));
		try {
			plugin.onEnable();
		} catch(RuntimeException e) {
			e.printStackTrace();
		}
	}

	/** Runs one console line; false once the server is to stop. */
	public boolean command(String line) {
		String[] words = line.trim().split("\\s+");
		try {
			if(words[0].equals("stop"))
				return false;
			if(words[0].equals("join")) {
				Player player = new Player(words[1], new Location(world, Double.parseDouble(words[2]), Double.parseDouble(words[3]), Double.parseDouble(words[4])));
				players.add(player);
				pluginManager.callEvent(new PlayerJoinEvent(player));
			} else if(words[0].equals("kill")) {
				Player victim = Bukkit.getPlayer(words[2]);
				victim.setKiller(Bukkit.getPlayer(words[1]));
				pluginManager.callEvent(new PlayerDeathEvent(victim));
			} else if(!words[0].isEmpty())
				System.out.println("Commands: join NAME X Y Z, kill KILLER VICTIM, stop");
		} catch(RuntimeException e) {
			System.out.println("Bad command: " + e);
		}
		return true;
	}

	public static void main(String[] args) throws Exception {
		Server server = new Server();
		server.enable(new File("plugins"));
		BufferedReader in = new BufferedReader(new InputStreamReader(System.in));
		String line;
		while((line = in.readLine()) != null && server.command(line))
			;
		server.plugin.onDisable();
	}
}
