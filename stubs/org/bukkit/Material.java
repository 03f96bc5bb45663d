// Stand-in for the Bukkit server API: only what this plug-in, its example and its tests call.
package org.bukkit;

public enum Material {
	DIAMOND_AXE, DIAMOND_HOE
}
