package com.sk89q.worldedit.bukkit;

import com.sk89q.worldedit.bukkit.selections.Selection;

import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

import org.bukkit.Bukkit;
import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.block.Action;
import org.bukkit.event.player.PlayerInteractEvent;

/**
 * Stand-in for the WorldEdit plug-in, loaded under the name WorldEdit: a wooden-axe left click on a
 * block sets a player's first corner, a right click the second.
 */
public class WorldEditPlugin extends org.bukkit.plugin.java.JavaPlugin implements Listener {

	private final Map<UUID, Location> first = new HashMap<UUID, Location>();
	private final Map<UUID, Location> second = new HashMap<UUID, Location>();

	@Override
	public void onEnable() {
		Bukkit.getPluginManager().registerEvents(this, this);
	}

	@EventHandler
	public void onPlayerInteract(PlayerInteractEvent e) {
		if (e.getItem() != null && e.getItem().getType() == Material.WOOD_AXE && e.getClickedBlock() != null) {
			Map<UUID, Location> corner = e.getAction() == Action.LEFT_CLICK_BLOCK ? first : second;
			corner.put(e.getPlayer().getUniqueId(), e.getClickedBlock().getLocation());
		}
	}

	/**
	 * Null until the player has set both corners.
	 */
	public Selection getSelection(Player player) {
		Location one = first.get(player.getUniqueId());
		Location two = second.get(player.getUniqueId());
		if (one == null || two == null) {
			return null;
		}
		return new Selection(new Location(one.getWorld(), Math.min(one.getX(), two.getX()), Math.min(one.getY(), two.getY()), Math.min(one.getZ(), two.getZ())),
				new Location(one.getWorld(), Math.max(one.getX(), two.getX()), Math.max(one.getY(), two.getY()), Math.max(one.getZ(), two.getZ())));
	}
}
