/*
 * Stores one value per arena, keyed by the arena's name, so two arena objects with the same name
 * share one entry; looking up an absent name returns null.
 */
package com.lannerel.spleef.data;

import com.lannerel.spleef.SpleefArena;

import java.util.HashMap;

public class AHashMap<T> {

	private HashMap<String, T> map = new HashMap<String, T>();

	public void put(SpleefArena arena, T v) {
		put(arena.getName(), v);
	}

	public void put(String name, T v) {
		map.put(name, v);
	}

	public T get(SpleefArena arena) {
		return get(arena.getName());
	}

	private T get(String name) {
		return map.get(name);
	}

	public boolean containsArena(SpleefArena arena) {
		return containsArena(arena.getName());
	}

	private boolean containsArena(String name) {
		return map.containsKey(name);
	}

}
