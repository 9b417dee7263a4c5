/*
 * Holds a box as two corners kept in any order and serializes them under "one" and "two". The min
 * and max corners are recomputed per axis on each call, so isIn, getRandomLocation and the block
 * getters work whichever corner came first. The world always comes from corner one.
 */
package com.lannerel.spleef.data;

import java.util.HashMap;
import java.util.Map;
import java.util.Random;

import org.bukkit.Location;
import org.bukkit.World;
import org.bukkit.configuration.serialization.ConfigurationSerializable;

public class Rect  implements ConfigurationSerializable {
	private SLocation one, two;
	
	public Rect(Location one, Location two) {
		this.one =new SLocation(one);
		this.two = new SLocation(two);
	}
	
	public Location getMin() {
		Location one = this.one.getLocation();
		Location two = this.two.getLocation();
		double x = Math.min(one.getX(), two.getX());
		double y = Math.min(one.getY(), two.getY());
		double z = Math.min(one.getZ(), two.getZ());
		// Only corner one's world is used, so the world of corner two never affects the result.
		return new Location(one.getWorld(), x, y, z);
	}
	public Location getMax() {
		Location one = this.one.getLocation();
		Location two = this.two.getLocation();
		double x = Math.max(one.getX(), two.getX());
		double y = Math.max(one.getY(), two.getY());
		double z = Math.max(one.getZ(), two.getZ());
		return new Location(one.getWorld(), x, y, z);
	}
	/**
	 * Checks whether the location lies within this rectangle.
	 */
	public boolean isIn(Location loc) {
		Location min = getMin();
		Location max = getMax();
		// A location in another world fails before any coordinate check.
		if(!loc.getWorld().equals(min.getWorld())) return false;
		else {
			double minX = min.getX();
			double minY = min.getY();
			double minZ = min.getZ();
			double maxX = max.getX();
			double maxY = max.getY();
			double maxZ = max.getZ();
			double x = loc.getX();
			double y = loc.getY();
			double z = loc.getZ();
			// Both ends are inclusive, so with minX 2 and maxX 7 an x of exactly 7.0 counts as
			// inside.
			if( ( minX <= x && x <= maxX)
					&& (minY <= y && y <= maxY)
					&& (minZ <= z && z <= maxZ)) return true;
		}
		return false;
	}
	
	public Rect(Map<String, Object> map) {
		this.one = (SLocation) map.get("one");
		this.two = (SLocation) map.get("two");
	}
	
	@Override
	public Map<String, Object> serialize() {
		HashMap<String, Object> map = new HashMap<String, Object>();
		map.put("one", one);
		map.put("two", two);
		return map;
	}
	
	/**
	 * Gets a random block location within the rectangle.
	 */
	public Location getRandomLocation() {
		Location min = getMin();
		Location max = getMax();
		// An int cast truncates toward zero, so -2.5 becomes -2, whereas the getBlock getters
		// below floor it to -3.
		int minX = (int) min.getX();
		int minY = (int) min.getY();
		int minZ = (int) min.getZ();
		
		int maxX = (int) max.getX();
		int maxY = (int) max.getY();
		int maxZ = (int) max.getZ();
		
		int sizeX = maxX-minX;
		int sizeY = maxY-minY;
		int sizeZ = maxZ-minZ;
		
		// nextInt excludes its bound, so the size is taken plus one: with minX 2 and maxX 7, x is 2
		// to 7, and a flat rect still has one layer to pick from.
		int x = minX + new Random().nextInt(sizeX + 1);
		int y = minY + new Random().nextInt(sizeY + 1);
		int z = minZ + new Random().nextInt(sizeZ + 1);
		return new Location(min.getWorld(), x, y, z);
	}
	public int getMinX() {
		// getBlockX floors the coordinate, so a min x of 2.9 gives block 2.
		return getMin().getBlockX();
	}
	public int getMinY() {
		return getMin().getBlockY();
	}
	public int getMinZ() {
		return getMin().getBlockZ();
	}
	public int getMaxX() {
		return getMax().getBlockX();
	}
	public int getMaxY() {
		return getMax().getBlockY();
	}
	public int getMaxZ() {
		return getMax().getBlockZ();
	}

	public World getWorld() {
		// This returns corner one's world, matching what getMin and getMax use.
		return one.getLocation().getWorld();
	}
}
