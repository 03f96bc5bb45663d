/*
 * Tracks one spawned vehicle: driver seat, model armor stand, owner, whitelist, passenger seats by
 * seat number, and facing. The type is read from the model's helmet on each call, so getType,
 * getFirstOpenSeat and teleport need that helmet to be a registered type's item. A model separate
 * from its seat is also entered in LowRiderUtil, so either entity leads back here.
 */
package me.tordelin.qg.exp.cars;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import org.bukkit.Location;
import org.bukkit.entity.ArmorStand;
import org.bukkit.entity.Entity;

import me.tordelin.qg.exp.cars.api.QualityArmoryVehicles;
import me.tordelin.qg.exp.cars.baseclasses.AbstractVehicle;
import me.tordelin.qg.exp.cars.util.LowRiderUtil;

public class VehicleEntity {

	private final Entity driverSeat;
	private final ArmorStand model;
	private UUID owner;
	private List<UUID> whiteList = new ArrayList<>();
	private final Map<Integer, Entity> passagers = new HashMap<>();
	// The facing in radians; spawning zeroes the yaw, so a new vehicle faces 0.
	private double angle;

	public VehicleEntity(Entity driverSeat, ArmorStand model, UUID owner) {
		this.driverSeat = driverSeat;
		this.model = model;
		this.owner = owner;
		if (driverSeat != model)
			LowRiderUtil.getVehicleModels().put(model, this);
	}

	public Entity getDriverSeat() {
		return driverSeat;
	}

	public UUID getDriverUUID() {
		return driverSeat.getUniqueId();
	}

	public ArmorStand getModelArmorstand() {
		return model;
	}

	public UUID getOwner() {
		return owner;
	}

	public void setOwner(UUID owner) {
		this.owner = owner;
	}

	public List<UUID> getWhiteList() {
		return whiteList;
	}

	/**
	 * Swaps in a new list holding only the current owner, so setOwner must come first; a list
	 * fetched earlier keeps its old contents.
	 */
	public void createNewWhiteList() {
		whiteList = new ArrayList<>();
		whiteList.add(owner);
	}

	// The type whose item the model wears.
	public AbstractVehicle getType() {
		return QualityArmoryVehicles.getVehicleByItem(model.getHelmet());
	}

	public Map<Integer, Entity> getPassagers() {
		return passagers;
	}

	public void addPassager(int seatId, Entity seat) {
		passagers.put(seatId, seat);
	}

	/**
	 * Finds the lowest seat number below the type's spot count that has no seat entity, or -1 if
	 * all are taken; with two spots and only seat 1 taken it returns 0.
	 */
	public int getFirstOpenSeat() {
		int seats = getType().getPassagerSpots().size();
		for (int i = 0; i < seats; i++)
			if (!passagers.containsKey(i))
				return i;
		return -1;
	}

	public double getAngle() {
		return angle;
	}

	// Moves every part as spawning would place it, facing the location's yaw.
	public void teleport(Location location) {
		AbstractVehicle type = getType();
		angle = Math.toRadians(location.getYaw());
		driverSeat.teleport(location);
		if (driverSeat != model)
			model.teleport(location.clone().add(type.getDriverseatOffset()));
		// Seats are placed relative to the model after it has moved, so this loop must follow the
		// model's teleport.
		for (Map.Entry<Integer, Entity> seat : passagers.entrySet())
			seat.getValue().teleport(QualityArmoryVehicles.getPassagerOffsetLocation((Entity) model, type, seat.getKey()));
	}
}
