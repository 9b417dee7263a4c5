package org.bukkit.entity;

/**
 * Stand-in for an entity that has health.
 */
public interface Damageable extends Entity {

	double getHealth();

	void setHealth(double health);
}
