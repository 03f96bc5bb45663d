package me.tordelin.qg.exp.cars;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.bukkit.entity.Entity;

import me.tordelin.qg.exp.cars.baseclasses.AbstractVehicle;

public class ExpansionHandler {

	// Live vehicles, keyed by their driver seat entity.
	public static final Map<Entity, VehicleEntity> vehicles = new HashMap<>();
	// Registered vehicle types, in registration order.
	public static final List<AbstractVehicle> abstractVehicleTypes = new ArrayList<>();

	// Entity names. A model is named prefix + MODEL_SUFFIX, and no vehicle prefix starts the
	// passenger prefix.
	public static final String CAR_PREFIX = "cars:car";
	public static final String BOAT_PREFIX = "cars:boat";
	public static final String PLANEPREFIX = "cars:plane";
	public static final String HELICOPTERPREFIX = "cars:helicopter";
	public static final String TRAIN_PREFIX = "cars:train";
	public static final String COMPLEX_HELIBLADE_PREFIX = "cars:heliblade";
	public static final String PASSAGER_PREFIX = "cars:seat";
	public static final String MODEL_SUFFIX = ":model";

	// Settings from config.yml.
	public static boolean requirePermissionToDrive = false;
	public static boolean setOwnerIfNoneExist = true;
}
