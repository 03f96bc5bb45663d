/*
 * The car kind of vehicle type; VehicleLoader builds it for type CAR.
 */
package me.tordelin.qg.exp.cars.baseclasses;

import org.bukkit.configuration.file.YamlConfiguration;

public abstract class AbstractCar extends AbstractVehicle {

	protected AbstractCar(YamlConfiguration file) {
		super(file);
	}
}
