/*
 * Maps players to values of type T keyed by UUID string, so the map can be saved through Bukkit
 * configuration serialization; the Player and UUID overloads each turn their argument into that
 * string key before using the backing HashMap. keylist and containsKey expose the raw string keys,
 * and getKey searches the values to find the owning UUID.
 */
package com.lannerel.spleef.data;

import java.util.Collection;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;
import java.util.UUID;

import org.bukkit.configuration.serialization.ConfigurationSerializable;
import org.bukkit.entity.Player;

public class PHashMap<T> implements ConfigurationSerializable
{
    private HashMap<String, T> data = new HashMap<>();

    public void put(Player p, T d)
    {
        data.put(p.getUniqueId().toString(), d);
    }

    public void put(UUID p, T d)
    {
        data.put(p.toString(), d);
    }

    public T get(UUID p)
    {
        return data.get(p.toString());
    }

    public T get(Player p)
    {
        return data.get(p.getUniqueId().toString());
    }

    public boolean contains(Player p)
    {
        return data.containsKey(p.getUniqueId().toString());
    }

    public boolean contains(UUID p)
    {
        return data.containsKey(p.toString());
    }

    public PHashMap()
    {
    }

    @SuppressWarnings("unchecked")
    public PHashMap(Map<String, Object> map)
    {
        // Expects the map written under "data" by serialize; the cast does not check its value
        // types.
        data = (HashMap<String, T>) map.get("data");
    }

    public Map<String, Object> serialize()
    {
        HashMap<String, Object> map = new HashMap<>();
        map.put("data", data);
        return map;
    }

    /**
     * Returns the backing map's key view, so removing from it removes entries here.
     */
    public Set<String> keylist()
    {
        return data.keySet();
    }

    public void clear()
    {
        data.clear();
    }

    public int size()
    {
        return data.size();
    }

    public void remove(Player p)
    {
        data.remove(p.getUniqueId().toString());
    }

    public void remove(UUID p)
    {
        data.remove(p.toString());
    }

    /**
     * Scans every entry and returns the first key whose value equals o or is the same object, or
     * null if none match; with several matches, HashMap iteration order decides which key is
     * returned.
     */
    public UUID getKey(T o)
    {
        for(String uuidS: data.keySet())
        {
            T d = data.get(uuidS);
            if(d.equals(o) || d == o)
                return UUID.fromString(uuidS);
        }
        return null;
    }

    /**
     * The view is backed by the map, so it reflects later puts and removals.
     */
    public Collection<T> values()
    {
        return data.values();
    }

    /**
     * Takes the string form produced by UUID.toString(), not a UUID.
     */
    public boolean containsKey(String key)
    {
        return data.containsKey(key);
    }

    public boolean containsValue(T value)
    {
        return data.containsValue(value);
    }
}
