// Stand-in for the Bukkit server API: only what this plug-in, its example and its tests call.
package org.bukkit.entity;

import org.bukkit.Location;

public class Ageable extends LivingEntity {
	private boolean adult = true;

	public Ageable(EntityType type, Location location) {
		super(type, location);
	}

	public boolean isAdult() {
		return adult;
	}

	public void setBaby() {
		adult = false;
	}
}
