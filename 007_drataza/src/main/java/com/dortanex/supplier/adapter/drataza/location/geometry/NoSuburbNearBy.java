/*
 * Checked exception thrown when the nearest suburb lies beyond the requested distance.
 */
package com.dortanex.supplier.adapter.drataza.location.geometry;

public class NoSuburbNearBy extends Exception {
	public NoSuburbNearBy(String message) {
		super(message);
	}
}
