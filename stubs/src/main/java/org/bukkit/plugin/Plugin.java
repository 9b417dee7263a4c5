package org.bukkit.plugin;

/**
 * Stand-in for a plug-in the server has loaded.
 */
public interface Plugin {

	String getName();

	boolean isEnabled();

	void onEnable();

	void onDisable();
}
