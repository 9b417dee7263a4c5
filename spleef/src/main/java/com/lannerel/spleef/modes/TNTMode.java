/*
 * Players hold one TNT, which is handed out again every 200 arena ticks. Placing it makes an
 * explosion that removes only blocks the arena reports as spleefable, and any other placed block
 * is cancelled. tick keeps a per-arena counter in ticksSinceRefill, and onPlace registers a
 * one-shot listener that picks out its explosion by block coordinates.
 */
package com.lannerel.spleef.modes;

import com.lannerel.spleef.Spleef;
import com.lannerel.spleef.SpleefArena;
import com.lannerel.spleef.data.AHashMap;
import com.lannerel.spleef.util.ItemUtil;

import org.bukkit.Bukkit;
import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.block.Block;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.block.BlockPlaceEvent;
import org.bukkit.event.entity.EntityExplodeEvent;
import org.bukkit.inventory.ItemStack;

public class TNTMode extends Mode {

	public TNTMode() {
		super("TNT Spleef");
	}

	@Override
	public void applyInventory(Player player) {
		ItemStack[] stack = new ItemStack[36];
		stack[0] = ItemUtil.getItem(Material.TNT, 1, 0);
		player.getInventory().setContents(stack);
	}

	@Override
	public boolean pvp() {
		return false;
	}

	/**
	 * Ticks since the last refill, keyed by arena name; an arena's entry starts at 0 on its first
	 * tick.
	 */
	public AHashMap<Integer> ticksSinceRefill = new AHashMap<Integer>();

	@Override
	public void tick(SpleefArena arena) {
		if (!ticksSinceRefill.containsArena(arena))
			ticksSinceRefill.put(arena, 0);
		int tick = ticksSinceRefill.get(arena);
		// Starting from 0, the 200th call reaches 200, resets the count to 0 and refills every
		// current player, replacing their inventory with a single TNT.
		if (++tick >= 200) {
			tick = 0;
			for (Player p : arena.getPlayers().playerList()) {
				applyInventory(p);
			}
		}
		ticksSinceRefill.put(arena, tick);
	}

	@Override
	public void onPlace(final SpleefArena arena, BlockPlaceEvent placeEvent) {
		final Location loc = placeEvent.getBlock().getLocation();
		if (placeEvent.getBlock().getType().equals(Material.TNT)) {
			placeEvent.getBlock().setType(Material.AIR);
			final int explosionX = loc.getBlockX();
			final int explosionY = loc.getBlockY();
			final int explosionZ = loc.getBlockZ();
			// One-shot listener: only spleefable blocks are destroyed by this explosion
			Bukkit.getPluginManager().registerEvents(new Listener() {
				@EventHandler
				public void onEntityExplodeEvent(EntityExplodeEvent event) {
					int x = event.getLocation().getBlockX();
					int y = event.getLocation().getBlockY();
					int z = event.getLocation().getBlockZ();
					if (x == explosionX && y == explosionY && z == explosionZ) {
						for (Block b : event.blockList()) {
							if (arena.spleefable(b.getLocation())) {
								b.setType(Material.AIR);
							}
						}
						// Clearing the list after the spleefable blocks are set to air stops the
						// explosion from breaking anything else. The listener then unregisters, so
						// it acts only once.
						event.blockList().clear();
						EntityExplodeEvent.getHandlerList()
								.unregister(this);
					}
				}
			}, Spleef.getPlugin());
			// The listener is registered before this call, so it is already in place when the
			// explosion happens. Using the integer block coordinates lets its equality check
			// match.
			loc.getWorld().createExplosion(
					new Location(loc.getWorld(), explosionX, explosionY,
							explosionZ), 3f);
		} else
			placeEvent.setCancelled(true);
	}

	@Override
	public void playerTick(SpleefArena arena, Player player) {
	}

	@Override
	public String getDescription() {
		return "Every 10 seconds you get a peice of tnt";
	}

}
