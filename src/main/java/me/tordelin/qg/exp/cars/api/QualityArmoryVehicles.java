package me.tordelin.qg.exp.cars.api;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import me.tordelin.qg.exp.cars.ExpansionHandler;
import me.tordelin.qg.exp.cars.ItemFact;
import me.tordelin.qg.exp.cars.Main;
import me.tordelin.qg.exp.cars.MessagesConfig;
import me.tordelin.qg.exp.cars.VehicleEntity;
import me.tordelin.qg.exp.cars.api.events.PlayerEnterQAVehicleEvent;
import me.tordelin.qg.exp.cars.baseclasses.AbstractBoat;
import me.tordelin.qg.exp.cars.baseclasses.AbstractCar;
import me.tordelin.qg.exp.cars.baseclasses.AbstractHelicopter;
import me.tordelin.qg.exp.cars.baseclasses.AbstractPlane;
import me.tordelin.qg.exp.cars.baseclasses.AbstractTrain;
import me.tordelin.qg.exp.cars.baseclasses.AbstractVehicle;
import me.tordelin.qg.exp.cars.baseclasses.DriverSeatEnum;
import me.tordelin.qg.exp.cars.baseclasses.VehicleTypes;
import me.tordelin.qg.exp.cars.config.VehicleCreator;
import me.tordelin.qg.exp.cars.config.VehicleLoader;
import me.tordelin.qg.exp.cars.perms.PermissionHandler;
import me.tordelin.qg.exp.cars.util.LowRiderUtil;

import net.md_5.bungee.api.ChatColor;

import org.bukkit.Bukkit;
import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.entity.Ageable;
import org.bukkit.entity.ArmorStand;
import org.bukkit.entity.Entity;
import org.bukkit.entity.EntityType;
import org.bukkit.entity.LivingEntity;
import org.bukkit.entity.Player;
import org.bukkit.inventory.ItemStack;
import org.bukkit.potion.PotionEffect;
import org.bukkit.potion.PotionEffectType;
import org.bukkit.scheduler.BukkitRunnable;
import org.bukkit.util.EulerAngle;
import org.bukkit.util.Vector;

public class QualityArmoryVehicles {

	/**
	 * Get all vehicles that are active on the map.
	 * 
	 * @return
	 */

	@Deprecated
	public static Collection<VehicleEntity> getAllVehicles() {
		// This is the live values view of the vehicle map, not a copy.
		return ExpansionHandler.vehicles.values();
	}

	/**
	 * Create a vehicle.
	 * 
	 * This method will register the vehicle, and create a file to save the new
	 * vehicle. Make sure to set all of the data.
	 * 
	 * @param id
	 * @param name
	 * @return
	 */

	public static VehicleCreator registerAndLoadNewVehicle(final int id, final String name, final VehicleTypes type) {
		final VehicleCreator ve = VehicleCreator.registerVehicle(type, name, id);
		// A delay of 0 still runs on a later tick. Setters called on the returned creator before
		// that tick are therefore included in the save and load.
		new BukkitRunnable() {
			@Override
			public void run() {
				if (ve.needsUpdate())
					ve.save();
				// The file is loaded even when no save happened, so an existing file is read as it
				// is.
				VehicleLoader.loadFile(ve.getFile());
			}
		}.runTaskLater(Main.instance, 0);
		return ve;
	}

	public static void teleportVehicle(VehicleEntity ve, Location location) {
		ve.teleport(location);
	}

	/**
	 * Spawn a vehicle at the location, with the player being assigned as the owner
	 * of that vehicle.
	 * 
	 * @param car
	 * @param player
	 * @return
	 */
	public static VehicleEntity spawnVehicle(AbstractVehicle car, Player player) {
		return spawnVehicle(car, player.getLocation(), player.getUniqueId());
	}

	/**
	 * Spawn a vehicle at the location, with the {@link UUID} being assigned as the
	 * owner of that vehicle.
	 * 
	 * @param car
	 * @param loc
	 * @param owner
	 * @return
	 */
	public static VehicleEntity spawnVehicle(AbstractVehicle car, Location loc, UUID owner) {
		// The checks are independent ifs, so a type matching several base classes ends with the
		// last one checked. A type matching none returns null.
		VehicleEntity ve = null;
		if (car instanceof AbstractHelicopter)
			ve = spawnHelicopter(loc, (AbstractHelicopter) car, owner);
		if (car instanceof AbstractCar)
			ve = spawnCar(loc, (AbstractCar) car, owner);
		if (car instanceof AbstractBoat)
			ve = spawnBoat(loc, (AbstractBoat) car, owner);
		if (car instanceof AbstractPlane)
			ve = spawnPlane(loc, (AbstractPlane) car, owner);
		if (car instanceof AbstractTrain)
			ve = spawnTrain(loc, (AbstractTrain) car, owner);
		return ve;
	}

