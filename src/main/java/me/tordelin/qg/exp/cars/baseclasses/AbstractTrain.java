/*
 * The train kind of vehicle type; VehicleLoader builds it for type TRAIN.
 */
package me.tordelin.qg.exp.cars.baseclasses;

import org.bukkit.configuration.file.YamlConfiguration;

public abstract class AbstractTrain extends AbstractVehicle {

	protected AbstractTrain(YamlConfiguration file) {
		super(file);
	}
}
