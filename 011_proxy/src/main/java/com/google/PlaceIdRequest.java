package com.google;

/**
 * Asks for the places near a location.
 */
public class PlaceIdRequest {

	/**
	 * Nothing in this class sets it, so a new instance holds null.
	 */
	private GoogleLocation location;

	public GoogleLocation getLocation() {
		return location;
	}
}
