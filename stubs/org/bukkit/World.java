// Stand-in for the Bukkit API: the stand-in server's one world.
package org.bukkit;

public class World {
}