	public static ArmorStand spawnModel(AbstractVehicle av, Location loc) {
		// Any vehicle that is not a train, plane, helicopter or boat gets the car prefix.
		String prefix = ExpansionHandler.CAR_PREFIX;
		if (av instanceof AbstractTrain) {
			prefix = ExpansionHandler.TRAIN_PREFIX;
		} else if (av instanceof AbstractPlane) {
			prefix = ExpansionHandler.PLANEPREFIX;
		} else if (av instanceof AbstractHelicopter) {
			prefix = ExpansionHandler.HELICOPTERPREFIX;
		} else if (av instanceof AbstractBoat) {
			prefix = ExpansionHandler.BOAT_PREFIX;
		}
		// The model name is the type prefix plus MODEL_SUFFIX. The stand is small unless the
		// vehicle is big.
		return QualityArmoryVehicles.spawnArmorstands(loc,
				prefix + ExpansionHandler.MODEL_SUFFIX, (short) av.getItemData(), !av.isBig(),av.getMaterial());
	}

	/**
	 * Spawn a new plane at this location with the owner being assigned.
	 * 
	 * @param loc
	 * @param type
	 * @param owner
	 * @return
	 */
	public static VehicleEntity spawnPlane(Location loc, AbstractPlane type, UUID owner) {
		ArmorStand stand = null;
		Entity driver = null;
		// With a driver seat offset, the seat entity stands at loc and the model is spawned at loc
		// plus the offset. Otherwise the model stand itself is the driver. Either way the vehicle
		// is keyed by the driver entity.
		if (type.hasDriverseatOffset()) {
			driver = spawnDriverSeat(loc, ExpansionHandler.PLANEPREFIX, type.getSeatHeight());
			stand = spawnModel(type, loc.clone().add(type.getDriverseatOffset()));
		} else {
			stand = spawnArmorstands(loc, ExpansionHandler.PLANEPREFIX, (short) type.getItemData(), !type.isBig(),type.getMaterial());
			driver = stand;
		}
		VehicleEntity ve = new VehicleEntity(driver, stand, owner);
		ExpansionHandler.vehicles.put(driver, ve);
		return ve;
	}

	/**
	 * Spawn a new boat at this location with the owner being assigned.
	 * 
	 * @param loc
	 * @param type
	 * @param owner
	 * @return
	 */
	public static VehicleEntity spawnBoat(Location loc, AbstractBoat type, UUID owner) {
		ArmorStand stand = null;
		Entity driver = null;
		if (type.hasDriverseatOffset()) {
			driver = spawnDriverSeat(loc, ExpansionHandler.BOAT_PREFIX, type.getSeatHeight());
			stand = spawnModel(type, loc.clone().add(type.getDriverseatOffset()));
		} else {
			stand = spawnArmorstands(loc, ExpansionHandler.BOAT_PREFIX, (short) type.getItemData(), !type.isBig(),type.getMaterial());
			driver = stand;
		}
		VehicleEntity ve = new VehicleEntity(driver, stand, owner);
		ExpansionHandler.vehicles.put(driver, ve);
		return ve;
	}

	/**
	 * Spawn a new train at this location with the owner being assigned.
	 * 
	 * @param loc
	 * @param type
	 * @param owner
	 * @return
	 */
	public static VehicleEntity spawnTrain(Location loc, AbstractTrain type, UUID owner) {
		ArmorStand stand = null;
		Entity driver = null;
		if (type.hasDriverseatOffset()) {
			driver = spawnDriverSeat(loc, ExpansionHandler.TRAIN_PREFIX, type.getSeatHeight());
			stand = spawnModel(type, loc.clone().add(type.getDriverseatOffset()));
		} else {
			stand = spawnArmorstands(loc, ExpansionHandler.TRAIN_PREFIX, (short) type.getItemData(), !type.isBig(),type.getMaterial());
			driver = stand;
		}
		VehicleEntity ve = new VehicleEntity(driver, stand, owner);
		ExpansionHandler.vehicles.put(driver, ve);
		return ve;
	}

