/*
 * Checks type registration through the API: the file is written on the next tick, every setter
 * survives the trip through YAML into AbstractVehicle, an existing file wins over new arguments,
 * and a type is found by name, item, id or model entity.
 */
package me.tordelin.qg.exp.cars;

import static me.tordelin.qg.exp.cars.api.QualityArmoryVehicles.*;
import static org.junit.jupiter.api.Assertions.*;

import java.io.File;
import java.nio.file.Files;
import java.util.List;

import org.bukkit.Material;
import org.bukkit.inventory.ItemStack;
import org.bukkit.scheduler.BukkitRunnable;
import org.bukkit.util.Vector;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import me.tordelin.qg.exp.cars.baseclasses.AbstractCar;
import me.tordelin.qg.exp.cars.baseclasses.AbstractVehicle;
import me.tordelin.qg.exp.cars.baseclasses.DriverSeatEnum;
import me.tordelin.qg.exp.cars.baseclasses.VehicleTypes;
import me.tordelin.qg.exp.cars.config.VehicleCreator;

class VehicleTypesTest {

	@TempDir
	File plugins;

	@BeforeEach
	void start() throws Exception {
		TestServer.start(plugins);
	}

	@Test
	void registersSavesOnTheNextTickAndLoads() throws Exception {
		// Sets every key away from its default so each one is checked after loading.
		VehicleCreator creator = registerAndLoadNewVehicle(7, "jeep", VehicleTypes.CAR);
		creator.setDisplayname("Jeep").setMaterial(Material.DIAMOND_AXE).setBig(true).setWidth(2).setHeight(1.5)
				.setSeatHeight(DriverSeatEnum.FLOOR_0).setDriverseatOffset(new Vector(0, -1, 0))
				.setCenterFromControlSeat(new Vector(1, 0, 0)).setFrontOffset(new Vector(2, 0, 0))
				.setBackOffset(new Vector(-2, 0, 0)).setPassagerSpots(List.of(new Vector(-1, 0, 1)));
		// Registration alone writes nothing; the save waits for the tick below.
		assertFalse(creator.getFile().exists());
		BukkitRunnable.tick();
		assertTrue(Files.readString(creator.getFile().toPath()).contains("displayname: Jeep"));

		// Name lookup ignores case: "JEEP" finds the type saved as "jeep".
		AbstractVehicle jeep = getVehicle("JEEP");
		assertInstanceOf(AbstractCar.class, jeep);
		assertEquals("jeep", jeep.getName());
		assertEquals(Material.DIAMOND_AXE, jeep.getMaterial());
		assertEquals(7, jeep.getItemData());
		assertTrue(jeep.isBig());
		assertEquals(2, jeep.getWidth());
		assertEquals(1.5, jeep.getHeight());
		assertEquals(DriverSeatEnum.FLOOR_0, jeep.getSeatHeight());
		assertEquals(-1, jeep.getDriverseatOffset().getY());
		assertEquals(1, jeep.getCenterFromControlSeat().getX());
		assertEquals(2, jeep.getFrontOffset().getX());
		assertEquals(-2, jeep.getBackOffset().getX());
		assertEquals(1, jeep.getPassagerSpots().get(0).getZ());
	}

	@Test
	void anExistingFileIsLoadedAsItIsWithoutASetter() throws Exception {
		File file = registerAndLoadNewVehicle(7, "jeep", VehicleTypes.CAR).getFile();
		BukkitRunnable.tick();
		// Edits the saved file by hand, then forgets the loaded types so the next registration has
		// to read the file again.
		String edited = Files.readString(file.toPath()).replace("displayname: jeep", "displayname: Edited");
		Files.writeString(file.toPath(), edited);
		ExpansionHandler.abstractVehicleTypes.clear();

		// A different id and kind are passed, yet the file is kept as written: the type stays a
		// car, the display name stays Edited and the text is unchanged after the tick.
		VehicleCreator again = registerAndLoadNewVehicle(9, "jeep", VehicleTypes.BOAT);
		assertFalse(again.needsUpdate());
		BukkitRunnable.tick();
		assertEquals(edited, Files.readString(file.toPath()));
		assertEquals("Edited", getVehicle("jeep").getDisplayname());
		assertInstanceOf(AbstractCar.class, getVehicle("jeep"));
		// Any setter still marks a loaded creator changed.
		assertTrue(again.setWidth(3).needsUpdate());
	}

	@Test
	void looksUpTypesByNameItemIdAndEntity() {
		AbstractVehicle jeep = TestServer.register("jeep", 7, VehicleTypes.CAR, null);
		assertSame(jeep, getVehicle("JeEp"));
		assertNull(getVehicle("tank"));
		// Item lookup matches material and durability together; DIAMOND_HOE is the creator's
		// default material and 7 the id, so changing either finds nothing.
		assertSame(jeep, getVehicleByItem(new ItemStack(Material.DIAMOND_HOE, 1, (short) 7)));
		assertTrue(isVehicleByItem(new ItemStack(Material.DIAMOND_HOE, 1, (short) 7)));
		assertNull(getVehicleByItem(new ItemStack(Material.DIAMOND_AXE, 1, (short) 7)));
		assertFalse(isVehicleByItem(new ItemStack(Material.DIAMOND_HOE, 1, (short) 8)));
		assertNull(getVehicleByItem(null));
		assertSame(jeep, getVehicleTypeByID(7));
		assertNull(getVehicleTypeByID(8));
		// A model spawned for the type maps back to it; a player maps to no type.
		assertSame(jeep, getVehicleType(spawnModel(jeep, TestServer.at(0, 0))));
		assertNull(getVehicleType(TestServer.player));
	}

	@Test
	void theItemOfATypeMapsBackToIt() {
		AbstractVehicle jeep = TestServer.register("jeep", 7, VehicleTypes.CAR, null);
		// The item carries the type's material and its id as durability, so it maps back, and is
		// named with the display name, colour code included.
		ItemStack item = getVehicleItemStack(jeep);
		assertSame(jeep, getVehicleByItem(item));
		assertEquals("§ajeep", item.getItemMeta().getDisplayName());
	}
}
