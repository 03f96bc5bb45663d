/*
 * Holds the message a player gets on becoming a vehicle's owner; Main may override it from
 * config.yml.
 */
package me.tordelin.qg.exp.cars;

public class MessagesConfig {

	public static String MESSAGE_NOW_OWN_CAR = "You now own this %car%.";
}
