/*
 * A non-cancellable event that carries only the winning player and the arena they won in.
 */
package com.lannerel.spleef.events;

import com.lannerel.spleef.SpleefArena;

import org.bukkit.entity.Player;
import org.bukkit.event.Event;
import org.bukkit.event.HandlerList;

/** Thrown when a player wins a game */
public class PlayerWinSpleefArenaEvent extends Event {
	/**
	 * Shared by every instance; Bukkit needs the static getHandlerList to register listeners for
	 * this event.
	 */
	private static final HandlerList handlers = new HandlerList();
	private Player who;
	private SpleefArena arena;

	public PlayerWinSpleefArenaEvent(Player who, SpleefArena arena) {
		this.who = who;
		this.arena = arena;
	}

	public Player getPlayer() {
		return who;
	}

	public SpleefArena getSpleefArena() {
		return arena;
	}

	@Override
	public HandlerList getHandlers() {
		return handlers;
	}

	public static HandlerList getHandlerList() {
		return handlers;
	}

}
