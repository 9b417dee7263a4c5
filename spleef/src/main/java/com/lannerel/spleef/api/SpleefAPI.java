/*
 * Keeps a separate list of SpleefArena objects for each calling plugin and lets that plugin
 * create, look up, remove, save and load its arenas. Every method first inserts an empty list for
 * a plugin it has not seen, so later code can always fetch a non-null list. Arenas are matched by
 * name without regard to case, and unregisterPlugin disposes a plugin's arenas and drops its
 * entry.
 */
package com.lannerel.spleef.api;

import com.lannerel.spleef.SpleefArena;
import com.lannerel.spleef.data.PLHashMap;

import java.util.ArrayList;

import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.plugin.Plugin;

public class SpleefAPI {

	/**
	 * Keyed by plugin; because of the insert-if-absent step in each method, even a plain lookup
	 * leaves an entry, so getRegisteredPlugins can list plugins that never created an arena.
	 */
	private static PLHashMap<ArrayList<SpleefArena>> plarenas = new PLHashMap<>();
	
	
	
	/**
	 * Names are not checked for duplicates; since getArena returns the first case-insensitive
	 * match, a later "Arena" added after "arena" is never found by name.
	 */
	public static SpleefArena createArena(Plugin pl, String name) {
		if(!plarenas.contains(pl)) {
			plarenas.put(pl, new ArrayList<SpleefArena>());
		}
		ArrayList<SpleefArena> arenas = plarenas.get(pl);
		SpleefArena arena = new SpleefArena(name);
		arenas.add(arena);
		plarenas.put(pl, arenas);
		return arena;
	}
	
	
	public static SpleefArena getArena(Plugin pl, String name) {
		if(!plarenas.contains(pl)) {
			plarenas.put(pl, new ArrayList<SpleefArena>());
		}
		ArrayList<SpleefArena> arenas = plarenas.get(pl);
		for(SpleefArena arena : arenas) {
			if(arena.getName().equalsIgnoreCase(name)) {
				return arena;
			}
		}
		
		return null;
	}
	
	
	public static void removeArena(Plugin pl, String name) {
		if(!plarenas.contains(pl)) {
			plarenas.put(pl, new ArrayList<SpleefArena>());
		}
		ArrayList<SpleefArena> arenas = plarenas.get(pl);
		// Only the first case-insensitive match is removed, so with duplicate names one call
		// removes one arena.
		SpleefArena arena = getArena(pl, name);
		if(arena!=null)
			arenas.remove(arena);
		plarenas.put(pl, arenas);
	}
	
	
	public static ArrayList<Plugin> getRegisteredPlugins() {
		return plarenas.keylist();
	}
	
	
	public static ArrayList<SpleefArena> getRegisteredSpleefArenas(Plugin pl) {
		if(!plarenas.contains(pl)) {
			plarenas.put(pl, new ArrayList<SpleefArena>());
		}
		return plarenas.get(pl);
	}
	
	
	/**
	 * Each arena is disposed before the list is cleared, then the entry itself is dropped, so the
	 * plugin no longer appears in getRegisteredPlugins.
	 */
	public static void unregisterPlugin(Plugin pl) {
		if(!plarenas.contains(pl)) {
			plarenas.put(pl, new ArrayList<SpleefArena>());
		}
		ArrayList<SpleefArena> arenas = plarenas.get(pl);
		for(SpleefArena a : arenas) {
			a.dispose();
		}
		arenas.clear();
		plarenas.remove(pl);
	}
	
	
	public static void save(Plugin pl, FileConfiguration config, String key) {
		if(!plarenas.contains(pl)) {
			plarenas.put(pl, new ArrayList<SpleefArena>());
		}
		ArrayList<SpleefArena> arenas = plarenas.get(pl);
		// Only sets the value in the in-memory configuration; the caller must still save the
		// FileConfiguration to write it to disk.
		config.set(key, arenas);
	}
	
	
	@SuppressWarnings("unchecked")
	public static void load(Plugin pl, FileConfiguration config, String key, boolean keepCurrent) {
		if(!plarenas.contains(pl)) {
			plarenas.put(pl, new ArrayList<SpleefArena>());
		}
		ArrayList<SpleefArena> current = plarenas.get(pl);
		// A missing key yields an empty list rather than null.
		ArrayList<SpleefArena> saved = config.contains(key) ? (ArrayList<SpleefArena>)config.get(key) : new ArrayList<SpleefArena>();
				
		// Appending can produce duplicate names; replacing drops the current arenas without
		// calling dispose on them.
		if(keepCurrent) {
			current.addAll(saved);
		}else {
			current = saved;
		}
		
		plarenas.put(pl, current);
	}
	
	
}
