package org.bukkit.entity;

import org.bukkit.Location;

/**
 * Stand-in for anything that stands in a world.
 */
public interface Entity {

	Location getLocation();
}
