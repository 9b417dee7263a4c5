/*
 * Describes an axis-aligned box in one world by two opposite corners, kept as SLocation values so
 * the pair can be written to and read back from Bukkit configuration through serialize and the map
 * constructor. Every query recomputes the low and high corners from the two stored points, so the
 * corners may be given in any order. isIn and getRandomLocation build on those corners to test
 * membership and pick a block position, and the per-axis getters return block coordinates of them.
 */
package com.lannerel.spleef.data;

import java.util.HashMap;
import java.util.Map;
import java.util.Random;

import org.bukkit.Location;
import org.bukkit.World;
import org.bukkit.configuration.serialization.ConfigurationSerializable;

public class Rect implements ConfigurationSerializable
{
	private SLocation one;
	private SLocation two;
	
	public Rect(Location one, Location two)
	{
		this.one = new SLocation(one);
		this.two = new SLocation(two);
	}
	
	/**
	 * Takes the smaller value on each axis separately, e.g. corners (5,64,-3) and (2,70,1) give
	 * (2,64,-3); the world comes from the first corner.
	 */
	public Location getMin()
	{
		Location one = this.one.getLocation();
		Location two = this.two.getLocation();
		
		double x = one.getX() < two.getX() ? one.getX() : two.getX();
		double y = one.getY() < two.getY() ? one.getY() : two.getY();
		double z = one.getZ() < two.getZ() ? one.getZ() : two.getZ();
		
		return new Location(one.getWorld(), x, y, z);
	}
	
	/**
	 * Takes the larger value per axis, so the same corners give (5,70,1).
	 */
	public Location getMax()
	{
		Location one = this.one.getLocation();
		Location two = this.two.getLocation();
		
		double x = one.getX() > two.getX() ? one.getX() : two.getX();
		double y = one.getY() > two.getY() ? one.getY() : two.getY();
		double z = one.getZ() > two.getZ() ? one.getZ() : two.getZ();
		
		return new Location(one.getWorld(), x, y, z);
	}
	
	public boolean isIn(Location loc)
	{
		Location min = getMin();
		Location max = getMax();
		
		// A location in another world is outside, whatever its coordinates.
		if(!loc.getWorld().equals(min.getWorld()))
			return false;
		
		double minX = min.getX();
		double minY = min.getY();
		double minZ = min.getZ();
		// Adding 1 makes the whole top-corner block part of the box: a max x of 5 accepts
		// positions up to 6.0, so standing anywhere on that block counts.
		double maxX = max.getX() + 1;
		double maxY = max.getY() + 1;
		double maxZ = max.getZ() + 1;
		
		double x = loc.getX();
		double y = loc.getY();
		double z = loc.getZ();
		
		if(minX <= x && x <= maxX && minY <= y && y <= maxY && minZ <= z && z <= maxZ)
			return true;
		else
			return false;
	}

	/**
	 * The keys must match those written by serialize; a missing key leaves that corner null.
	 */
	public Rect(Map<String, Object> map)
	{
		one = (SLocation) map.get("one");
		two = (SLocation) map.get("two");
	}

	public Map<String, Object> serialize()
	{
		HashMap<String, Object> map = new HashMap<>();
		map.put("one", one);
		map.put("two", two);
		return map;
	}

	public Location getRandomLocation()
	{
		Location min = getMin();
		Location max = getMax();
		int minX = (int) min.getX();
		int minY = (int) min.getY();
		int minZ = (int) min.getZ();
		int maxX = (int) max.getX();
		int maxY = (int) max.getY();
		int maxZ = (int) max.getZ();
		int sizeX = maxX - minX;
		int sizeY = maxY - minY;
		int sizeZ = maxZ - minZ;
		// bounds are inclusive, so a flat rect still has one layer to pick from
		int x = new Random().nextInt(sizeX + 1);
		int y = new Random().nextInt(sizeY + 1);
		int z = new Random().nextInt(sizeZ + 1);
		return new Location(min.getWorld(), minX + x, minY + y, minZ + z);
	}

	public int getMinX()
	{
		return getMin().getBlockX();
	}
	
	public int getMinY()
	{
		return getMin().getBlockY();
	}
	
	public int getMinZ()
	{
		return getMin().getBlockZ();
	}
	
	public int getMaxX()
	{
		return getMax().getBlockX();
	}
	
	public int getMaxY()
	{
		return getMax().getBlockY();
	}
	
	public int getMaxZ()
	{
		return getMax().getBlockZ();
	}

	public World getWorld()
	{
		return one.getLocation().getWorld();
	}
}
