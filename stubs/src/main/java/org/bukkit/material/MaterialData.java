package org.bukkit.material;

import org.bukkit.Material;

/**
 * Stand-in for a block type with its data byte.
 */
public class MaterialData implements Cloneable {

	private final Material type;
	private final byte data;

	public MaterialData(Material type, byte data) {
		this.type = type;
		this.data = data;
	}

	@Override
	public MaterialData clone() {
		return new MaterialData(type, data);
	}
}
