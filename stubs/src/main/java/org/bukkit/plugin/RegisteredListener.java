package org.bukkit.plugin;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

import org.bukkit.event.Event;
import org.bukkit.event.Listener;

/**
 * Stand-in for one @EventHandler method of a listener, registered for a plug-in.
 */
public class RegisteredListener {

	private final Listener listener;
	private final Method method;
	private final Plugin plugin;

	public RegisteredListener(Listener listener, Method method, Plugin plugin) {
		this.listener = listener;
		this.method = method;
		this.plugin = plugin;
		method.setAccessible(true);
	}

	public Listener getListener() {
		return listener;
	}

	public Plugin getPlugin() {
		return plugin;
	}

	public void callEvent(Event event) {
		try {
			method.invoke(listener, event);
		} catch (InvocationTargetException e) {
			// Bukkit throws a checked EventException here, which the server logs; this unchecked
			// exception reaches the caller.
			throw new RuntimeException("Could not pass " + event.getClass().getSimpleName() + " to " + plugin.getName(), e.getCause());
		} catch (IllegalAccessException e) {
			throw new IllegalStateException(e);
		}
	}
}
