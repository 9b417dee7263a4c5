package org.bukkit.entity;

import org.bukkit.Location;
import org.bukkit.projectiles.ProjectileSource;

/**
 * Stand-in for a shot arrow. The console host sets it on the ground where it lands.
 */
public class Arrow implements Projectile {

	private final ProjectileSource shooter;
	private final Location location;
	private boolean onGround;
	private boolean dead;

	public Arrow(ProjectileSource shooter, Location location) {
		this.shooter = shooter;
		this.location = location;
	}

	@Override
	public ProjectileSource getShooter() {
		return shooter;
	}

	@Override
	public Location getLocation() {
		return location.clone();
	}

	public boolean isOnGround() {
		return onGround;
	}

	public void setOnGround(boolean onGround) {
		this.onGround = onGround;
	}

	public boolean isDead() {
		return dead;
	}

	public void remove() {
		dead = true;
	}
}
