/*
 * Builds a vehicle URI by appending the given reference unchanged to a fixed prefix.
 */
package com.dortanex.supplier.adapter.traveltalkvehicle.availability;

public class VehicleURIUtility {

    private static final String URI_PREFIX = "http://www.vehicle-catalog.example/vehicle/";

    public static String generateVehicleUri(String ref) {
        return URI_PREFIX + ref;
    }

}
