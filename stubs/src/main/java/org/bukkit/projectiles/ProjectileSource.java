package org.bukkit.projectiles;

/**
 * Stand-in for whatever can shoot a projectile.
 */
public interface ProjectileSource {
}
