package com.lannerel.spleef.modes;

import com.lannerel.spleef.SpleefArena;

import org.bukkit.entity.Player;
import org.bukkit.event.block.BlockPlaceEvent;

/**
 * Base for game modes. The name is fixed at construction; subclasses supply the inventory, pvp
 * flag and per-tick behaviour.
 */
public abstract class Mode {

  private String name;

  public Mode(String name) {
    this.name = name;
  }

  /**
   * Gives the player the inventory of this mode
   * 
   * @param player
   *          - the player
   */
  public abstract void applyInventory(Player player);

  /**
   * Should players be able to pvp
   * 
   * @return true if they should be able to pvp
   */
  public abstract boolean pvp();

  /**
   * What to do each tick of the game
   * 
   * @param arena
   *          - the arena
   */
  public abstract void tick(SpleefArena arena);

  /**
   * What to do each tick to a specific player
   * 
   * @param arena
   * @param player
   */
  public abstract void playerTick(SpleefArena arena, Player player);

  /**
   * Gets the 1 line description of this mode
   * 
   * @return - text description
   */
  public abstract String getDescription();

  /**
   * What should happen when the player places a block
   * 
   * @param arena
   * @param placeEvent
   */
  public void onPlace(final SpleefArena arena, BlockPlaceEvent placeEvent) {
    // By default every block placement is refused; subclasses override this to allow some blocks.
    placeEvent.setCancelled(true);
  }

  /**
   * Should clicking a floor block break it
   * 
   * @return true unless a mode says otherwise
   */
  public boolean instantBreakEnabled() {
    return true;
  }

  public String getName() {
    return name;
  }
}
