/*
 * Maps the depots of a hire's pickup and drop-off locations to supplier codes, keyed by depot URI.
 * getSupplierCodeForLocation queries the depots service once per distinct location URI through
 * getVehicleHireDepotSupplierInfos and merges every returned depot into one map. The result is all
 * or nothing: it is emptied if any location has no depot or the distinct depot count differs from
 * the location count, and it is never null.
 */
package com.dortanex.supplier.adapter.firstcar.util;

import com.dortanex.transit._2008a.Location;
import com.dortanex.transit._2008a.rental.VehicleHire;
import com.dortanex.vehicle.hire.depots.GetSupplierCodesForLocationRequest;
import com.dortanex.vehicle.hire.depots.VehicleHireDepotSupplierInfo;
import com.dortanex.vehicle.hire.depots.service.soap.UnknownSupplier;
import com.dortanex.vehicle.hire.depots.service.soap.VehicleHireDepots;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.logging.Level;
import java.util.logging.Logger;

public class LocationUtil {
    private static final Logger logger = Logger.getLogger(LocationUtil.class.getName());

    public static Map<String, String> getSupplierCodeForLocation(VehicleHire requested,
                                                                                 VehicleHireDepots vehicleHireDepots) {
        // Keyed by URI, so a return to the pickup location collapses to one entry, the service is
        // called once, and the expected depot count drops from 2 to 1.
        final Map<String, Location> locationUris = new HashMap<String, Location>();
        locationUris.put(requested.getFrom().getUri(), requested.getFrom());
        locationUris.put(requested.getTo().getUri(), requested.getTo());

        final Map<String, String> locationSupplierCodeMap = new HashMap<String, String>();
        boolean locationWithoutDepot = false;
        for (Location location : locationUris.values()) {
            List<VehicleHireDepotSupplierInfo> vehicleHireDepotSupplierInfos = getVehicleHireDepotSupplierInfos(
                    vehicleHireDepots, location);
            if (vehicleHireDepotSupplierInfos.isEmpty()) {
                locationWithoutDepot = true;
            }
            for (VehicleHireDepotSupplierInfo vehicleHireDepotSupplierInfo : vehicleHireDepotSupplierInfos) {
                // Keyed by depot URI, so with distinct from and to locations returning 2 and 1
                // depots the map holds 3 entries against 2 locations and is cleared below.
                locationSupplierCodeMap.put(vehicleHireDepotSupplierInfo.getVehicleHireDepotUri(),
                                            vehicleHireDepotSupplierInfo.getSupplierCode());
            }
        }
        // Only a complete mapping for every requested location is usable
        if (locationWithoutDepot || locationUris.size() != locationSupplierCodeMap.size()) {
            locationSupplierCodeMap.clear();
        }
        return locationSupplierCodeMap;
    }

    private static List<VehicleHireDepotSupplierInfo> getVehicleHireDepotSupplierInfos(VehicleHireDepots vehicleHireDepots,
                                                                                       Location location) {
        GetSupplierCodesForLocationRequest getSupplierCodesForLocationRequest = new GetSupplierCodesForLocationRequest();
        getSupplierCodesForLocationRequest.setSupplierUri("http://www.nordalix.co.za");
        getSupplierCodesForLocationRequest.setLocationUri(location.getUri());
        try {
            return vehicleHireDepots.getSupplierCodesForLocation(getSupplierCodesForLocationRequest)
                    .getVehicleHireDepotSupplierInfo();
        } catch (UnknownSupplier unknownSupplier) {
            logger.log(Level.SEVERE, "An unknown car supplier was requested in FirstCar Adapter", unknownSupplier);
        }
        // Reached only after UnknownSupplier; the empty list makes the caller mark this location
        // as having no depot and return an empty map.
        return new ArrayList<VehicleHireDepotSupplierInfo>();
    }
}
