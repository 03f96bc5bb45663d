/*
 * Checks what addPlayerToCar does on a freshly spawned, unowned jeep with two passenger spots and
 * no driver seat offset: who drives, who sits where, who becomes owner and what message is sent.
 * Each test restarts the server in its own temporary folder before spawning.
 */
package me.tordelin.qg.exp.cars;

import static me.tordelin.qg.exp.cars.TestServer.player;
import static me.tordelin.qg.exp.cars.api.QualityArmoryVehicles.*;
import static org.junit.jupiter.api.Assertions.*;

import java.io.File;
import java.util.List;

import org.bukkit.Bukkit;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import me.tordelin.qg.exp.cars.api.events.PlayerEnterQAVehicleEvent;
import me.tordelin.qg.exp.cars.baseclasses.VehicleTypes;

class EnterVehicleTest {

	@TempDir
	File plugins;
	VehicleEntity ve;

	@BeforeEach
	void start() throws Exception {
		TestServer.start(plugins);
		ve = spawnVehicle(TestServer.register("jeep", 7, VehicleTypes.CAR, null), TestServer.at(2, 2), null);
	}

	@Test
	void aPlayerDrivesAndOwnsAnUnownedVehicle() {
		// With the default settings the player drives, becomes owner, the whitelist is rebuilt
		// around them, and the message has %car% replaced by the type name.
		addPlayerToCar(ve, player);
		assertSame(player, ve.getDriverSeat().getPassenger());
		assertEquals(player.getUniqueId(), ve.getOwner());
		assertEquals(List.of(player.getUniqueId()), ve.getWhiteList());
		assertEquals(List.of("You now own this jeep."), player.messages);
	}

	@Test
	void aCancelledEnterEventChangesNothing() {
		// The listener cancels only this player's entry into this vehicle, leaving any other entry
		// alone.
		Bukkit.getPluginManager().registerEvents(new Listener() {
			@EventHandler
			public void onEnter(PlayerEnterQAVehicleEvent e) {
				e.setCanceled(e.getPlayer() == player && e.getVehicle() == ve);
			}
		}, Main.instance);
		addPlayerToCar(ve, player);
		assertNull(ve.getDriverSeat().getPassenger());
		assertTrue(ve.getPassagers().isEmpty());
		assertNull(ve.getOwner());
	}

	@Test
	void withoutTheDrivePermissionAPlayerTakesAPassengerSeat() {
		// Without cars.drive.jeep the player goes to passenger seat 0 and does not become owner;
		// the driver seat stays free for the player granted it below.
		ExpansionHandler.requirePermissionToDrive = true;
		addPlayerToCar(ve, player);
		assertNull(ve.getDriverSeat().getPassenger());
		assertSame(player, ve.getPassagers().get(0).getPassenger());
		assertNull(ve.getOwner());

		Player driver = new Player(TestServer.at(0, 0));
		driver.permissions.add("cars.drive.jeep");
		addPlayerToCar(ve, driver);
		assertSame(driver, ve.getDriverSeat().getPassenger());
	}

	@Test
	void ownershipFollowsTheSettingAndABlankMessageIsNotSent() {
		ExpansionHandler.setOwnerIfNoneExist = false;
		addPlayerToCar(ve, player);
		assertNull(ve.getOwner());

		ExpansionHandler.setOwnerIfNoneExist = true;
		MessagesConfig.MESSAGE_NOW_OWN_CAR = "";
		Player second = new Player(TestServer.at(0, 0));
		// Empties the driver seat so the second player can drive; this overload takes the model
		// and type instead of the VehicleEntity.
		ve.getDriverSeat().setPassenger(null);
		addPlayerToCar(ve.getModelArmorstand(), ve.getType(), second);
		assertEquals(second.getUniqueId(), ve.getOwner());
		assertTrue(second.messages.isEmpty());
	}

	@Test
	void passengersFillTheFreeSeatsUntilNoneIsLeft() {
		// Four players for one driver seat and two spots: the first drives, the next two take
		// seats 0 and 1, and the fourth adds no seat, leaving two.
		Player[] players = { player, new Player(TestServer.at(0, 0)), new Player(TestServer.at(0, 0)),
				new Player(TestServer.at(0, 0)) };
		for (Player p : players)
			addPlayerToCar(ve, p);
		assertSame(players[0], ve.getDriverSeat().getPassenger());
		assertSame(players[1], ve.getPassagers().get(0).getPassenger());
		assertSame(players[2], ve.getPassagers().get(1).getPassenger());
		assertEquals(2, ve.getPassagers().size());
	}
}
