package com.lannerel.spleef.plugins;

import com.lannerel.spleef.data.Rect;
import com.sk89q.worldedit.bukkit.WorldEditPlugin;
import com.sk89q.worldedit.bukkit.selections.Selection;

import org.bukkit.Bukkit;
import org.bukkit.entity.Player;

public class WorldEdit {

	/**
	 * Expects a plugin registered as "WorldEdit". Returns null when the player has no selection,
	 * so callers must check.
	 */
	public static Rect getSelectedBounds(Player player) {
		WorldEditPlugin worldEditPlugin = (WorldEditPlugin) Bukkit.getServer().getPluginManager().getPlugin("WorldEdit");
		Selection sel = worldEditPlugin.getSelection(player);
		if(sel == null) {
			return null;
		}
		return new Rect(sel.getMinimumPoint(), sel.getMaximumPoint());
	}
}
