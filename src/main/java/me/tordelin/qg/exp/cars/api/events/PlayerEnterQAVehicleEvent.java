/*
 * Carries a player's entry into a vehicle to listeners, who may cancel it; EnterVehicleTest shows
 * a cancelled entry seats nobody and sets no owner.
 */
package me.tordelin.qg.exp.cars.api.events;

import org.bukkit.entity.Player;
import org.bukkit.event.Event;
import org.bukkit.event.HandlerList;

import me.tordelin.qg.exp.cars.VehicleEntity;

public class PlayerEnterQAVehicleEvent extends Event {

	/**
	 * Bukkit finds listeners through the static getHandlerList, so it and getHandlers must return
	 * this one shared list.
	 */
	private static final HandlerList handlers = new HandlerList();
	private final VehicleEntity vehicle;
	private final Player player;
	private boolean canceled;

	public PlayerEnterQAVehicleEvent(VehicleEntity vehicle, Player player) {
		this.vehicle = vehicle;
		this.player = player;
	}

	public VehicleEntity getVehicle() {
		return vehicle;
	}

	public Player getPlayer() {
		return player;
	}

	public boolean isCanceled() {
		return canceled;
	}

	public void setCanceled(boolean canceled) {
		this.canceled = canceled;
	}

	@Override
	public HandlerList getHandlers() {
		return handlers;
	}

	public static HandlerList getHandlerList() {
		return handlers;
	}
}
