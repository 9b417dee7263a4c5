package org.bukkit.plugin;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;

import org.bukkit.Bukkit;
import org.bukkit.event.Event;
import org.bukkit.event.EventHandler;
import org.bukkit.event.HandlerList;
import org.bukkit.event.Listener;
import org.bukkit.event.server.PluginDisableEvent;
import org.bukkit.plugin.java.JavaPlugin;

/**
 * Stand-in for the server's plug-ins and their event handlers.
 */
public class PluginManager {

	private final List<Plugin> plugins = new ArrayList<Plugin>();

	/**
	 * Puts each @EventHandler method into the HandlerList of the event class it takes.
	 */
	public void registerEvents(Listener listener, Plugin plugin) {
		for (Method method : listener.getClass().getDeclaredMethods()) {
			if (method.isAnnotationPresent(EventHandler.class) && method.getParameterTypes().length == 1) {
				try {
					Method getHandlerList = method.getParameterTypes()[0].getMethod("getHandlerList");
					HandlerList list = (HandlerList) getHandlerList.invoke(null);
					list.register(new RegisteredListener(listener, method, plugin));
				} catch (ReflectiveOperationException e) {
					throw new IllegalArgumentException(method + " takes no event with a handler list", e);
				}
			}
		}
	}

	public void callEvent(Event event) {
		for (RegisteredListener r : event.getHandlers().getRegisteredListeners()) {
			r.callEvent(event);
		}
	}

	/**
	 * The name is matched with its case, as the server does.
	 */
	public Plugin getPlugin(String name) {
		for (Plugin plugin : plugins) {
			if (plugin.getName().equals(name)) {
				return plugin;
			}
		}
		return null;
	}

	public Plugin[] getPlugins() {
		return plugins.toArray(new Plugin[0]);
	}

	public void addPlugin(Plugin plugin) {
		plugins.add(plugin);
	}

	public void enablePlugin(Plugin plugin) {
		((JavaPlugin) plugin).setEnabled(true);
	}

	/**
	 * Calls onDisable, fires PluginDisableEvent, then drops the plug-in's handlers and tasks.
	 */
	public void disablePlugin(Plugin plugin) {
		if (plugin.isEnabled()) {
			((JavaPlugin) plugin).setEnabled(false);
			callEvent(new PluginDisableEvent(plugin));
			HandlerList.unregisterAll(plugin);
			Bukkit.getScheduler().cancelTasks(plugin);
		}
	}
}
