/*
 * Checked exception a Suburbs lookup may throw for an unusable coordinate.
 */
package com.dortanex.supplier.adapter.drataza.location.geometry;

public class InvalidCoordinate extends Exception {
	public InvalidCoordinate() {
		super();
	}
	public InvalidCoordinate(String message) {
		super(message);
	}
}