	/**
	 * Spawn a new car at this location with the owner being assigned.
	 * 
	 * @param loc
	 * @param type
	 * @param owner
	 * @return
	 */
	public static VehicleEntity spawnCar(Location loc, AbstractCar type, UUID owner) {
		ArmorStand stand = null;
		Entity driver = null;
		if (type.hasDriverseatOffset()) {
			driver = spawnDriverSeat(loc, ExpansionHandler.CAR_PREFIX, type.getSeatHeight());
			stand = spawnModel(type, loc.clone().add(type.getDriverseatOffset()));
		} else {
			stand = spawnArmorstands(loc, ExpansionHandler.CAR_PREFIX, (short) type.getItemData(), !type.isBig(),type.getMaterial());
			driver = stand;
		}
		VehicleEntity ve = new VehicleEntity(driver, stand, owner);
		ExpansionHandler.vehicles.put(driver, ve);
		return ve;
	}

	/**
	 * Spawn a new helicopter at this location with the owner being assigned.
	 * 
	 * @param loc
	 * @param type
	 * @param owner
	 * @return
	 */
	public static VehicleEntity spawnHelicopter(Location loc, AbstractHelicopter type, UUID owner) {
		ArmorStand stand = null;
		Entity driver = null;
		if (type.hasDriverseatOffset()) {
			driver = spawnDriverSeat(loc, ExpansionHandler.HELICOPTERPREFIX, type.getSeatHeight());
			stand = spawnModel(type, loc.clone().add(type.getDriverseatOffset()));
		} else {
			stand = spawnArmorstands(loc, ExpansionHandler.HELICOPTERPREFIX, (short) type.getItemData(),
					!type.isBig(),type.getMaterial());
			driver = stand;
		}

		VehicleEntity ve = new VehicleEntity(driver, stand, owner);
		ExpansionHandler.vehicles.put(driver, ve);
		return ve;
	}

	/**
	 * The height must be one of the three handled cases. A null height makes the switch throw.
	 */
	public static Entity spawnDriverSeat(Location spawn, String name, DriverSeatEnum height) {
		Entity seat = null;
		switch (height) {
		case ONE_1:
			seat = spawn.getWorld().spawnEntity(spawn, EntityType.ARMOR_STAND);
			((ArmorStand) seat).setSmall(true);
			((ArmorStand) seat).setVisible(false);
			break;
		case TWO_2:
			seat = spawn.getWorld().spawnEntity(spawn, EntityType.ARMOR_STAND);
			((ArmorStand) seat).setVisible(false);
			break;
		case FLOOR_0:
			// If the server cannot spawn a turtle, a cave spider is used as the seat mob instead.
			try {
				seat = spawn.getWorld().spawnEntity(spawn, EntityType.TURTLE);
			} catch (Error | Exception ex) {
				seat = spawn.getWorld().spawnEntity(spawn, EntityType.CAVE_SPIDER);
			}
			// setSilent is wrapped because it may be missing at runtime, and a failure there must
			// not stop the seat setup.
			try {
				((LivingEntity) seat).setSilent(true);
			} catch (Exception | Error e) {

			}
			((LivingEntity) seat).addPotionEffect(new PotionEffect(PotionEffectType.JUMP, Integer.MAX_VALUE, -10000),
					false);
			((LivingEntity) seat).addPotionEffect(new PotionEffect(PotionEffectType.INVISIBILITY, Integer.MAX_VALUE, 1),
					false);
			((LivingEntity) seat).addPotionEffect(new PotionEffect(PotionEffectType.SLOW, Integer.MAX_VALUE, 12),
					false);
			break;
		}
		seat.setCustomName(name);
		return seat;
	}

