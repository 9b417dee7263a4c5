/*
 * Plain spleef: the player's inventory is emptied, pvp is off and both tick hooks do nothing.
 * Mode's defaults still cancel block placing and keep instant breaking on.
 */
package com.lannerel.spleef.modes;

import com.lannerel.spleef.SpleefArena;

import org.bukkit.entity.Player;

public class DefaultMode extends Mode {

  public DefaultMode() {
    super("Default");
  }

  @Override
  public void applyInventory(Player player) {
    player.getInventory().clear();
  }

  @Override
  public boolean pvp() {
    return false;
  }

  @Override
  public void tick(SpleefArena arena) {
  }

  @Override
  public void playerTick(SpleefArena arena, Player player) {
  }

  @Override
  public String getDescription() {
    return "Normal Spleef";
  }
}
