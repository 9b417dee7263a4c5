package com.lannerel.spleef.data;

import java.util.ArrayList;
import java.util.HashMap;

import org.bukkit.Bukkit;
import org.bukkit.plugin.Plugin;

/**
 * Values keyed by the lower-cased plugin name, so lookups by either form ignore case.
 */
public class PLHashMap<T> {

	private HashMap<String, T> map = new HashMap<String, T>();

	public boolean contains(Plugin pl) {
		return contains(pl.getName());
	}

	public boolean contains(String name) {
		return map.containsKey(name.toLowerCase());
	}

	public void put(Plugin pl, T v) {
		put(pl.getName(), v);
	}

	public void put(String name, T v) {
		map.put(name.toLowerCase(), v);
	}

	public T get(Plugin pl) {
		return get(pl.getName());
	}

	public T get(String name) {
		return map.get(name.toLowerCase());
	}

	public ArrayList<Plugin> keylist() {
		ArrayList<Plugin> list = new ArrayList<Plugin>();
		// Goes through the loaded plugins, since the stored names are lower-cased and the plugin
		// manager looks names up with their case; plugins no longer loaded are left out.
		for (Plugin pl : Bukkit.getPluginManager().getPlugins()) {
			if (contains(pl))
				list.add(pl);
		}
		return list;
	}

	public void remove(Plugin pl) {
		remove(pl.getName());
	}

	private void remove(String name) {
		map.remove(name.toLowerCase());
	}

}
