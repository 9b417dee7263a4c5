package org.bukkit.event.block;

import org.bukkit.block.Block;
import org.bukkit.entity.Player;
import org.bukkit.event.HandlerList;

/**
 * Stand-in for the event fired when a player starts to break a block.
 */
public class BlockDamageEvent extends BlockEvent {

	private static final HandlerList handlers = new HandlerList();

	public BlockDamageEvent(Block block, Player player) {
		super(block, player);
	}

	@Override
	public HandlerList getHandlers() {
		return handlers;
	}

	public static HandlerList getHandlerList() {
		return handlers;
	}
}
