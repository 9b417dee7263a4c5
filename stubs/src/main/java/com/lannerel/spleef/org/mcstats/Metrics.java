package com.lannerel.spleef.org.mcstats;

import java.io.IOException;
import java.util.logging.Logger;

import org.bukkit.plugin.Plugin;

/**
 * Stand-in for the client of a statistics server, which can't be reached here: nothing is sent.
 */
public class Metrics {

	private final Plugin plugin;

	public Metrics(Plugin plugin) throws IOException {
		this.plugin = plugin;
	}

	public boolean start() {
		Logger.getLogger(plugin.getName()).info("Metrics stand-in: no statistics sent");
		return false;
	}
}
