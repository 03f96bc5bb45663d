package me.tordelin.qg.exp.cars;

import org.bukkit.Material;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;

import me.tordelin.qg.exp.cars.baseclasses.AbstractVehicle;

public class ItemFact {

	public static ItemStack getCarItem(AbstractVehicle type) {
		return getCarItem(type, type.getMaterial(), type.getItemData());
	}

	// The item's durability is the vehicle's id. type is null for an id nobody registered; the
	// item then carries no name.
	public static ItemStack getCarItem(AbstractVehicle type, Material material, int id) {
		ItemStack item = new ItemStack(material, 1, (short) id);
		if (type != null) {
			ItemMeta meta = item.getItemMeta();
			meta.setDisplayName(type.getDisplayname());
			item.setItemMeta(meta);
		}
		return item;
	}
}
