/*
 * Holds the static map from model armor stand to vehicle that VehicleEntity fills when model and
 * driver seat differ; TestServer clears it before each test.
 */
package me.tordelin.qg.exp.cars.util;

import java.util.HashMap;
import java.util.Map;

import org.bukkit.entity.ArmorStand;

import me.tordelin.qg.exp.cars.VehicleEntity;

public class LowRiderUtil {

	// Model stands of vehicles whose driver seat is another entity.
	private static final Map<ArmorStand, VehicleEntity> vehicleModels = new HashMap<>();

	public static Map<ArmorStand, VehicleEntity> getVehicleModels() {
		return vehicleModels;
	}

	public static VehicleEntity getVehicleEntityByModel(ArmorStand model) {
		return vehicleModels.get(model);
	}
}
