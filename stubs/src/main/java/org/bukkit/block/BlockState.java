package org.bukkit.block;

import org.bukkit.material.MaterialData;

/**
 * Stand-in for a snapshot of a block, taken when it is asked for.
 */
public class BlockState {

	private MaterialData data;

	public BlockState(Block block) {
		data = new MaterialData(block.getType(), block.getData());
	}

	public MaterialData getData() {
		return data;
	}

	public void setData(MaterialData data) {
		this.data = data;
	}
}
