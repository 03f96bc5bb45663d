/*
 * Enables the plug-in: stores the instance, writes config.yml if none exists, and copies three
 * settings into static fields, each field's current value serving as the default when its key is
 * absent.
 */
package me.tordelin.qg.exp.cars;

import org.bukkit.plugin.java.JavaPlugin;

public class Main extends JavaPlugin {

	public static Main instance;

	@Override
	public void onEnable() {
		instance = this;
		saveDefaultConfig();
		ExpansionHandler.requirePermissionToDrive = getConfig().getBoolean("requirePermissionToDrive",
				ExpansionHandler.requirePermissionToDrive);
		ExpansionHandler.setOwnerIfNoneExist = getConfig().getBoolean("setOwnerIfNoneExist",
				ExpansionHandler.setOwnerIfNoneExist);
		MessagesConfig.MESSAGE_NOW_OWN_CAR = getConfig().getString("messageNowOwnCar",
				MessagesConfig.MESSAGE_NOW_OWN_CAR);
	}
}
