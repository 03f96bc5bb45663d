// Stand-in for the Bukkit server API: only what this plug-in, its example and its tests call.
package org.bukkit.entity;

import org.bukkit.Location;
import org.bukkit.inventory.ItemStack;
import org.bukkit.util.EulerAngle;

public class ArmorStand extends LivingEntity {
	private boolean small, visible = true;
	private ItemStack helmet;
	private EulerAngle headPose = new EulerAngle(0, 0, 0);

	public ArmorStand(Location location) {
		super(EntityType.ARMOR_STAND, location);
	}

	public boolean isSmall() {
		return small;
	}

	public void setSmall(boolean small) {
		this.small = small;
	}

	public boolean isVisible() {
		return visible;
	}

	public void setVisible(boolean visible) {
		this.visible = visible;
	}

	public ItemStack getHelmet() {
		return helmet;
	}

	public void setHelmet(ItemStack helmet) {
		this.helmet = helmet;
	}

	public EulerAngle getHeadPose() {
		return headPose;
	}

	public void setHeadPose(EulerAngle headPose) {
		this.headPose = headPose;
	}
}
