/*
 * Fired with the joining player and the arena. Listeners may cancel the join and give a reason
 * through setCancelledReason, which reads as an empty string when no reason was set.
 */
package com.lannerel.spleef.events;

import com.lannerel.spleef.SpleefArena;

import org.bukkit.entity.Player;
import org.bukkit.event.Cancellable;
import org.bukkit.event.Event;
import org.bukkit.event.HandlerList;

/**
 * Thrown when a player joins a game. This is cancellable
 */
public class PlayerJoinSpleefArenaEvent extends Event implements Cancellable {
	/**
	 * One static list for the whole class, returned both by getHandlers and by the static
	 * getHandlerList that Bukkit looks up when listeners register.
	 */
	private static final HandlerList handlers = new HandlerList();
	private boolean cancelled;
	private String cancelledReason = "";
	private Player who;
	private SpleefArena arena;

	public PlayerJoinSpleefArenaEvent(Player who, SpleefArena arena) {
		this.who = who;
		this.arena = arena;
	}

	public void setCancelledReason(String cancelledReason) {
		this.cancelledReason = cancelledReason;
	}

	public String getCancelledReason() {
		return cancelledReason;
	}

	public Player getPlayer() {
		return who;
	}

	public SpleefArena getSpleefArena() {
		return arena;
	}

	@Override
	public boolean isCancelled() {
		return cancelled;
	}

	@Override
	public void setCancelled(boolean cancel) {
		cancelled = cancel;
	}

	@Override
	public HandlerList getHandlers() {
		return handlers;
	}

	public static HandlerList getHandlerList() {
		return handlers;
	}

}
