package org.bukkit.inventory;

import java.util.Arrays;

/**
 * Stand-in for a player's inventory: 36 slots, 4 armour slots, and slot 0 held in hand.
 */
public class PlayerInventory {

	private ItemStack[] contents = new ItemStack[36];
	private ItemStack[] armor = new ItemStack[4];

	public ItemStack[] getContents() {
		return contents.clone();
	}

	public void setContents(ItemStack[] items) {
		contents = Arrays.copyOf(items, 36);
	}

	public ItemStack[] getArmorContents() {
		return armor.clone();
	}

	public void setArmorContents(ItemStack[] items) {
		armor = Arrays.copyOf(items, 4);
	}

	/**
	 * Empties the 36 slots; armour stays.
	 */
	public void clear() {
		contents = new ItemStack[36];
	}

	public ItemStack getItem(int slot) {
		return contents[slot];
	}

	public void setItem(int slot, ItemStack item) {
		contents[slot] = item;
	}

	public ItemStack getItemInHand() {
		return contents[0];
	}
}
