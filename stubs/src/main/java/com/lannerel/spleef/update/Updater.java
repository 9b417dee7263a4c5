package com.lannerel.spleef.update;

import java.io.File;
import java.util.logging.Logger;

import org.bukkit.plugin.Plugin;

/**
 * Stand-in for the client of an update server, which can't be reached here: nothing is checked or
 * downloaded.
 */
public class Updater {

	public enum UpdateType {
		DEFAULT
	}

	public Updater(Plugin plugin, int id, File file, UpdateType type, boolean announce) {
		Logger.getLogger(plugin.getName()).info("Updater stand-in: no update check");
	}
}
