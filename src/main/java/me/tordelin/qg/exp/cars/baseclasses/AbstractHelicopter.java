/*
 * The helicopter kind of vehicle type; VehicleLoader builds it for HELICOPTER.
 */
package me.tordelin.qg.exp.cars.baseclasses;

import org.bukkit.configuration.file.YamlConfiguration;

public abstract class AbstractHelicopter extends AbstractVehicle {

	protected AbstractHelicopter(YamlConfiguration file) {
		super(file);
	}
}
