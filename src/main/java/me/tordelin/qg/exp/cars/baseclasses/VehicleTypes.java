/*
 * The vehicle kinds, each of which VehicleLoader maps to its own abstract class.
 */
package me.tordelin.qg.exp.cars.baseclasses;

public enum VehicleTypes {
	CAR, BOAT, HELICOPTER, PLANE, TRAIN
}
