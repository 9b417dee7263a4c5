package com.lannerel.spleef.util;

import org.bukkit.enchantments.Enchantment;

/**
 * An enchantment with its level, as ItemUtil puts it on an item.
 */
public class Ench {

    private Enchantment ench;
    private int level;

    public Ench(Enchantment ench, int level) {
        this.ench = ench;
        this.level = level;
    }

    public Enchantment getEnch() {
        return ench;
    }

    public int getLevel() {
        return level;
    }

}
