package org.bukkit.enchantments;

/**
 * Stand-in for the Bukkit API's enchantments: the one the plug-in names.
 */
public class Enchantment {

	public static final Enchantment KNOCKBACK = new Enchantment("KNOCKBACK");

	private final String name;

	private Enchantment(String name) {
		this.name = name;
	}

	public String getName() {
		return name;
	}
}
