// Stand-in for the Bukkit server API: only what this plug-in, its example and its tests call.
package org.bukkit.entity;

public enum EntityType {
	ARMOR_STAND, TURTLE, CAVE_SPIDER, PLAYER
}
