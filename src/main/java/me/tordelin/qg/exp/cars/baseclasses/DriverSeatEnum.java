/*
 * Driver seat heights; the tests see FLOOR_0 spawn a turtle and the others armor stands.
 */
package me.tordelin.qg.exp.cars.baseclasses;

public enum DriverSeatEnum {
	FLOOR_0, ONE_1, TWO_2
}
