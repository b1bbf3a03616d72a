package com.google;

/**
 * A Google place, by its place_id.
 */
public class PlaceId {

	/**
	 * Set only by the constructor; the class has no setter.
	 */
	private String placeId;

	public PlaceId(String placeId) {
		this.placeId = placeId;
	}

	public String getPlaceId() {
		return placeId;
	}
}
