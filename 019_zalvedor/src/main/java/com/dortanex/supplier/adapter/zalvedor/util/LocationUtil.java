package com.dortanex.supplier.adapter.zalvedor.util;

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

    /**
     * Maps the pick-up and drop-off locations of a vehicle hire to the supplier specific location codes,
     * using the {@link com.dortanex.vehicle.hire.depots.VehicleHireDepotSupplierInfo} of each location
     *
     * @param requested the VehicleHire whose locations need to be converted
     * @param vehicleHireDepots the service that handles the location mapping
     * @return a map of vehicle hire depot uri to supplier code, empty if not every location could be resolved
     */
    public static Map<String, String> getSupplierCodeForLocation(VehicleHire requested, VehicleHireDepots vehicleHireDepots) {
        // The map is keyed by URI, so a hire with the same pick-up and drop-off location needs
        // only one lookup and one code.
        Map<String, Location> locationUris = new HashMap<>();

        locationUris.put(requested.getFrom().getUri(), requested.getFrom());
        locationUris.put(requested.getTo().getUri(), requested.getTo());

        Map<String, String> locationSupplierCodeMap = new HashMap<>();
        boolean everyLocationResolved = true;
        // Each distinct location costs one remote call to the depot service.
        for (Location location : locationUris.values()) {
            List<VehicleHireDepotSupplierInfo> infoUris = getVehicleHireDepotSupplierInfos(vehicleHireDepots, location);
            if (infoUris.isEmpty())
                everyLocationResolved = false;

            for (VehicleHireDepotSupplierInfo vehicleHireDepotSupplierInfo : infoUris) {
                // Results are keyed by depot URI, and a later entry for the same URI replaces the
                // earlier one.
                locationSupplierCodeMap.put(vehicleHireDepotSupplierInfo.getVehicleHireDepotUri(), vehicleHireDepotSupplierInfo.getSupplierCode());
            }
        }

        // a partial mapping is treated as no mapping at all
        if (!everyLocationResolved)
            locationSupplierCodeMap.clear();

        return locationSupplierCodeMap;
    }

    /**
     * Asks the depot service for the Zalvedor codes of one location; an unknown supplier gives an
     * empty list, not an exception.
     */
    private static List<VehicleHireDepotSupplierInfo> getVehicleHireDepotSupplierInfos(VehicleHireDepots vehicleHireDepots, Location location) {
        GetSupplierCodesForLocationRequest getSupplierCodesForLocationRequest = new GetSupplierCodesForLocationRequest();
        // The supplier URI is fixed, so this lookup serves only this adapter.
        getSupplierCodesForLocationRequest.setSupplierUri("http://www.zalvedor.co.za");
        getSupplierCodesForLocationRequest.setLocationUri(location.getUri());

        try {
            return vehicleHireDepots.getSupplierCodesForLocation(getSupplierCodesForLocationRequest).getVehicleHireDepotSupplierInfo();
        } catch (UnknownSupplier unknownSupplier) {
            logger.log(Level.SEVERE, "An unknown car supplier was requested in Zalvedor Adapter", unknownSupplier);
            return new ArrayList<>();
        }
    }
}
