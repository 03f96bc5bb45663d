package me.tordelin.qg.exp.cars;

import java.io.File;
import java.util.List;

import org.bukkit.Bukkit;
import org.bukkit.Location;
import org.bukkit.World;
import org.bukkit.entity.Player;
import org.bukkit.scheduler.BukkitRunnable;
import org.bukkit.util.Vector;

import me.tordelin.qg.exp.cars.api.QualityArmoryVehicles;
import me.tordelin.qg.exp.cars.baseclasses.AbstractVehicle;
import me.tordelin.qg.exp.cars.baseclasses.DriverSeatEnum;
import me.tordelin.qg.exp.cars.baseclasses.VehicleTypes;
import me.tordelin.qg.exp.cars.util.LowRiderUtil;

// Plays the server: a clean world with one player, and the plug-in loaded from plugin.yml.
class TestServer {
	static World world;
	static Player player;

	static void start(File plugins) throws Exception {
		ExpansionHandler.vehicles.clear();
		ExpansionHandler.abstractVehicleTypes.clear();
		LowRiderUtil.getVehicleModels().clear();
		Bukkit.getPluginManager().clearPlugins();
		world = new World();
		player = new Player(new Location(world, 0, 64, 0));
		Bukkit.getPluginManager().enablePlugin(Bukkit.getPluginManager().loadPlugin(plugins));
	}

	// A type with two passenger seats, behind the car (x -1) on either side; a separate driver
	// seat is a mob on the floor.
	static AbstractVehicle register(String name, int id, VehicleTypes kind, Vector driverseatOffset) {
		QualityArmoryVehicles.registerAndLoadNewVehicle(id, name, kind).setDisplayname("§a" + name)
				.setSeatHeight(DriverSeatEnum.FLOOR_0).setDriverseatOffset(driverseatOffset)
				.setPassagerSpots(List.of(new Vector(-1, 0, -1), new Vector(-1, 0, 1)));
		BukkitRunnable.tick();
		return QualityArmoryVehicles.getVehicle(name);
	}

	static Location at(double x, double z) {
		return new Location(world, x, 64, z);
	}
}
