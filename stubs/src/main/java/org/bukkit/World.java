package org.bukkit;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.bukkit.block.Block;
import org.bukkit.event.entity.EntityExplodeEvent;

/**
 * Stand-in for a Minecraft world: blocks by whole coordinates, AIR where nothing was set.
 */
public class World {

	private final String name;
	private final Map<String, Block> blocks = new HashMap<String, Block>();

	public World(String name) {
		this.name = name;
	}

	public String getName() {
		return name;
	}

	public Block getBlockAt(int x, int y, int z) {
		String key = x + "," + y + "," + z;
		Block block = blocks.get(key);
		if (block == null) {
			block = new Block(this, x, y, z);
			blocks.put(key, block);
		}
		return block;
	}

	/**
	 * Lists the non-air blocks within power blocks of the location, lets the handlers of
	 * EntityExplodeEvent change that list, then breaks the blocks still listed.
	 */
	public boolean createExplosion(Location loc, float power) {
		int r = (int) Math.ceil(power);
		List<Block> list = new ArrayList<Block>();
		for (int dx = -r; dx <= r; dx++) {
			for (int dy = -r; dy <= r; dy++) {
				for (int dz = -r; dz <= r; dz++) {
					Block b = getBlockAt(loc.getBlockX() + dx, loc.getBlockY() + dy, loc.getBlockZ() + dz);
					if (dx * dx + dy * dy + dz * dz <= power * power && b.getType() != Material.AIR) {
						list.add(b);
					}
				}
			}
		}
		EntityExplodeEvent event = new EntityExplodeEvent(loc, list);
		Bukkit.getPluginManager().callEvent(event);
		if (event.isCancelled()) {
			return false;
		}
		for (Block b : event.blockList()) {
			b.setType(Material.AIR);
		}
		return true;
	}
}
