/*
 * Builds a vehicle URI by appending the given id to a fixed prefix with no separator or escaping,
 * so a null id gives the prefix followed by "null".
 */
package com.dortanex.supplier.adapter.firstcar.availability;

public class VehicleURIUtility {
    private static final String URI_PREFIX = "http://www.nordalix.co.za/vehicle/";

    
    public static String generateVehicleUri(String id) {
        return URI_PREFIX + id;
    }
}
