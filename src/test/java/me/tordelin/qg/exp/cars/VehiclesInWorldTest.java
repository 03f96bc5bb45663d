/*
 * Checks spawned vehicles: which entity is driver seat and which model, where each part stands for
 * a given offset and facing, how passenger spots and offsets turn with the vehicle, finding a
 * vehicle from its entities or a player's gaze, and the name tests that classify entities.
 * TestServer's types put passenger spots at (-1, 0, -1) and (-1, 0, 1).
 */
package me.tordelin.qg.exp.cars;

import static me.tordelin.qg.exp.cars.ExpansionHandler.*;
import static me.tordelin.qg.exp.cars.TestServer.at;
import static me.tordelin.qg.exp.cars.TestServer.register;
import static me.tordelin.qg.exp.cars.api.QualityArmoryVehicles.*;
import static org.junit.jupiter.api.Assertions.*;

import java.io.File;
import java.util.List;
import java.util.UUID;
import java.util.function.Predicate;

import org.bukkit.Location;
import org.bukkit.entity.Ageable;
import org.bukkit.entity.ArmorStand;
import org.bukkit.entity.Entity;
import org.bukkit.entity.EntityType;
import org.bukkit.entity.LivingEntity;
import org.bukkit.entity.Player;
import org.bukkit.potion.PotionEffectType;
import org.bukkit.util.EulerAngle;
import org.bukkit.util.Vector;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import me.tordelin.qg.exp.cars.api.QualityArmoryVehicles;
import me.tordelin.qg.exp.cars.baseclasses.AbstractVehicle;
import me.tordelin.qg.exp.cars.baseclasses.DriverSeatEnum;
import me.tordelin.qg.exp.cars.baseclasses.VehicleTypes;

class VehiclesInWorldTest {

	@TempDir
	File plugins;

	@BeforeEach
	void start() throws Exception {
		TestServer.start(plugins);
	}

	static void assertAt(double x, double y, double z, Location l) {
		assertAt(x, y, z, new Vector(l.getX(), l.getY(), l.getZ()));
	}

	/**
	 * Compares all three coordinates at once with tolerance 1e-9, so rotated results carrying
	 * rounding error still match.
	 */
	static void assertAt(double x, double y, double z, Vector v) {
		assertArrayEquals(new double[] { x, y, z }, new double[] { v.getX(), v.getY(), v.getZ() }, 1e-9);
	}

	@Test
	void spawnsEachKindWithItsModelAsDriverSeat() {
		// In the order of VehicleTypes.
		List<Predicate<Entity>> kinds = List.of(QualityArmoryVehicles::isCar, QualityArmoryVehicles::isBoat,
				QualityArmoryVehicles::isHeli, QualityArmoryVehicles::isPlane, QualityArmoryVehicles::isTrain);
		for (VehicleTypes kind : VehicleTypes.values()) {
			// Ids 1 to 5 follow the ordinal, giving each kind its own item.
			AbstractVehicle type = register(kind.name(), kind.ordinal() + 1, kind, null);
			VehicleEntity ve = spawnVehicle(type, at(3, 4), null);
			assertSame(ve, vehicles.get(ve.getDriverSeat()));
			assertSame(ve.getModelArmorstand(), ve.getDriverSeat());
			assertSame(type, ve.getType());
			assertAt(3, 64, 4, ve.getDriverSeat().getLocation());
			// Exactly one predicate, the one at the kind's ordinal, accepts each driver seat.
			for (int i = 0; i < kinds.size(); i++)
				assertEquals(i == kind.ordinal(), kinds.get(i).test(ve.getDriverSeat()));
		}
		assertEquals(5, getAllVehicles().size());
	}