	/**
	 * Get the {@link VehicleEntity} from a certian seat.
	 * 
	 * This method is expensive, and is not recommended
	 * 
	 * @param driver
	 * @return
	 */
	public static VehicleEntity getVehicleEntity(Entity driver) {
		// This is a linear scan over every vehicle, matching either the driver seat or the model
		// stand by UUID. The low-rider model table is only consulted when this finds nothing.
		for (VehicleEntity ve : ExpansionHandler.vehicles.values()) {
			if (ve.getDriverUUID().equals(driver.getUniqueId())
					|| ve.getModelArmorstand().getUniqueId().equals(driver.getUniqueId())) {
				return ve;
			}
		}
		if (driver instanceof ArmorStand) {

			VehicleEntity ve = LowRiderUtil.getVehicleEntityByModel((ArmorStand) driver);
			if (ve != null)
				return ve;
		}
		// isVehicleModel matches by name prefix, so suffixed model stands reach this lookup.
		if (isVehicleModel(driver)) {
			for (Map.Entry<ArmorStand, VehicleEntity> e : LowRiderUtil.getVehicleModels().entrySet()) {
				if (e.getKey().getUniqueId().equals(driver.getUniqueId())) {
					return e.getValue();
				}

			}
		}

		return null;

	}

	public static VehicleEntity getVehiclePlayerIsLookingAt(Player player, double maxDistance) {
		Entity lookedAt = null;
		double extraRad = 12;
		Vector lookingDirHalf = player.getLocation().getDirection().normalize().multiply(0.5);
		// The search box reaches maxDistance plus 12 blocks in each direction around the player.
		for (Entity ent : player.getNearbyEntities(maxDistance + extraRad, maxDistance + extraRad,
				maxDistance + extraRad)) {
			// isVehicle needs an exact prefix name, so model stands whose names carry a suffix are
			// not picked up here.
			if (ent.getCustomName() != null && QualityArmoryVehicles.isVehicle(ent)) {
				AbstractVehicle cartype = QualityArmoryVehicles.getVehicleType(ent);
				if (cartype == null)
					continue;
				// The back-right corner uses -width on z. The front-left corner below uses +width
				// and is raised by the height. Both are rotated into the vehicle's facing.
				Location centerOffsetBackRight = ent.getLocation()
						.add(rotateRelToCar(ent,
								cartype.getCenterFromControlSeat().add(cartype.getBackOffset())
										.add(new Vector(0, 0, -cartype.getWidth())),
								false));
				Location centerOffsetFrontLeft = ent.getLocation().add(rotateRelToCar(ent,
						cartype.getCenterFromControlSeat().add(cartype.getFrontOffset())
								.add(new Vector(0, 0, cartype.getWidth())),
						false)).add(0, cartype.getHeight(), 0);
				Location vectorTest = player.getEyeLocation();

				// The ray starts at the eye and moves 0.5 blocks per step until it has gone
				// maxDistance blocks. vectorTest is mutated in place on each step.
				for (double i = 0; i < maxDistance; i += 0.5) {
					vectorTest.add(lookingDirHalf);
					// The hit box is the axis-aligned box spanned by the two corners, with min and
					// max taken per axis. Its height runs from the entity's Y to Y plus the
					// vehicle height.
					if (vectorTest.getX() <= Math.max(centerOffsetBackRight.getX(), centerOffsetFrontLeft.getX())
							&& vectorTest.getX() >= Math.min(centerOffsetBackRight.getX(), centerOffsetFrontLeft.getX())

							&& vectorTest.getZ() <= Math.max(centerOffsetBackRight.getZ(), centerOffsetFrontLeft.getZ())
							&& vectorTest.getZ() >= Math.min(centerOffsetBackRight.getZ(), centerOffsetFrontLeft.getZ())

							&& vectorTest.getY() >= ent.getLocation().getY()
							&& vectorTest.getY() <= ent.getLocation().getY() + cartype.getHeight()

					) {
						lookedAt = ent;
						// This break only leaves the ray loop. A later entity that also matches
						// replaces lookedAt, so the last match in iteration order wins.
						break;
					}
				}
			}
		}
		return lookedAt != null ? getVehicleEntity(lookedAt) : null;
	}

	@Deprecated
	public static ArmorStand spawnArmorstands(Location loc, String name, short id, boolean isSmall) {
		// An id of -1 means no helmet. Any other id must resolve to a registered type, or
		// getMaterial is called on null.
		return spawnArmorstands(loc, name, id, isSmall, id == -1 ? null : getVehicleTypeByID(id).getMaterial());
	}

