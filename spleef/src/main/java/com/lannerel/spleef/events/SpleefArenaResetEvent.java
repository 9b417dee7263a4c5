/*
 * Bukkit event that carries the SpleefArena it concerns. The instance getHandlers and static
 * getHandlerList return one shared HandlerList, which Bukkit's event system requires of each
 * custom event.
 */
package com.lannerel.spleef.events;

import com.lannerel.spleef.SpleefArena;

import org.bukkit.event.Event;
import org.bukkit.event.HandlerList;

public class SpleefArenaResetEvent extends Event{
	
	private static final HandlerList handlers = new HandlerList();
	private SpleefArena arena;
	
	public SpleefArenaResetEvent(SpleefArena arena) {
		this.arena = arena;
	}
	
	public SpleefArena getSpleefArena() {
		return this.arena;
	}

	@Override
	public HandlerList getHandlers() {
		return handlers;
	}
	
	public static HandlerList getHandlerList() {
		return handlers;
	}
	
}
