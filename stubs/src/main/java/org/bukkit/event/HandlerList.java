/*
 * Runs handlers in registration order, with no priorities, and takes duplicates where Bukkit
 * throws; each new list joins one static registry.
 */
package org.bukkit.event;

import java.util.ArrayList;
import java.util.List;

import org.bukkit.plugin.Plugin;
import org.bukkit.plugin.RegisteredListener;

/**
 * Stand-in for the handlers of one event class.
 */
public class HandlerList {

	private static final List<HandlerList> allLists = new ArrayList<HandlerList>();
	private final List<RegisteredListener> handlers = new ArrayList<RegisteredListener>();

	public HandlerList() {
		allLists.add(this);
	}

	public void register(RegisteredListener listener) {
		handlers.add(listener);
	}

	/**
	 * A copy, so a handler may unregister while the event runs.
	 */
	public RegisteredListener[] getRegisteredListeners() {
		return handlers.toArray(new RegisteredListener[0]);
	}

	public void unregister(Listener listener) {
		for (RegisteredListener r : getRegisteredListeners()) {
			if (r.getListener() == listener) {
				handlers.remove(r);
			}
		}
	}

	public void unregister(Plugin plugin) {
		for (RegisteredListener r : getRegisteredListeners()) {
			if (r.getPlugin() == plugin) {
				handlers.remove(r);
			}
		}
	}

	public static void unregisterAll(Listener listener) {
		for (HandlerList list : allLists) {
			list.unregister(listener);
		}
	}

	public static void unregisterAll(Plugin plugin) {
		for (HandlerList list : allLists) {
			list.unregister(plugin);
		}
	}

	public static void unregisterAll() {
		for (HandlerList list : allLists) {
			list.handlers.clear();
		}
	}
}
