/*
 * Keeps worlds and online players in insertion order, and prints all console text to the given
 * stream.
 */
package org.bukkit;

import java.io.PrintStream;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import org.bukkit.entity.Player;
import org.bukkit.plugin.PluginManager;
import org.bukkit.scheduler.BukkitScheduler;

/**
 * Stand-in for the Minecraft server: its worlds, the players online, the plug-ins, the scheduler,
 * and the console that every message and broadcast is printed to.
 */
public class Server {

	private final PrintStream out;
	private final PluginManager pluginManager = new PluginManager();
	private final BukkitScheduler scheduler = new BukkitScheduler();
	private final Map<String, World> worlds = new LinkedHashMap<String, World>();
	private final Map<UUID, Player> players = new LinkedHashMap<UUID, Player>();

	public Server(PrintStream out) {
		this.out = out;
	}

	public PluginManager getPluginManager() {
		return pluginManager;
	}

	public BukkitScheduler getScheduler() {
		return scheduler;
	}

	public World createWorld(String name) {
		World world = new World(name);
		worlds.put(name, world);
		return world;
	}

	public World getWorld(String name) {
		return worlds.get(name);
	}

	public void addPlayer(Player player) {
		players.put(player.getUniqueId(), player);
	}

	public void removePlayer(Player player) {
		players.remove(player.getUniqueId());
	}

	public Player getPlayer(UUID id) {
		return players.get(id);
	}

	public List<Player> getOnlinePlayers() {
		return new ArrayList<Player>(players.values());
	}

	/**
	 * The message is only printed on the console, and the count covers every player; Bukkit also
	 * sends it to each player.
	 */
	public int broadcastMessage(String message) {
		print("[broadcast] " + ChatColor.stripColor(message));
		return players.size();
	}

	public void print(String line) {
		out.println(line);
	}
}
