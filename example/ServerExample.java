/*
 * Sets up a world with one player, loads and enables the plug-in from target/plugins, then
 * registers, spawns and boards a jeep through the static API and prints the result. The steps must
 * run in this order: the API needs the enabled plug-in, the type is looked up only after the tick,
 * and boarding needs the spawned vehicle.
 */
import java.io.File;

import org.bukkit.Bukkit;
import org.bukkit.Location;
import org.bukkit.World;
import org.bukkit.entity.Player;
import org.bukkit.plugin.Plugin;
import org.bukkit.scheduler.BukkitRunnable;
import org.bukkit.util.Vector;

import me.tordelin.qg.exp.cars.VehicleEntity;
import me.tordelin.qg.exp.cars.api.QualityArmoryVehicles;
import me.tordelin.qg.exp.cars.baseclasses.AbstractVehicle;
import me.tordelin.qg.exp.cars.baseclasses.VehicleTypes;

// Does the server's part (a world, a player, loading and enabling the plug-in named in plugin.yml),
// then uses the API as a dependent plug-in would.
public class ServerExample {

	public static void main(String[] args) throws Exception {
		World world = new World();
		Player player = new Player(new Location(world, 10, 64, 10));
		Plugin plugin = Bukkit.getPluginManager().loadPlugin(new File("target/plugins"));
		Bukkit.getPluginManager().enablePlugin(plugin);

		QualityArmoryVehicles.registerAndLoadNewVehicle(7, "jeep", VehicleTypes.CAR).setDisplayname("Jeep")
				.setPassagerSpots(java.util.List.of(new Vector(-1, 0, 1)));
		// VehicleTypesTest sees the vehicle file written only after a tick, so the lookup below
		// comes after it.
		BukkitRunnable.tick();

		AbstractVehicle jeep = QualityArmoryVehicles.getVehicle("JEEP");
		// A null owner leaves the jeep unowned, so with the default config boarding makes the
		// player its owner.
		VehicleEntity ve = QualityArmoryVehicles.spawnVehicle(jeep, new Location(world, 12, 64, 10), null);
		QualityArmoryVehicles.addPlayerToCar(ve, player);

		System.out.println("type found by name: " + jeep.getName() + " (" + jeep.getDisplayname() + ", id "
				+ jeep.getItemData() + ")");
		// No driver seat offset was set, so the model is the driver seat and stands at the spawn
		// point, printing 12 and 10.
		System.out.println("vehicle: " + ve.getModelArmorstand().getCustomName() + " at "
				+ ve.getDriverSeat().getLocation().getX() + "," + ve.getDriverSeat().getLocation().getZ());
		System.out.println("driver seat holds the player: " + (ve.getDriverSeat().getPassenger() == player));
		System.out.println("owner is the player: " + player.getUniqueId().equals(ve.getOwner()));
		System.out.println("messages: " + player.messages);
	}
}