	@Test
	void aDriverSeatOffsetPutsTheModelBesideASeatOfEachHeight() {
		// Offset (0, 1, 2) from a driver seat at (3, 64, 4) puts the model at (3, 65, 6), the
		// offset added as is.
		AbstractVehicle heli = register("heli", 1, VehicleTypes.HELICOPTER, new Vector(0, 1, 2));
		VehicleEntity ve = spawnVehicle(heli, at(3, 4), null);
		assertSame(ve, vehicles.get(ve.getDriverSeat()));
		assertEquals(HELICOPTERPREFIX, ve.getDriverSeat().getCustomName());
		assertAt(3, 64, 4, ve.getDriverSeat().getLocation());
		assertEquals(HELICOPTERPREFIX + MODEL_SUFFIX, ve.getModelArmorstand().getCustomName());
		assertAt(3, 65, 6, ve.getModelArmorstand().getLocation());
		assertSame(heli, getVehicleByItem(ve.getModelArmorstand().getHelmet()));

		// TestServer's types use FLOOR_0, whose seat is a silent turtle carrying every potion
		// effect.
		LivingEntity floor = (LivingEntity) ve.getDriverSeat();
		assertEquals(EntityType.TURTLE, floor.getType());
		assertTrue(floor.isSilent());
		for (PotionEffectType effect : PotionEffectType.values())
			assertTrue(floor.hasPotionEffect(effect));
		ArmorStand one = (ArmorStand) spawnDriverSeat(at(0, 0), "one", DriverSeatEnum.ONE_1);
		ArmorStand two = (ArmorStand) spawnDriverSeat(at(0, 0), "two", DriverSeatEnum.TWO_2);
		assertTrue(one.isSmall() && !one.isVisible());
		assertTrue(!two.isSmall() && !two.isVisible());
	}

	@Test
	void findsTheVehicleOfItsSeatOrModel() {
		// With offset (1, 0, 0) model and seat are different entities, and each leads to the same
		// vehicle.
		VehicleEntity ve = spawnVehicle(register("car", 1, VehicleTypes.CAR, new Vector(1, 0, 0)), at(0, 0), null);
		assertSame(ve, getVehicleEntity(ve.getDriverSeat()));
		assertSame(ve, getVehicleEntity(ve.getModelArmorstand()));
		assertNull(getVehicleEntity(TestServer.player));
	}

	@Test
	void listsAllVehiclesAndThoseAPlayerOwns() {
		AbstractVehicle car = register("car", 1, VehicleTypes.CAR, null);
		// The overload taking a player makes that player owner; of the other two, one is unowned
		// and one has a random owner, so only the first is listed as the player's.
		VehicleEntity mine = spawnVehicle(car, TestServer.player);
		spawnVehicle(car, at(5, 5), null);
		spawnVehicle(car, at(5, 5), UUID.randomUUID());
		assertEquals(List.of(mine), getOwnedVehicles(TestServer.player.getUniqueId()));
		assertEquals(3, getAllVehicles().size());
	}

	@Test
	void teleportsEveryPart() {
		AbstractVehicle car = register("car", 1, VehicleTypes.CAR, new Vector(1, 0, 0));
		VehicleEntity ve = spawnVehicle(car, at(0, 0), null);
		// The seat is spawned at the origin, and the teleport must move it relative to the model's
		// new place: (11, 64, 10) plus spot (-1, 0, -1) turned to (1, 0, 1) is (12, 64, 11).
		Entity seat = spawnPassager(at(0, 0), car, 0, ve.getModelArmorstand());
		// Yaw 90 degrees becomes angle PI/2; the offset (1, 0, 0) is added unturned, putting the
		// model at (11, 64, 10).
		teleportVehicle(ve, new Location(TestServer.world, 10, 64, 10, 90, 0));
		assertEquals(Math.PI / 2, ve.getAngle(), 1e-9);
		assertAt(10, 64, 10, ve.getDriverSeat().getLocation());
		assertAt(11, 64, 10, ve.getModelArmorstand().getLocation());
		// Spot (-1, 0, -1) facing -x.
		assertAt(12, 64, 11, seat.getLocation());
	}

	@Test
	void seatsPassengersAtTheTypesSpots() {
		AbstractVehicle car = register("car", 1, VehicleTypes.CAR, null);
		VehicleEntity ve = spawnVehicle(car, at(0, 0), null);
		ArmorStand model = ve.getModelArmorstand();
		// Spot (-1, 0, -1) facing +z.
		assertAt(1, 64, -1, getPassagerOffsetLocation(model, car, 0));
		// The Entity overload gives the same place as the ArmorStand one: the model at the origin
		// plus (1, 0, -1).
		assertAt(1, 64, -1, getPassagerOffsetLocation((Entity) model, car, 0));
		// setAddPassager spawns seat 0, seats the player in it and records it, so seat 1 is now
		// the first open one.
		setAddPassager(model, car, TestServer.player, 0);
		Entity seat = ve.getPassagers().get(0);
		assertInstanceOf(ArmorStand.class, seat);
		assertAt(1, 64, -1, seat.getLocation());
		assertSame(TestServer.player, seat.getPassenger());
		assertEquals(1, ve.getFirstOpenSeat());

		AbstractVehicle low = register("low", 2, VehicleTypes.CAR, new Vector(0, 0, 1));
		VehicleEntity lowVe = spawnVehicle(low, at(0, 0), null);
		// With a driver seat offset the passenger seat is a baby turtle rather than an armor
		// stand; filling only seat 1 leaves 0 as the first open seat.
		setAddPassager(lowVe.getModelArmorstand(), low, TestServer.player, 1);
		Ageable baby = (Ageable) lowVe.getPassagers().get(1);
		assertEquals(EntityType.TURTLE, baby.getType());
		assertFalse(baby.isAdult());
		assertEquals(0, lowVe.getFirstOpenSeat());
	}

