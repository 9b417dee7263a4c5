package org.bukkit.event;

/**
 * Stand-in for an event. Each event class keeps its handlers in a static HandlerList that
 * getHandlerList() returns.
 */
public abstract class Event {

	public abstract HandlerList getHandlers();
}