	@Deprecated
	public static ArmorStand spawnArmorstands(Location loc, String name, short id, boolean isSmall,
			Material material) {
		// The yaw is zeroed on the passed Location object itself, so the caller's Location changes
		// too. The head pose set below therefore always gets a yaw of 0.
		loc.setYaw(0);
		ArmorStand stand = (ArmorStand) loc.getWorld().spawnEntity(loc, EntityType.ARMOR_STAND);
		try {
			stand.setSilent(true);
		} catch (Exception | Error e) {

		}

		stand.setSmall(isSmall);
		// Passenger stands are spawned with id -1 and no material, so they carry no helmet.
		if (material != null)
			stand.setHelmet(
					ItemFact.getCarItem(QualityArmoryVehicles.getVehicleTypeByID(id), material, id));
		stand.setCustomName(name);
		// Bukkit yaw is in degrees and EulerAngle is in radians, hence the factor π/180.
		stand.setHeadPose(new EulerAngle(0, (loc.getYaw() * Math.PI) / 180, 0));
		stand.setVisible(false);
		return stand;
	}

	/**
	 * This will get the offset of a car with a certain ID
	 * 
	 * @param base
	 *            the base of the car
	 * @param cartype
	 *            the type of car
	 * @param seatID
	 *            the id of the seat that you are looking for.
	 * @return the location of the seat
	 */
	@Deprecated
	public static Location getPassagerOffsetLocation(ArmorStand base, AbstractVehicle cartype, int seatID) {
		// seatID indexes the passenger spot list, so an out-of-range id throws
		// IndexOutOfBoundsException.
		Vector seatOffset = cartype.getPassagerSpots().get(seatID);
		return base.getLocation().clone().add(rotateRelToCar(base, seatOffset, false));
	}

	/**
	 * This will get the offset of a car with a certain ID
	 * 
	 * @param base
	 *            the base of the car
	 * @param cartype
	 *            the type of car
	 * @param seatID
	 *            the id of the seat that you are looking for.
	 * @return the location of the seat
	 */
	public static Location getPassagerOffsetLocation(Entity base, AbstractVehicle cartype, int seatID) {
		Vector seatOffset = cartype.getPassagerSpots().get(seatID);
		return base.getLocation().clone().add(rotateRelToCar(base, seatOffset, false));
	}

	/**
	 * This will create a passager seat on the car. With a driver seat offset this
	 * is a turtle (or a cave spider if turtles are unavailable), otherwise an
	 * armorstand, and it is attached to the vehicle.
	 * 
	 * @param loc
	 *            the location
	 * @param cartype
	 *            the type of car
	 * @param seatID
	 *            the id of the seat to spawn on
	 * @param base
	 *            the onwer entity of the seat (outer armorstand if it's bigger or
	 *            driverseat)
	 * @return the entity of the passager
	 */
	public static Entity spawnPassager(Location loc, AbstractVehicle cartype, int seatID, Entity base) {
		Entity passagerSeat = null;
		// The seat kind follows the driver seat. A mob seat is used when there is an offset, and
		// an invisible armor stand when there is none.
		if (cartype.hasDriverseatOffset()) {
			// setBaby is inside the try, so a failure there also leads to a cave spider being
			// spawned.
			try {
				passagerSeat = loc.getWorld().spawnEntity(getPassagerOffsetLocation(base, cartype, seatID),
						EntityType.TURTLE);
				((Ageable) passagerSeat).setBaby();
			} catch (Error | Exception ex) {
				passagerSeat = loc.getWorld().spawnEntity(getPassagerOffsetLocation(base, cartype, seatID),
						EntityType.CAVE_SPIDER);
			}
			// The seat id is appended to the prefix, which is why isPassager matches with
			// startsWith.
			passagerSeat.setCustomName(ExpansionHandler.PASSAGER_PREFIX + seatID);
			try {
				((LivingEntity) passagerSeat).setSilent(true);
			} catch (Exception | Error e) {

			}
			((LivingEntity) passagerSeat)
					.addPotionEffect(new PotionEffect(PotionEffectType.JUMP, Integer.MAX_VALUE, -10000), false);
			((LivingEntity) passagerSeat)
					.addPotionEffect(new PotionEffect(PotionEffectType.INVISIBILITY, Integer.MAX_VALUE, 1), false);
			((LivingEntity) passagerSeat)
					.addPotionEffect(new PotionEffect(PotionEffectType.SLOW, Integer.MAX_VALUE, 12), false);
		} else {
			passagerSeat = spawnArmorstands(getPassagerOffsetLocation(base, cartype, seatID),
					ExpansionHandler.PASSAGER_PREFIX + seatID, (short) -1, !cartype.isBig());
		}
		// base must resolve to a registered vehicle, since the result is used without a null
		// check.
		VehicleEntity ve = getVehicleEntity(base);
		ve.addPassager(seatID, passagerSeat);
		return passagerSeat;
	}