	@Test
	void rotatesOffsetsIntoTheVehiclesFacing() {
		VehicleEntity ve = spawnVehicle(register("low", 1, VehicleTypes.CAR, new Vector(0, 0, 1)), at(0, 0), null);
		ArmorStand model = ve.getModelArmorstand();
		// Facing 0, (1, 0, 0) turns to (0, 0, 1); with the flag true the result is (0, 0, -1).
		assertAt(0, 0, 1, rotateRelToCar(ve.getDriverSeat(), new Vector(1, 0, 0), false));
		assertAt(0, 0, -1, rotateRelToCar(model, new Vector(1, 0, 0), true));
		teleportVehicle(ve, new Location(TestServer.world, 0, 64, 0, 270, 0));
		model.setHeadPose(new EulerAngle(Math.PI / 6, 0, 0));
		// After yaw 270 the head pose tilts the vector by PI/6: 2·cos(PI/6) is sqrt 3 along x and
		// 2·sin(PI/6) is 1 downward.
		assertAt(Math.sqrt(3), -1, 0, rotateRelToCar(ve, model, new Vector(2, 0, 0), false));
	}

	@Test
	void findsTheVehicleAPlayerLooksAt() {
		VehicleEntity ve = spawnVehicle(register("car", 1, VehicleTypes.CAR, new Vector(0, 1, 0)), at(0, 5), null);
		// The vehicle is 5 blocks along +z, which yaw 0 faces and yaw 180 turns from; range 3
		// falls short of it.
		Player looking = new Player(new Location(TestServer.world, 0, 64, 0, 0, 15));
		Player away = new Player(new Location(TestServer.world, 0, 64, 0, 180, 15));
		assertSame(ve, getVehiclePlayerIsLookingAt(looking, 6));
		assertNull(getVehiclePlayerIsLookingAt(away, 6));
		assertNull(getVehiclePlayerIsLookingAt(looking, 3));
		// From 10 blocks back, with a flatter pitch and range 12, the vehicle is still found.
		assertSame(ve, getVehiclePlayerIsLookingAt(new Player(new Location(TestServer.world, 0, 64, -5, 0, 8)), 12));
	}

	@Test
	void tellsWhatAnEntityIs() {
		AbstractVehicle car = register("car", 1, VehicleTypes.CAR, new Vector(0, 0, 1));
		VehicleEntity ve = spawnVehicle(car, at(0, 0), null);
		Entity seat = spawnPassager(at(0, 0), car, 0, ve.getModelArmorstand());
		Entity blade = spawnDriverSeat(at(0, 0), COMPLEX_HELIBLADE_PREFIX, DriverSeatEnum.TWO_2);
		// Only the driver seat passes isVehicle; the model, passenger seat and heliblade each pass
		// their own test instead, and a player passes none.
		assertTrue(isVehicle(ve.getDriverSeat()) && isCar(ve.getDriverSeat()));
		assertTrue(isVehicleModel(ve.getModelArmorstand()) && !isVehicle(ve.getModelArmorstand()));
		assertTrue(isPassager(seat) && !isVehicleModel(seat) && !isVehicle(seat));
		assertTrue(isComplexHeliBlade(blade) && isVehicleModel(blade) && !isVehicle(blade));
		Entity plain = TestServer.player;
		assertFalse(isVehicle(plain) || isVehicleModel(plain) || isCar(plain) || isBoat(plain) || isPlane(plain)
				|| isHeli(plain) || isTrain(plain) || isPassager(plain) || isComplexHeliBlade(plain));
	}
}
