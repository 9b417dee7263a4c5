package com.lannerel.spleef.data;

import java.util.ArrayList;

import org.bukkit.Location;

/**
 * Snapshot of every block of a rect, taken when constructed and written back by reset().
 */
public class RegionSave {
	private Rect rect;
	private ArrayList<BlockData> blocks = new ArrayList<BlockData>();
	
	public RegionSave(Rect rect) {
		this.rect = rect;
		for(int x = rect.getMinX(); x <= rect.getMaxX(); x++) {
			for(int y = rect.getMinY(); y <= rect.getMaxY(); y++) {
				for(int z = rect.getMinZ(); z <= rect.getMaxZ(); z++) {
					blocks.add(new BlockData(new Location(rect.getWorld(), x, y, z)));
				}
			}
		}
	}
	
	public Rect getRect() {
		return rect;
	}
	
	public void reset() {
		for(BlockData block : blocks) {
			block.reset();
		}
	}
}
