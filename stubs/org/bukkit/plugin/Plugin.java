// Stand-in for the Bukkit server API: only what this plug-in, its example and its tests call.
package org.bukkit.plugin;

import java.io.File;

public interface Plugin {
	File getDataFolder();

	void onEnable();
}
