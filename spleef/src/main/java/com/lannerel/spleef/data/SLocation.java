package com.lannerel.spleef.data;

import java.util.HashMap;
import java.util.Map;

import org.bukkit.Bukkit;
import org.bukkit.Location;
import org.bukkit.configuration.serialization.ConfigurationSerializable;

/**
 * A location kept by world name, so it can be written to config and read back before the world
 * object is needed.
 */
public class SLocation implements ConfigurationSerializable {
	private String world;
	private double x, y, z;
	private float yaw, pitch;
	
	public SLocation(Location loc) {
		this.world = loc.getWorld().getName();
		this.x = loc.getX();
		this.y = loc.getY();
		this.z = loc.getZ();
		this.yaw = loc.getYaw();
		this.pitch = loc.getPitch();
	}
	
	/**
	 * The location in the world of that name, which is null while no such world is loaded.
	 */
	public Location getLocation() {
		return new Location(Bukkit.getWorld(world), x, y, z, yaw, pitch);
	}
	
	/**
	 * Keys must match those written by serialize. YAML reads numbers back as Integer or Double.
	 */
	public SLocation(Map<String, Object> map) {
		this.world = (String) map.get("world");
		this.x = ((Number) map.get("x")).doubleValue();
		this.y = ((Number) map.get("y")).doubleValue();
		this.z = ((Number) map.get("z")).doubleValue();
		this.yaw = ((Number) map.get("yaw")).floatValue();
		this.pitch = ((Number) map.get("pitch")).floatValue();
	}
	
	@Override
	public Map<String, Object> serialize() {
		HashMap<String, Object> map = new HashMap<String, Object>();
		map.put("world", world);
		map.put("x", x);
		map.put("y", y);
		map.put("z", z);
		map.put("yaw", yaw);
		map.put("pitch", pitch);
		return map;
	}
}
