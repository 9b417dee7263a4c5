/*
 * Pvp spleef in which each player holds one stick with Knockback 2 and is healed to 20 health on
 * every player tick, so hits push players around instead of wearing them down.
 */
package com.lannerel.spleef.modes;

import com.lannerel.spleef.SpleefArena;
import com.lannerel.spleef.util.Ench;
import com.lannerel.spleef.util.ItemUtil;

import org.bukkit.Material;
import org.bukkit.enchantments.Enchantment;
import org.bukkit.entity.Player;
import org.bukkit.inventory.ItemStack;

public class SuperSpleefMode extends Mode {

	public SuperSpleefMode() {
		super("Super Spleef");
	}

	@Override
	public void applyInventory(Player player) {
		// Only slot 0 of the fresh 36-slot array is filled, so setContents replaces whatever the
		// player carried in those slots with the single stick.
		ItemStack[] stack = new ItemStack[36];
		stack[0] = ItemUtil.getItem(Material.STICK, 1, 0, new Ench(
				Enchantment.KNOCKBACK, 2));
		player.getInventory().setContents(stack);
	}

	@Override
	public boolean pvp() {
		return true;
	}

	@Override
	public void tick(SpleefArena arena) {
	}

	@Override
	public void playerTick(SpleefArena arena, Player player) {
		// Resetting health on every player tick keeps damage from adding up between hits.
		player.setHealth(20.0);
	}

	@Override
	public String getDescription() {
		return "PVP style spleef. Unlike normal spleef you have a bat that you can attack players with.";
	}

}
