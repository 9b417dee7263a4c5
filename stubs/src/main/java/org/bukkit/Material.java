package org.bukkit;

/**
 * Stand-in for the Bukkit API's materials: the ones the plug-in names, and two for floors.
 */
public enum Material {
	AIR, SNOW_BLOCK, STONE, TNT, WOOD_AXE, STICK, BOW, ARROW
}
