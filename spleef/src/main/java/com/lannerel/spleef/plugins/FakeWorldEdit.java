package com.lannerel.spleef.plugins;

import com.lannerel.spleef.Spleef;
import com.lannerel.spleef.data.PHashMap;
import com.lannerel.spleef.msg.Message;

import org.bukkit.Bukkit;
import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.block.Action;
import org.bukkit.event.player.PlayerInteractEvent;

public class FakeWorldEdit implements Listener {

    private PHashMap<Location> firstPos = new PHashMap<Location>();
    private PHashMap<Location> secondPos = new PHashMap<Location>();

    public FakeWorldEdit() {
        // Registers itself when constructed, so each extra instance handles every click again.
        Bukkit.getPluginManager().registerEvents(this, Spleef.getPlugin());
    }

    /**
     * When a player clicks with the wooden axe while WorldEdit is not installed
     */
    @EventHandler
    public void onPlayerInteractEvent(PlayerInteractEvent e) {
        // Clicks in the air have no block and an empty hand has no item; both are skipped.
        if (e.getItem() != null && e.getClickedBlock() != null) {
            // Checked on every click, so the axe is left alone whenever WorldEdit is present.
            if (e.getItem().getType().equals(Material.WOOD_AXE) && !this.isWorldEditEnabled()) {
                Location l = e.getClickedBlock().getLocation();
                Player p = e.getPlayer();
                // Right click sets the second corner and left click the first; any other action is
                // ignored.
                if (e.getAction().equals(Action.RIGHT_CLICK_BLOCK)) {
                    this.secondPos.put(p, l);
                    // Block coordinates are whole numbers but print as doubles, for example
                    // "10.0".
                    p.sendMessage(Message.FWRIGHTCLICK.getMessage(l.getWorld().getName(), l.getX() + "", l.getY() + "", l.getZ() + ""));
                } else if (e.getAction().equals(Action.LEFT_CLICK_BLOCK)) {
                    this.firstPos.put(p, l);
                    p.sendMessage(Message.FWLEFTCLICK.getMessage(l.getWorld().getName(), l.getX() + "", l.getY() + "", l.getZ() + ""));
                }
            }
        }
    }

    /**
     * Gets the first position made by a player Returns null if not existant
     *
     * @param p The player to get the position for
     */
    public Location getP1(Player p) {
        // Null until the player has left-clicked a block with the axe.
        if (this.firstPos.contains(p)) {
            return this.firstPos.get(p);
        }
        return null;
    }

    /**
     * Gets the second position made by a player Returns null if not existant
     *
     * @param p The player to get the position for
     */
    public Location getP2(Player p) {
        if (this.secondPos.contains(p)) {
            return this.secondPos.get(p);
        }
        return null;
    }

    /**
     * Checks if WorldEdit is enabled on the server
     */
    public boolean isWorldEditEnabled() {
        if (Bukkit.getServer().getPluginManager().getPlugin("WorldEdit") != null) {
            return true;
        }
        return false;
    }

}
