/*
 * Extends Event directly, unlike Bukkit, where it is a PluginEvent.
 */
package org.bukkit.event.server;

import org.bukkit.event.Event;
import org.bukkit.event.HandlerList;
import org.bukkit.plugin.Plugin;

/**
 * Stand-in for the event fired when a plug-in has been disabled.
 */
public class PluginDisableEvent extends Event {

	private static final HandlerList handlers = new HandlerList();
	private final Plugin plugin;

	public PluginDisableEvent(Plugin plugin) {
		this.plugin = plugin;
	}

	public Plugin getPlugin() {
		return plugin;
	}

	@Override
	public HandlerList getHandlers() {
		return handlers;
	}

	public static HandlerList getHandlerList() {
		return handlers;
	}
}