	/**
	 * This will rotate the offset relative to the car, based on the vehicle's
	 * angle and the pitch of the model's head pose.
	 * 
	 * @param e
	 * @param offset
	 * @param reverse
	 * @return
	 */
	public static Vector rotateRelToCar(Entity e, Vector offset, boolean reverse) {
		ArmorStand model = null;

		// For a non-stand entity, the model is the low-rider model whose driver seat has the same
		// UUID. If none matches, model stays null.
		if (!(e instanceof ArmorStand)) {
			for (Map.Entry<ArmorStand, VehicleEntity> s : LowRiderUtil.getVehicleModels().entrySet()) {
				if (s.getValue().getDriverSeat().getUniqueId().equals(e.getUniqueId()))
					model = s.getKey();
			}
		} else {
			model = (ArmorStand) e;
		}

		VehicleEntity ve = getVehicleEntity(e);
		return rotateRelToCar(ve, model, offset, reverse);
	}

	/**
	 * This will rotate the offset relative to the car, based on the vehicle's
	 * angle and the pitch of the model's head pose.
	 * 
	 * @param model
	 * @param offset
	 * @param reverse
	 * @return
	 */
	public static Vector rotateRelToCar(ArmorStand model, Vector offset, boolean reverse) {
		VehicleEntity ve = getVehicleEntity(model);
		return rotateRelToCar(ve, model, offset, reverse);
	}

	public static Vector rotateRelToCar(VehicleEntity ve, ArmorStand model, Vector offset, boolean reverse) {

		EulerAngle ea = model.getHeadPose();

		// The angle is shifted by three half turns, so an angle of 3π/2 leaves the offset
		// unchanged (cos 1, sin 0). At an angle of 0, cos is 0 and sin is 1, so x becomes -z and z
		// becomes x: an offset of (1, 0, 0) turns into (0, 0, 1).
		double cos = Math.cos(ve.getAngle() - Math.PI * 3 / 2);
		double sin = Math.sin(ve.getAngle() - Math.PI * 3 / 2);

		Vector newVal = null;

		// This is an exact comparison, so only a head pose with a pitch of exactly 0 takes the
		// flat path.
		if (ea.getX() == 0) {
			newVal = new Vector((offset.getX() * cos) - (offset.getZ() * sin), offset.getY(),
					(offset.getZ() * cos) + (offset.getX() * sin));
		} else {
			// When the model's head is pitched, the rotated x and z are scaled by cos(pitch), and
			// y is moved by -sin(pitch) times the flat xz length. With a pitch of π/6 and an
			// offset of (2, 0, 0) at angle 3π/2, the result is about (1.732, -1, 0).
			double shrinkByForY = Math.cos(ea.getX());
			double yOffset = -Math.sin(ea.getX());

			double xzdistance = Math.sqrt(offset.getX() * offset.getX() + offset.getZ() * offset.getZ());
			double y = xzdistance * yOffset;
			newVal = new Vector(((offset.getX() * cos) - (offset.getZ() * sin)) * shrinkByForY, offset.getY() + y,
					((offset.getZ() * cos) + (offset.getX() * sin)) * shrinkByForY);

		}
		// reverse negates the whole rotated vector, which maps a world offset back to the opposite
		// side.
		if (reverse)
			newVal.multiply(-1);
		return newVal;

	}

	/**
	 * This will get the cartype with the provided name.
	 * 
	 * @param name
	 * @return
	 */
	public static AbstractVehicle getVehicle(String name) {
		// Names are compared ignoring case, and the first registered type with the name wins.
		for (AbstractVehicle e : ExpansionHandler.abstractVehicleTypes) {
			if (e.getName().equalsIgnoreCase(name))
				return e;
		}
		return null;
	}

	/**
	 * This will set the player as a passager on the car.
	 * 
	 * @param base
	 * @param cartype
	 * @param player
	 * @param seatid
	 */
	public static void setAddPassager(Entity base, AbstractVehicle cartype, Player player, int seatid) {
		spawnPassager(base.getLocation(), cartype, seatid, base).setPassenger(player);
	}

	/**
	 * This will add the player to the vehicle of the provided base entity.
	 * 
	 * @param base
	 * @param cartype
	 * @param player
	 */
	public static void addPlayerToCar(Entity base, AbstractVehicle cartype, Player player) {
		VehicleEntity ve = getVehicleEntity(base);
		addPlayerToCar(ve, player);
	}

