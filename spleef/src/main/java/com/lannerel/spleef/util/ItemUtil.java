package com.lannerel.spleef.util;

import org.bukkit.Material;
import org.bukkit.inventory.ItemStack;

public class ItemUtil {

    /**
     * Creates an ItemStack with the given enchantments
     *
     * @param mat Material
     * @param amount Item amount
     * @param data Item data
     * @param enchs The enchants for the item
     * @return ItemStack
     */
    public static ItemStack getItem(Material mat, int amount, int data, Ench... enchs) {
        // The data value is cast to short, so values outside the short range wrap around.
        ItemStack stack = new ItemStack(mat, amount, (short) data);
        for (Ench e : enchs) {
            // Unsafe enchanting skips the level and item-type checks, so any enchantment and level
            // is accepted.
            stack.addUnsafeEnchantment(e.getEnch(), e.getLevel());
        }
        return stack;
    }

    public static ItemStack getItem(Material mat, int amount, int data) {
        return getItem(mat, amount, data, new Ench[0]);
    }

}
