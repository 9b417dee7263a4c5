/*
 * Keeps a list of players as UUID strings so it can be stored through Bukkit configuration
 * serialization; Player and UUID arguments are turned into strings on every add, lookup and
 * removal. playerList turns the stored IDs back into Player objects for those currently online.
 */
package com.lannerel.spleef.data;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

import org.bukkit.Bukkit;
import org.bukkit.configuration.serialization.ConfigurationSerializable;
import org.bukkit.entity.Player;

public class PArrayList implements ConfigurationSerializable
{
    private ArrayList<String> list = new ArrayList<>();

    public PArrayList()
    {
    }

    public void add(Player p)
    {
        list.add(p.getUniqueId().toString());
    }

    public void add(UUID p)
    {
        list.add(p.toString());
    }

    public UUID get(int index)
    {
        return UUID.fromString(list.get(index));
    }

    public boolean contains(UUID p)
    {
        return list.contains(p.toString());
    }

    public boolean contains(Player p)
    {
        return list.contains(p.getUniqueId().toString());
    }

    @SuppressWarnings("unchecked")
    public PArrayList(Map<String, Object> map)
    {
        // Expects the list written under "list" by serialize.
        list = (ArrayList<String>) map.get("list");
    }

    public Map<String, Object> serialize()
    {
        HashMap<String, Object> map = new HashMap<>();
        map.put("list", list);
        return map;
    }

    public int size()
    {
        return list.size();
    }

    /**
     * Returns the backing list itself, so changes made through it change this object.
     */
    public ArrayList<String> list()
    {
        return list;
    }
    public void clear()
    {
        list.clear();
    }

    public void remove(Player p)
    {
        list.remove(p.getUniqueId().toString());
    }

    /**
     * Entries for which Bukkit.getPlayer returns null are skipped, so the result can be shorter
     * than size().
     */
    public ArrayList<Player> playerList()
    {
        ArrayList<Player> pl = new ArrayList<>();
        for(String u: list())
        {
            UUID uuid = UUID.fromString(u);
            Player p = Bukkit.getPlayer(uuid);
            if(p != null)
                pl.add(p);
        }
        return pl;
    }
}
