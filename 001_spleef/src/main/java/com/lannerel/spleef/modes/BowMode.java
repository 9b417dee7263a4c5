package com.lannerel.spleef.modes;

import com.lannerel.spleef.SpleefArena;
import com.lannerel.spleef.data.AHashMap;
import com.lannerel.spleef.util.ItemUtil;

import java.util.ArrayList;

import org.bukkit.Material;
import org.bukkit.entity.Arrow;
import org.bukkit.entity.Player;
import org.bukkit.inventory.ItemStack;

public class BowMode extends Mode {

	public BowMode() {
		super("Bow Spleef Mode");
	}
	
	private AHashMap<ArrayList<Arrow>> arrows = new AHashMap<ArrayList<Arrow>>();

	@Override
	public void applyInventory(Player p) {
		// setContents replaces the whole 36-slot main inventory, so every slot except the bow and
		// arrows ends up empty.
		ItemStack[] stack = new ItemStack[36];
		stack[0] = ItemUtil.getItem(Material.BOW, 1, (short) 0);
		stack[1] = ItemUtil.getItem(Material.ARROW, 2, (short) 0);
		p.getInventory().setContents(stack);
	}

	@Override
	public boolean pvpEnabled() {
		return true;
	}

	@Override
	public boolean instantBreakEnabled() {
		return false;
	}

	@Override
	public void tick(SpleefArena a) {
		for (Arrow arrow : arrows.get(a)) {
			if (arrow.isDead())
				continue;
			/**
			 * TODO: Create arrow destroying mechanics.
			 * 
			 */
			
		}
	}

	@Override
	public void playerTick(SpleefArena a, Player p) {
		// Each player tick resets the inventory to one bow and two arrows, so players never run
		// out of arrows.
		applyInventory(p);
	}

	@Override
	public String getDescription() {
		return "You have a bow that you use to destroy the blocks it hits with the arrows.";
	}

}
