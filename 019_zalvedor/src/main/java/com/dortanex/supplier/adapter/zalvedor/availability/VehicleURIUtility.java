/*
 * Builds a Zalvedor vehicle URI by appending the given vehicle type to a fixed prefix.
 */
package com.dortanex.supplier.adapter.zalvedor.availability;

public class VehicleURIUtility {
	private static final String URI_PREFIX = "http://www.zalvedor.co.za/vehicle/";

	public static String generateVehicleUri (String vehicleType) {
		return URI_PREFIX + vehicleType;
	}
}
