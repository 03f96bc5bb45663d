/*
 * Reads a vehicle type's properties once, in the constructor, from the YAML that VehicleCreator
 * writes, and only exposes them afterwards. Vector keys are stored as three-number lists that
 * toVector turns back into Vectors, a missing list giving null. An unknown material or seat height
 * name makes valueOf throw, and passagerSpots must be present, even if empty, since it is iterated
 * without a null check.
 */
package me.tordelin.qg.exp.cars.baseclasses;

import java.util.ArrayList;
import java.util.List;

import org.bukkit.Material;
import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.util.Vector;

// A vehicle type, read from its vehicle file (see VehicleCreator).
public abstract class AbstractVehicle {

	private final String name;
	private final String displayname;
	private final Material material;
	private final int itemData;
	private final boolean big;
	private final double width;
	private final double height;
	private final DriverSeatEnum seatHeight;
	private final Vector driverseatOffset;
	private final Vector centerFromControlSeat;
	private final Vector frontOffset;
	private final Vector backOffset;
	private final List<Vector> passagerSpots = new ArrayList<>();

	protected AbstractVehicle(YamlConfiguration file) {
		name = file.getString("name");
		displayname = file.getString("displayname");
		material = Material.valueOf(file.getString("material"));
		// The durability that marks this type's items; ItemFact writes it, and item lookups match
		// on it together with the material.
		itemData = file.getInt("id");
		big = file.getBoolean("big");
		width = file.getDouble("width");
		height = file.getDouble("height");
		seatHeight = DriverSeatEnum.valueOf(file.getString("seatHeight"));
		driverseatOffset = toVector(file.getList("driverseatOffset"));
		centerFromControlSeat = toVector(file.getList("centerFromControlSeat"));
		frontOffset = toVector(file.getList("frontOffset"));
		backOffset = toVector(file.getList("backOffset"));
		for (Object spot : file.getList("passagerSpots"))
			passagerSpots.add(toVector((List<?>) spot));
	}

	/**
	 * Elements may be any Number because YAML reads 1 as Integer and 1.0 as Double; [1, 0, 0]
	 * becomes (1.0, 0.0, 0.0).
	 */
	private static Vector toVector(List<?> xyz) {
		if (xyz == null)
			return null;
		return new Vector(((Number) xyz.get(0)).doubleValue(), ((Number) xyz.get(1)).doubleValue(),
				((Number) xyz.get(2)).doubleValue());
	}

	public String getName() {
		return name;
	}

	public String getDisplayname() {
		return displayname;
	}

	public Material getMaterial() {
		return material;
	}

	public int getItemData() {
		return itemData;
	}

	public boolean isBig() {
		return big;
	}

	public double getWidth() {
		return width;
	}

	public double getHeight() {
		return height;
	}

	public DriverSeatEnum getSeatHeight() {
		return seatHeight;
	}

	public boolean hasDriverseatOffset() {
		return driverseatOffset != null;
	}

	public Vector getDriverseatOffset() {
		return driverseatOffset;
	}

	// A copy: callers add to it.
	public Vector getCenterFromControlSeat() {
		return centerFromControlSeat.clone();
	}

	public Vector getFrontOffset() {
		return frontOffset;
	}

	public Vector getBackOffset() {
		return backOffset;
	}

	/**
	 * Returns the list itself; index i is seat number i, which VehicleEntity.getFirstOpenSeat
	 * counts on.
	 */
	public List<Vector> getPassagerSpots() {
		return passagerSpots;
	}
}
