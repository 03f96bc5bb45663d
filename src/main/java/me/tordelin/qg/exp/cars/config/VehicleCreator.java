/*
 * Creates or reopens one vehicle type's YAML and edits it through chained setters, each marking
 * the creator changed. A new file gets type, name, id and a default for every other key but
 * driverseatOffset; an existing file is loaded untouched, so the kind and id passed for it are
 * ignored. Nothing reaches disk until save.
 */
package me.tordelin.qg.exp.cars.config;

import java.io.File;
import java.io.IOException;
import java.io.UncheckedIOException;
import java.util.ArrayList;
import java.util.List;

import org.bukkit.Material;
import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.util.Vector;

import me.tordelin.qg.exp.cars.Main;
import me.tordelin.qg.exp.cars.baseclasses.DriverSeatEnum;
import me.tordelin.qg.exp.cars.baseclasses.VehicleTypes;

// Writes a vehicle type's file, one YAML file per vehicle in the plug-in's data folder.
public class VehicleCreator {

	private final File file;
	private final YamlConfiguration config;
	private boolean changed;

	private VehicleCreator(VehicleTypes type, String name, int id) {
		// The name goes into the path as given, "jeep" becoming vehicles/jeep.yml in the data
		// folder; Main.instance must already be set.
		file = new File(Main.instance.getDataFolder(), "vehicles/" + name + ".yml");
		if (file.exists()) {
			config = YamlConfiguration.loadConfiguration(file);
			// Leaving here skips every set call, so needsUpdate stays false for a loaded file
			// until a setter is used.
			return;
		}
		config = new YamlConfiguration();
		set("type", type.name());
		set("name", name);
		set("id", id);
		setDisplayname(name).setMaterial(Material.DIAMOND_HOE).setBig(false).setWidth(1).setHeight(1)
				.setSeatHeight(DriverSeatEnum.ONE_1).setCenterFromControlSeat(new Vector(0, 0, 0))
				.setFrontOffset(new Vector(1, 0, 0)).setBackOffset(new Vector(-1, 0, 0))
				.setPassagerSpots(new ArrayList<>());
	}

	public static VehicleCreator registerVehicle(VehicleTypes type, String name, int id) {
		return new VehicleCreator(type, name, id);
	}

	private VehicleCreator set(String key, Object value) {
		config.set(key, value);
		changed = true;
		return this;
	}

	/**
	 * A null Vector maps to null, and setting a key to null in a Bukkit configuration removes it,
	 * which AbstractVehicle reads back as no offset.
	 */
	private static List<Double> toList(Vector v) {
		return v == null ? null : List.of(v.getX(), v.getY(), v.getZ());
	}

	public VehicleCreator setDisplayname(String displayname) {
		return set("displayname", displayname);
	}

	public VehicleCreator setMaterial(Material material) {
		return set("material", material.name());
	}

	public VehicleCreator setBig(boolean big) {
		return set("big", big);
	}

	public VehicleCreator setWidth(double width) {
		return set("width", width);
	}

	public VehicleCreator setHeight(double height) {
		return set("height", height);
	}

	public VehicleCreator setSeatHeight(DriverSeatEnum seatHeight) {
		return set("seatHeight", seatHeight.name());
	}

	// null: no driver seat offset, the model is the driver seat.
	public VehicleCreator setDriverseatOffset(Vector offset) {
		return set("driverseatOffset", toList(offset));
	}

	public VehicleCreator setCenterFromControlSeat(Vector center) {
		return set("centerFromControlSeat", toList(center));
	}

	public VehicleCreator setFrontOffset(Vector offset) {
		return set("frontOffset", toList(offset));
	}

	public VehicleCreator setBackOffset(Vector offset) {
		return set("backOffset", toList(offset));
	}

	/**
	 * The order is kept: the i-th spot becomes passenger seat number i.
	 */
	public VehicleCreator setPassagerSpots(List<Vector> spots) {
		List<List<Double>> list = new ArrayList<>();
		for (Vector spot : spots)
			list.add(toList(spot));
		return set("passagerSpots", list);
	}

	// A new file's defaults count as changes.
	public boolean needsUpdate() {
		return changed;
	}

	/**
	 * Writes the whole config whether or not anything changed, rethrowing IOException unchecked.
	 */
	public void save() {
		try {
			config.save(file);
		} catch (IOException e) {
			throw new UncheckedIOException(e);
		}
	}

	public File getFile() {
		return file;
	}
}
