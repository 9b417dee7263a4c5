/*
 * Bow spleef mode with PvP on and instant breaking off. The constructor registers the mode as a
 * listener. Arrows shot by players in a running arena that uses this mode are stored per arena.
 * tick, called per arena, drops dead arrows from that list, and for a resting arrow on a
 * spleefable block it turns the block to air and deletes the arrow.
 */
package com.lannerel.spleef.modes;

import com.lannerel.spleef.Spleef;
import com.lannerel.spleef.SpleefArena;
import com.lannerel.spleef.api.SpleefAPI;
import com.lannerel.spleef.data.AHashMap;
import com.lannerel.spleef.util.ItemUtil;

import java.util.ArrayList;
import java.util.Iterator;

import org.bukkit.Bukkit;
import org.bukkit.Material;
import org.bukkit.block.Block;
import org.bukkit.entity.Arrow;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.entity.ProjectileLaunchEvent;
import org.bukkit.inventory.ItemStack;
import org.bukkit.plugin.Plugin;

public class BowMode extends Mode implements Listener {

	public BowMode() {
		super("Bow Spleef Mode");
		// Launches are matched only to arenas whose mode object is this very instance, so each
		// BowMode instance keeps its own listener and arrow lists.
		Bukkit.getPluginManager().registerEvents(this, Spleef.getPlugin());
	}
	
	private AHashMap<ArrayList<Arrow>> arrows = new AHashMap<ArrayList<Arrow>>();

	@Override
	public void applyInventory(Player p) {
		// Setting a fresh 36-slot array clears everything else the player carried; slot 0 holds
		// one bow and slot 1 two arrows.
		ItemStack[] stack = new ItemStack[36];
		stack[0] = ItemUtil.getItem(Material.BOW, 1, 0);
		stack[1] = ItemUtil.getItem(Material.ARROW, 2, 0);
		p.getInventory().setContents(stack);
	}

	@Override
	public boolean pvp() {
		return true;
	}

	@Override
	public boolean instantBreakEnabled() {
		return false;
	}

	/**
	 * Keeps each arrow that a player of a running bow-mode arena shoots, under that arena.
	 */
	@EventHandler
	public void onProjectileLaunchEvent(ProjectileLaunchEvent e) {
		if (!(e.getEntity() instanceof Arrow) || !(e.getEntity().getShooter() instanceof Player))
			return;
		Player p = (Player) e.getEntity().getShooter();
		// Searches the plugin's own arenas and those other plugins registered through the API; a
		// player found in several matching arenas gets the arrow listed under each.
		ArrayList<SpleefArena> all = new ArrayList<SpleefArena>(Spleef.getPlugin().getArenas());
		for (Plugin pl : SpleefAPI.getRegisteredPlugins()) {
			all.addAll(SpleefAPI.getRegisteredSpleefArenas(pl));
		}
		for (SpleefArena a : all) {
			if (a.getMode().getMode() == this && a.inProgress() && a.getPlayers().contains(p)) {
				if (!arrows.containsArena(a))
					arrows.put(a, new ArrayList<Arrow>());
				arrows.get(a).add((Arrow) e.getEntity());
			}
		}
	}

	@Override
	public void tick(SpleefArena a) {
		if (!arrows.containsArena(a))
			return;
		Iterator<Arrow> it = arrows.get(a).iterator();
		while (it.hasNext()) {
			Arrow arrow = it.next();
			if (arrow.isDead()) {
				it.remove();
				continue;
			}
			// An arrow at rest inside a floor block breaks it and is used up; one at rest
			// elsewhere breaks nothing.
			Block block = arrow.getLocation().getBlock();
			if (arrow.isOnGround() && a.spleefable(block.getLocation())) {
				block.setType(Material.AIR);
				arrow.remove();
				it.remove();
			}
		}
	}

	@Override
	public void playerTick(SpleefArena a, Player p) {
		// Resetting the inventory on every player tick puts the bow and two arrows back each time.
		applyInventory(p);
	}

	@Override
	public String getDescription() {
		return "You have a bow that you use to destroy the blocks it hits with the arrows.";
	}

}
