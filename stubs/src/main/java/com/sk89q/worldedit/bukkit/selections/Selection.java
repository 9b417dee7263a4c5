package com.sk89q.worldedit.bukkit.selections;

import org.bukkit.Location;

/**
 * Stand-in for a WorldEdit selection: the box between two points.
 */
public class Selection {

	private final Location min, max;

	public Selection(Location min, Location max) {
		this.min = min;
		this.max = max;
	}

	public Location getMinimumPoint() {
		return min.clone();
	}

	public Location getMaximumPoint() {
		return max.clone();
	}
}
