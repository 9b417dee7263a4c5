package org.bukkit.entity;

import org.bukkit.projectiles.ProjectileSource;

/**
 * Stand-in for a shot or thrown entity.
 */
public interface Projectile extends Entity {

	ProjectileSource getShooter();
}