	/**
	 * This will add the player to the vehicle, as the driver if the driver seat is
	 * free, otherwise as a passager if a seat is left.
	 * 
	 * @param ve
	 * @param player
	 */
	public static void addPlayerToCar(VehicleEntity ve, Player player) {
		PlayerEnterQAVehicleEvent event = new PlayerEnterQAVehicleEvent(ve, player);
		Bukkit.getPluginManager().callEvent(event);
		// A cancelled enter event stops both the driver and the passenger paths.
		if (event.isCanceled())
			return;
		// The driver seat is taken only when it is free and driving is allowed, either because no
		// permission is required or because the player has it.
		if (ve.getDriverSeat().getPassenger() == null && (!ExpansionHandler.requirePermissionToDrive
				|| PermissionHandler.canDrive(player, ve.getType()))) {
			// Ownership is claimed only for an unowned vehicle and only when the setting allows
			// it. A new whitelist is then created for the new owner.
			if (ve.getOwner() == null && ExpansionHandler.setOwnerIfNoneExist) {
				ve.setOwner(player.getUniqueId());
				ve.createNewWhiteList();
				// A message of one character or less is not sent.
				if (MessagesConfig.MESSAGE_NOW_OWN_CAR.length() > 1)
					player.sendMessage(MessagesConfig.MESSAGE_NOW_OWN_CAR.replace("%car%",
							ChatColor.stripColor(ve.getType().getDisplayname())));
			}
			ve.getDriverSeat().setPassenger(player);
		} else if (ve.getPassagers().size() < ve.getType().getPassagerSpots().size()) {
			int seatId = ve.getFirstOpenSeat();
			setAddPassager(ve.getModelArmorstand(), ve.getType(), player, seatId);
		}
	}

	/**
	 * Check if the given {@link ItemStack} represents a registered
	 * {@link AbstractVehicle}.
	 * 
	 * Use {@link #getVehicleByItem(ItemStack)} instead and check if the returning
	 * {@link AbstractVehicle} is not null
	 * 
	 * @param item
	 * @return this item is a vehicle
	 */
	@Deprecated
	public static boolean isVehicleByItem(ItemStack item) {
		if (getVehicleByItem(item) != null) {
			return true;
		}
		return false;
	}

	/**
	 * Get the representing {@link AbstractVehicle} from the provided
	 * {@link ItemStack} which contains the metadata used to define that vehicle.
	 * 
	 * @param item
	 * @return the vehicle represented (or null)
	 */
	public static AbstractVehicle getVehicleByItem(ItemStack item) {
		if (item == null)
			return null;
		for (AbstractVehicle ve : ExpansionHandler.abstractVehicleTypes) {
			// A type matches on both material and durability, and the first registered match wins.
			if (ve.getMaterial() == item.getType() && ve.getItemData() == item.getDurability()) {

				return ve;
			}
		}
		return null;

	}

	/**
	 * This will return all of the vehicles that this player owns.
	 * 
	 * @param player
	 *            the player's uuid
	 * @return the list of vehicles.
	 */
	public static List<VehicleEntity> getOwnedVehicles(UUID player) {
		List<VehicleEntity> list = new ArrayList<VehicleEntity>();
		for (VehicleEntity ve : ExpansionHandler.vehicles.values()) {
			// Vehicles without an owner are skipped.
			if (ve.getOwner() != null)
				if (ve.getOwner().equals(player)) {
					list.add(ve);
				}
		}
		return list;
	}

	/**
	 * This will get the cartype from the provided base entity that is either the
	 * driverseat or the modelArmorstand
	 * 
	 * @param ent
	 * @return
	 */
	public static AbstractVehicle getVehicleType(Entity ent) {
		// For low-rider vehicles the type is read from the model stand's helmet, whether ent is
		// the driver seat or the model. Other armor stands use their own helmet. Any other entity
		// yields null.
		for (Map.Entry<ArmorStand, VehicleEntity> s : LowRiderUtil.getVehicleModels().entrySet()) {
			if (s.getValue().getDriverSeat().equals(ent)) {
				return getVehicleByItem(s.getKey().getHelmet());
			}
			if (s.getValue().getModelArmorstand().equals(ent)) {
				return getVehicleByItem(s.getKey().getHelmet());
			}
		}
		if (ent instanceof ArmorStand)
			return getVehicleByItem(((ArmorStand) ent).getHelmet());

		return null;
	}

