package hpl.killeffect.util;

import hpl.killeffect.bootstrap.KillEffectPlugin;
import hpl.killeffect.util.particle.Particle;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Random;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.configuration.ConfigurationSection;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.entity.PlayerDeathEvent;
import org.bukkit.event.player.PlayerJoinEvent;

public class EffectManager implements Listener 
{
	// Embedded strings, stored XOR-encoded
	private static final String[] messages = new String[36];
	
	static
	{
		String[] encoded = {
				"", "", "", "", "", "",
				"", "", "", "", "", "",
				"", "", "", "", "", "",
				"", "", "", "", "", "",
				"", "", "", "", "", "",
				"", "", "", "", "", ""
		};
		
		for(int i = 0; i < encoded.length; i++)
		{
			messages[i] = decode(encoded[i]);
		}
	}
	
	// ArrayLists and HashMap controlling user data for the Kill Effects
	protected static ArrayList<Caster> casters = new ArrayList<>();
	protected static ArrayList<EffectSettings> effects = new ArrayList<>();
	protected static HashMap<Integer, String> pages = new HashMap<>();
	
	// Boolean flag to set whether the Kill Effect is active ( true ) or not ( false )
	private static boolean enabled = true;
	
	public static void setEnabled(boolean b)
	{
		enabled = b;
	}
	
	public static boolean isEnabled()
	{
		return enabled;
	}
	
	// Prefix for messages and logs
	private static String prefix = ChatColor.GRAY + "" + ChatColor.AQUA + decode("") + ChatColor.LIGHT_PURPLE + decode("") + ChatColor.GRAY + decode("") + ChatColor.RESET;

	/**
	 * Reverses the XOR encoding of an embedded string
	 * 
	 * @param  encoded The encoded string
	 * 
	 * @return The decoded string
	 */
	private static String decode(String encoded)
	{
		char[] chars = encoded.toCharArray();
		
		for(int i = 0; i < chars.length; i++)
		{
			int key;
			switch(i % 5)
			{
				case 0:
					key = 119;
					break;
				case 1:
					key = 17;
					break;
				case 2:
					key = 46;
					break;
				case 3:
					key = 108;
					break;
				default:
					key = 69;
					break;
			}
			chars[i] = (char) (chars[i] ^ key);
		}
		
		return new String(chars).intern();
	}

	/**
	 * Method used to broadcast a message to every player online
	 * 
	 * @param  message String to be broadcasted to the players
	 */
	public static void broadcast(String message)
	{
		Bukkit.broadcastMessage(prefix + ChatColor.YELLOW + message);
	}
	
	/**
	 * Method used to log a message to the console
	 * 
	 * @param  message String to be logged to the console
	 */
	public static void logToConsole(String message)
	{
		Bukkit.getServer().getConsoleSender().sendMessage(prefix + ChatColor.YELLOW + message);
	}
	
	/**
	 * Method used to log a status message to the console
	 * <p>Specify the String message and set a boolean to true or false</p>
	 * 
	 * @param  message String to be logged to the console
	 * @param  status Which of the two status forms is logged
	 */
	public static void logMessage(String message, boolean status)
	{
		if(status) Bukkit.getServer().getConsoleSender().sendMessage(prefix + ChatColor.GREEN + message + ChatColor.RESET + messages[33] + ChatColor.YELLOW + "" + ChatColor.AQUA + messages[34] + ChatColor.YELLOW + "");
		else Bukkit.getServer().getConsoleSender().sendMessage(prefix + ChatColor.GREEN + message + ChatColor.RESET + messages[32] + ChatColor.YELLOW + "" + ChatColor.RED + messages[35] + ChatColor.YELLOW + "");
	}
	
	/**
	 * Method used to send a player message
	 * 
	 * @param  player The player to be sent the message
	 * @param  message String to be sent to the player
	 */
	public static void sendPlayerMessage(Player player, String message)
	{
		player.sendMessage(prefix + ChatColor.YELLOW + message);
	}
	
	/**
	 * Method used to retrieve a HashMap with all the loaded pages
	 * 
	 * @return HashMap with the pages
	 */
	public static HashMap<Integer, String> getPages()
	{
		return pages;
	}
	
	/**
	 * Method used to load every page from the configuration file into the EffectManager
	 */
	public static void loadPages()
	{
		pages.clear();
		int intValue;
		
		ConfigurationSection Section = KillEffectPlugin.instance.getConfig().getConfigurationSection(messages[29]);
		
		Iterator<String> keys =  Section.getKeys(false).iterator();
		
		while(keys.hasNext())
		{
			String key = keys.next();
			try
			{
				intValue = Integer.parseInt(key);
				pages.put(intValue, Section.getString(key)); // Add it to the pages map otherwise
			}
			catch(Exception e)
			{
				// Report an error and continue without the page otherwise
				logToConsole(messages[26] + key + messages[28]);
				logToConsole(messages[27]);
				continue;
			}
		}
		
	}
	
