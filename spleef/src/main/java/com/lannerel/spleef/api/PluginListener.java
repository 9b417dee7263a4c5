/*
 * Disposes a plugin's spleef arenas when that plugin is disabled: constructing the listener
 * registers it with Bukkit under the Spleef plugin, and each disable event is forwarded to
 * SpleefAPI.unregisterPlugin.
 */
package com.lannerel.spleef.api;

import com.lannerel.spleef.Spleef;

import org.bukkit.Bukkit;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.server.PluginDisableEvent;

public class PluginListener implements Listener {

	public PluginListener() {
		Bukkit.getPluginManager().registerEvents(this, Spleef.getPlugin());
	}

	@EventHandler
	public void onPluginDisableEvent(PluginDisableEvent event) {
		SpleefAPI.unregisterPlugin(event.getPlugin());
	}

}
