/*
 * Turns one vehicle file into a type object: its type key picks which abstract class to
 * instantiate, as an empty anonymous subclass whose inherited constructor reads every other key.
 */
package me.tordelin.qg.exp.cars.config;

import java.io.File;

import org.bukkit.configuration.file.YamlConfiguration;

import me.tordelin.qg.exp.cars.ExpansionHandler;
import me.tordelin.qg.exp.cars.baseclasses.AbstractBoat;
import me.tordelin.qg.exp.cars.baseclasses.AbstractCar;
import me.tordelin.qg.exp.cars.baseclasses.AbstractHelicopter;
import me.tordelin.qg.exp.cars.baseclasses.AbstractPlane;
import me.tordelin.qg.exp.cars.baseclasses.AbstractTrain;
import me.tordelin.qg.exp.cars.baseclasses.AbstractVehicle;
import me.tordelin.qg.exp.cars.baseclasses.VehicleTypes;

public class VehicleLoader {

	// Builds the type of the file's kind and registers it after the ones before.
	public static void loadFile(File file) {
		YamlConfiguration config = YamlConfiguration.loadConfiguration(file);
		// valueOf throws on a missing or unknown kind; the switch covers all five VehicleTypes
		// constants, so it needs no default.
		AbstractVehicle type = switch (VehicleTypes.valueOf(config.getString("type"))) {
		case CAR -> new AbstractCar(config) {};
		case BOAT -> new AbstractBoat(config) {};
		case HELICOPTER -> new AbstractHelicopter(config) {};
		case PLANE -> new AbstractPlane(config) {};
		case TRAIN -> new AbstractTrain(config) {};
		};
		ExpansionHandler.abstractVehicleTypes.add(type);
	}
}