	@Deprecated
	public static AbstractVehicle getVehicleTypeByID(int id) {
		for (AbstractVehicle ve : ExpansionHandler.abstractVehicleTypes) {
			if (ve.getItemData() == id) {
				return ve;
			}
		}
		return null;
	}

	public static boolean isVehicleModel(Entity e) {
		if (e == null || e.getCustomName() == null)
			return false;
		// These checks use startsWith, unlike isCar and its siblings, so suffixed model names
		// count too.
		if (e.getCustomName().startsWith(ExpansionHandler.BOAT_PREFIX)
				|| e.getCustomName().startsWith(ExpansionHandler.CAR_PREFIX)
				|| e.getCustomName().startsWith(ExpansionHandler.HELICOPTERPREFIX)
				|| e.getCustomName().startsWith(ExpansionHandler.PLANEPREFIX)
				|| e.getCustomName().startsWith(ExpansionHandler.TRAIN_PREFIX)
				|| e.getCustomName().startsWith(ExpansionHandler.COMPLEX_HELIBLADE_PREFIX))
			return true;
		return false;
	}

	/**
	 * This will identify if the entity is a vehicle (car or boat or airplane or
	 * helicopter or train).
	 * 
	 * @param e
	 * @return true if this is a vehicle
	 */
	public static boolean isVehicle(Entity e) {
		if (e == null)
			return false;
		if (e.getCustomName() == null)
			return false;
		// Each type check needs the name to equal the prefix exactly, so suffixed model stands are
		// not counted as vehicles.
		if (!QualityArmoryVehicles.isBoat(e) && !QualityArmoryVehicles.isCar(e) && !QualityArmoryVehicles.isPlane(e)
				&& !QualityArmoryVehicles.isHeli(e) && !QualityArmoryVehicles.isTrain(e)) {
			return false;
		}
		return true;
	}

	/**
	 * This will check if the entity is a complex model for helicoter's blades
	 * 
	 * @param e
	 * @return
	 */
	public static boolean isComplexHeliBlade(Entity e) {
		if (e.getCustomName() == null)
			return false;
		return e.getCustomName().equals(ExpansionHandler.COMPLEX_HELIBLADE_PREFIX);
	}

	/**
	 * This will identify if the entity is a train (or train model)
	 * 
	 * @param e
	 * @return
	 */
	public static boolean isTrain(Entity e) {
		if (e.getCustomName() == null)
			return false;
		return e.getCustomName().equals(ExpansionHandler.TRAIN_PREFIX);
	}

	/**
	 * This will identify if the entity is a boat (or boat model)
	 * 
	 * @param e
	 * @return
	 */
	public static boolean isBoat(Entity e) {
		if (e.getCustomName() == null)
			return false;
		return e.getCustomName().equals(ExpansionHandler.BOAT_PREFIX);
	}

	/**
	 * This will identify if the entity is a plane (or plane model)
	 * 
	 * @param e
	 * @return
	 */
	public static boolean isPlane(Entity e) {
		if (e.getCustomName() == null)
			return false;
		return e.getCustomName().equals(ExpansionHandler.PLANEPREFIX);
	}

	/**
	 * This will identify if the entity is a helicopter (or helicopter model)
	 * 
	 * @param e
	 * @return
	 */
	public static boolean isHeli(Entity e) {
		if (e.getCustomName() == null)
			return false;
		return e.getCustomName().equals(ExpansionHandler.HELICOPTERPREFIX);
	}

	/**
	 * This will identify if the entity is a passager (or passager model)
	 * 
	 * @param e
	 * @return
	 */
	public static boolean isPassager(Entity e) {
		if (e.getCustomName() == null)
			return false;
		return e.getCustomName().startsWith(ExpansionHandler.PASSAGER_PREFIX);
	}

	/**
	 * This will identify if the entity is a car (or car model)
	 * 
	 * @param e
	 * @return
	 */
	public static boolean isCar(Entity e) {
		if (e.getCustomName() == null)
			return false;
		return e.getCustomName().equals(ExpansionHandler.CAR_PREFIX);
	}

	/**
	 * This will create an itemstack that represents that car type.
	 * 
	 * @param type
	 * @return
	 */
	public static ItemStack getVehicleItemStack(AbstractVehicle type) {
		return ItemFact.getCarItem(type);
	}

}
