package com.google;

/**
 * One place of a nearby search (Gson bean).
 */
public class Result {

	/**
	 * Named after the JSON key place_id, because Gson maps fields by name.
	 */
	private String place_id;

	public String getPlace_id() {
		return place_id;
	}
}
