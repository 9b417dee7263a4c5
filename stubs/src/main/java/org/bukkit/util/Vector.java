package org.bukkit.util;

/**
 * Stand-in for a direction and speed, as a player's velocity.
 */
public class Vector {

	private final double x, y, z;

	public Vector(double x, double y, double z) {
		this.x = x;
		this.y = y;
		this.z = z;
	}
}
