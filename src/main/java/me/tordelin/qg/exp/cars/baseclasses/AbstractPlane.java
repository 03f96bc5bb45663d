/*
 * The plane kind of vehicle type; VehicleLoader builds it for type PLANE.
 */
package me.tordelin.qg.exp.cars.baseclasses;

import org.bukkit.configuration.file.YamlConfiguration;

public abstract class AbstractPlane extends AbstractVehicle {

	protected AbstractPlane(YamlConfiguration file) {
		super(file);
	}
}
