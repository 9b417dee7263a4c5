/*
 * Records a block's type, data byte and cloned MaterialData when constructed, so reset can write
 * them back to the block at that location.
 */
package com.lannerel.spleef.data;

import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.block.Block;
import org.bukkit.material.MaterialData;

public class BlockData
{
	private Material mat;
	private MaterialData mdata;
	private byte data;
	private Location loc;
	
	public BlockData(Location loc)
	{
		this.loc = loc;
		Block b = loc.getBlock();
		mat = b.getType();
		data = b.getData();
		mdata = b.getState().getData().clone();
	}
	
	public void reset()
	{
		Block b = loc.getBlock();
		b.setType(mat);
		b.setData(data);
		b.getState().setData(mdata);
	}
}
