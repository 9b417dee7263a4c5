package com.lannerel.spleef.plugins;

import com.lannerel.spleef.data.Rect;
import com.sk89q.worldedit.bukkit.WorldEditPlugin;
import com.sk89q.worldedit.bukkit.selections.Selection;

import org.bukkit.Bukkit;
import org.bukkit.Location;
import org.bukkit.entity.Player;

public class WorldEdit {

	private static FakeWorldEdit fakeWorldEdit;

	/**
	 * Starts the wooden-axe wand for servers without WorldEdit; it registers itself.
	 */
	public static void init() {
		fakeWorldEdit = new FakeWorldEdit();
	}

	/**
	 * Takes WorldEdit's selection when a plugin is registered as "WorldEdit", else the wand's two
	 * corners. Returns null when the player has no selection, so callers must check.
	 */
	public static Rect getSelectedBounds(Player player) {
		if(!fakeWorldEdit.isWorldEditEnabled()) {
			Location one = fakeWorldEdit.getP1(player);
			Location two = fakeWorldEdit.getP2(player);
			if(one == null || two == null) {
				return null;
			}
			return new Rect(one, two);
		}
		WorldEditPlugin worldEditPlugin = (WorldEditPlugin) Bukkit.getServer().getPluginManager().getPlugin("WorldEdit");
		Selection sel = worldEditPlugin.getSelection(player);
		if(sel == null) {
			return null;
		}
		return new Rect(sel.getMinimumPoint(), sel.getMaximumPoint());
	}
}
