/*
 * The boat kind of vehicle type; VehicleLoader builds it for type BOAT.
 */
package me.tordelin.qg.exp.cars.baseclasses;

import org.bukkit.configuration.file.YamlConfiguration;

public abstract class AbstractBoat extends AbstractVehicle {

	protected AbstractBoat(YamlConfiguration file) {
		super(file);
	}
}
