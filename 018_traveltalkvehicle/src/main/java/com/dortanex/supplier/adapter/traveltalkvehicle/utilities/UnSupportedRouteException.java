/*
 * Checked exception with no message or cause, marking an unsupported route.
 */
package com.dortanex.supplier.adapter.traveltalkvehicle.utilities;

public class UnSupportedRouteException extends Exception {

	public UnSupportedRouteException() {
		super();
	}
}
