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
		for (String s : map.keySet()) {
			// Looks up each stored lower-cased name; names the plugin manager returns null for are
			// left out.
			Plugin pl = Bukkit.getPluginManager().getPlugin(s);
			if (pl != null)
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
