package com.google;

/**
 * A position in decimal degrees.
 */
public class GoogleLocation {

	/**
	 * There are no setters here; both values are 0.0 unless filled in elsewhere.
	 */
	private double lat;
	private double lng;

	public double getLat() {
		return lat;
	}

	public double getLng() {
		return lng;
	}
}
