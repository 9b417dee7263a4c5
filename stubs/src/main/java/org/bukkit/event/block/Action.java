package org.bukkit.event.block;

/**
 * Stand-in for what a player did in a PlayerInteractEvent.
 */
public enum Action {
	LEFT_CLICK_BLOCK, RIGHT_CLICK_BLOCK
}