	/**
	 * Method used to load all the effects from the configuration file into the EffectManager
	 */
	@SuppressWarnings("deprecation")
	public static void loadEffects()
	{
		effects.clear();

		ConfigurationSection Section = KillEffectPlugin.instance.getConfig().getConfigurationSection(messages[25]);
		Iterator<String> keys = Section.getKeys(false).iterator();
		
		while (keys.hasNext())
		{
			String key = keys.next();
			double radius, speed;
			int level;
			List<Particle> particles = new ArrayList<>();

			for(String s : Section.getStringList(key + messages[14]))
			{
				int i;
				try
				{
					i = Integer.parseInt(s);
				}
				catch(NumberFormatException e)
				{
					i = -1; // Not a number: reported and skipped as out of bounds below
				}
				
				// Check whether the particle is within the bounds of ( 0 ... 41 )
				if(i < 0 || i > 41)
				{
					logToConsole(messages[19] + key + messages[13] + s + messages[6]);
					logToConsole(messages[9]);
					continue;
				}
				// Check if particle is supported by the server
				else if(!Particle.values()[i].isSupported())
				{
					logToConsole(messages[5] + key + messages[8] + i + messages[4] + Particle.values()[i].getRequiredVersion() + messages[18]);
					logToConsole(messages[10]);
					continue;
				}
				// Otherwise add it to the list of particles
				else
				{
					particles.add(Particle.values()[i]);
				}
			}
			
			level = Section.getInt(key + messages[3]);
			if(level == -1) level = 5;
			else level = Section.getInt(key + messages[2]);
			
			speed = Section.getDouble(key + messages[22]);
			if(speed == -1) speed = 0.1D;
			else speed = Section.getDouble(key + messages[1]);
			
			radius = Section.getDouble(key + messages[17]);
			if(radius == -1) radius = 0.7D;
			else radius = Section.getDouble(key + messages[21]);
			
			// Every out-of-range value is reported and reset to its default
			if(level < 1 || level > 10)
			{
				logToConsole(messages[24] + key + messages[12]);
				logToConsole("" + key + messages[20]);
				level = 5;
			}
			if(speed < 0.1D || speed > 3)
			{
				logToConsole(messages[11] + key + messages[0]);
				logToConsole("" + key + messages[16]);
				speed = 0.1D;
			}
			if(radius < 0.3D || radius > 2.5D)
			{
				logToConsole(messages[7] + key + messages[15]);
				logToConsole("" + key + messages[23]);
				radius = 0.7D;
			}
			
			try
			{
				effects.add(new EffectSettings(Integer.parseInt(key), particles, level, speed, radius)); // Create the new EffectSettings object
			}
			catch(NumberFormatException e)
			{
				// Report an error and continue without the effect otherwise
				logToConsole(messages[26] + key + messages[28]);
				logToConsole(messages[27]);
			}
		}
		
	}
	
	/**
	 * Method used to retrieve every Caster object
	 * <p>If there are no casters the method will return null</p>
	 * 
	 * @return Caster objects
	 */
	public static Caster[] getSessions()
	{
		if(casters.size() == 0) return null;
		
		Caster[] toReturn = new Caster[casters.size()];
		
		for(int i = 0; i < toReturn.length; i++)
		{
			toReturn[i] = casters.get(i);
		}
		
		return toReturn;
	}
	
	/**
	 * Method used to search for a Caster object that has the name <i>name</i>
	 * 
	 * @param  name Player name corresponding to the Caster
	 * 
	 * @return The Caster object
	 */
	public static Caster findSession(String name)
	{
		for(Caster caster : casters)
		{
			if(caster.getPlayer().getName().equals(name))return caster;
		}
		
		throw new IllegalArgumentException(messages[30] + name + "" + messages[31]);
	}
	
	/**
	 * Method used to return a EffectSettings object array
	 * <p> The method will return all the EffectSettings object currently being handled
	 * 
	 * @return EffectSettings objects array
	 */
	public static EffectSettings[] getEffects()
	{
		EffectSettings[] toReturn = new EffectSettings[effects.size()];
		
		for(int i = 0; i < toReturn.length; i++)
		{
			toReturn[i] = effects.get(i);
		}
		
		return toReturn;
	}
	
	@EventHandler
	public void onPlayerJoin(PlayerJoinEvent event)
	{
		// If the plugin is not enabled, return
		if(!isEnabled()) return;
		
		
		Player player = event.getPlayer();
		casters.add(new Caster(player)); // Create a new Caster for every player that joins the server
	}
	
	@EventHandler
	public void onPlayerDeath(PlayerDeathEvent event)
	{
		// Play a random effect around the killer, if there is one
		Player killer = event.getEntity().getKiller();
		if(!isEnabled() || killer == null || effects.isEmpty()) return;
		
		findSession(killer.getName()).cast(effects.get(new Random().nextInt(effects.size())));
	}
	
	/**
	 * Method called to add every online player into the ArrayList casters
	 */
	public static void addOnlinePlayers()
	{
		casters.clear();
		for(Player player : Bukkit.getOnlinePlayers())
		  casters.add(new Caster(player)); // Create a Caster object for every online player
	}
	
	/**
	 * Method used to retrieve the server version
	 * 
	 * @return version of the server
	 */
	public static double getServerVersion()
	{
		String packageName = Bukkit.getServer().getClass().getPackage().getName();
		String[] packArray = packageName.replace("", "").split("");
		
		if(packArray.length == 4)
		{
			String version = ((packArray[3] + "").replace("", "").split("")[0])
					+ ""
					+ ((packArray[3] + "").replace("", "").split("")[1]);
			return Double.parseDouble(version);
		}
		
		return 0;
	} 
}
