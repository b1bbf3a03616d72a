/*
 * Checked exception thrown when no suburb is stored under a requested id.
 */
package com.dortanex.supplier.adapter.drataza.location.geometry;

public class NoSuchSuburbException extends Exception {
	public NoSuchSuburbException() {
		super();
	}
	public NoSuchSuburbException(String message) {
		super(message);
	}
}
