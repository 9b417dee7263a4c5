package org.bukkit;

/**
 * Stand-in for the Bukkit API's game modes.
 */
public enum GameMode {
	SURVIVAL
}
