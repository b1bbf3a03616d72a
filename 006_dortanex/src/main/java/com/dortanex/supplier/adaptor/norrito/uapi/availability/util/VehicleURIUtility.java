package com.dortanex.supplier.adaptor.norrito.uapi.availability.util;

/**
 * Builds vehicle URIs under a fixed Norrito prefix.
 */
public class VehicleURIUtility {

    private static final String URI_PREFIX = "http://www.norrito.com/uapi/vehicle/";

    public static String generateVehicleUri(String ref) {
        // The ref is appended as given with no encoding, so a null ref becomes the text "null".
        return URI_PREFIX + ref;
    }

}
