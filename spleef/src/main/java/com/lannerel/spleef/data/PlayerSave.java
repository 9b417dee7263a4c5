/*
 * Records a player's game mode, flight, experience, fall distance, fire, speeds, food, health,
 * armor, inventory, level, location and velocity when it is constructed. apply writes every one of
 * these values back onto a player, so the saved state can be restored later.
 */
package com.lannerel.spleef.data;

import org.bukkit.GameMode;
import org.bukkit.Location;
import org.bukkit.entity.Damageable;
import org.bukkit.entity.Player;
import org.bukkit.inventory.ItemStack;
import org.bukkit.util.Vector;

public class PlayerSave {
	private GameMode gamemode;
	private boolean allowflight;
	private float exp;
	private float falldistance;
	private int fireticks;
	private float flyspeed;
	private int foodlevel;
	private double health;
	private ItemStack[] armor;
	private ItemStack[] contents;
	private int level;
	private Location loc;
	private Vector velocity;
	private float walkspeed;

	@SuppressWarnings("deprecation")
	public PlayerSave(Player player) {
		gamemode = player.getGameMode();
		allowflight = player.getAllowFlight();
		exp = player.getExp();
		falldistance = player.getFallDistance();
		fireticks = player.getFireTicks();
		flyspeed = player.getFlySpeed();
		foodlevel = player.getFoodLevel();
		// Health is read through Damageable and kept as a double, which matches the
		// setHealth(double) call in apply.
		health = ((Damageable) player).getHealth();
		armor = player.getInventory().getArmorContents();
		contents = player.getInventory().getContents();
		level = player.getLevel();
		loc = player.getLocation();
		velocity = player.getVelocity();
		walkspeed = player.getWalkSpeed();
	}

	@SuppressWarnings("deprecation")
	public void apply(Player player) {
		player.setGameMode(gamemode);
		player.setAllowFlight(allowflight);
		player.setExp(exp);
		player.setFallDistance(falldistance);
		player.setFireTicks(fireticks);
		player.setFlySpeed(flyspeed);
		player.setFoodLevel(foodlevel);
		player.setHealth(health);
		player.getInventory().setArmorContents(armor);
		player.getInventory().setContents(contents);
		player.setLevel(level);
		// Teleport comes before setVelocity, so the saved velocity is set on the player at the
		// restored location.
		player.teleport(loc);
		player.setVelocity(velocity);
		player.setWalkSpeed(walkspeed);
	}

}
