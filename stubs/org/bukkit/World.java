// Stand-in for the Bukkit server API: only what this plug-in, its example and its tests call.
package org.bukkit;

import java.util.ArrayList;
import java.util.List;

import org.bukkit.entity.Ageable;
import org.bukkit.entity.ArmorStand;
import org.bukkit.entity.Entity;
import org.bukkit.entity.EntityType;
import org.bukkit.entity.LivingEntity;

public class World {
	private final List<Entity> entities = new ArrayList<>();

	public List<Entity> getEntities() {
		return entities;
	}

	public Entity spawnEntity(Location loc, EntityType type) {
		switch (type) {
		case ARMOR_STAND:
			return new ArmorStand(loc);
		case TURTLE:
			return new Ageable(type, loc);
		default:
			return new LivingEntity(type, loc);
		}
	}
}
