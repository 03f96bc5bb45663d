/*
 * Allows driving on cars.drive plus the type's lower-cased name, so a type named Jeep needs
 * cars.drive.jeep.
 */
package me.tordelin.qg.exp.cars.perms;

import org.bukkit.entity.Player;

import me.tordelin.qg.exp.cars.baseclasses.AbstractVehicle;

public class PermissionHandler {

	public static boolean canDrive(Player player, AbstractVehicle type) {
		return player.hasPermission("cars.drive." + type.getName().toLowerCase());
	}
}
