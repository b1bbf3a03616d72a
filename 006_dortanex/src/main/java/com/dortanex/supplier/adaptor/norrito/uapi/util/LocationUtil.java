package com.dortanex.supplier.adaptor.norrito.uapi.util;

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

/**
 * Builds the location to supplier code map for a vehicle hire request against the depot service,
 * scoped to the Norrito supplier.
 */
public class LocationUtil
{    
    public static Map<String, String> getSupplierCodeForLocation(final VehicleHire requested,
            final VehicleHireDepots vehicleHireDepots)
    {
               	
        // load assigned service provider uris per location
        final Map<String, Location> locationUris = new HashMap<String, Location>();
        // Keyed by URI, so when pick-up and drop-off share a URI they collapse to one entry and
        // only one lookup is made.
        locationUris.put(requested.getFrom().getUri(), requested.getFrom());
        locationUris.put(requested.getTo().getUri(), requested.getTo());

        // load service provider uris to supplier codes
        final Map<String, String> locationSupplierCodeMap = new HashMap<String, String>();
        int resolvedLocationCount = 0;
        for (Location location : locationUris.values())
        {
            // A lookup that throws UnknownSupplier yields an empty list here, so that location
            // simply adds no codes.
            final List<VehicleHireDepotSupplierInfo> supplierInfos =
                getVehicleHireDepotSupplierInfos(vehicleHireDepots, location);
            if (!supplierInfos.isEmpty())
            {
                resolvedLocationCount++;
            }
            for (VehicleHireDepotSupplierInfo vehicleHireDepotSupplierInfo : supplierInfos)
            {
                // Keyed by depot URI, so duplicate depots returned for both locations overwrite
                // rather than add.
                locationSupplierCodeMap.put(vehicleHireDepotSupplierInfo.getVehicleHireDepotUri(),
                        vehicleHireDepotSupplierInfo.getSupplierCode());
            }
        }

        // verify all locations found a supplier code
        if (locationUris.size() != resolvedLocationCount)
        {
            // not all locations were found
            locationSupplierCodeMap.clear();
        }

        // Either codes for every distinct location or an empty map; callers treat empty as "not all
        // locations resolved".
        return locationSupplierCodeMap;
    }
    
    /**
    * Get the vehicle hire depot supplier infos for the Norrito adaptor
    * @param vehicleHireDepots  service used to get supplier codes for a location
    * @param location  the TransIT location
    * @return the vehicle hire depot supplier info business objects from invoking getSupplierCodesForLocation
    */
    private static List<VehicleHireDepotSupplierInfo> getVehicleHireDepotSupplierInfos(
            final VehicleHireDepots vehicleHireDepots, final Location location)
    {
    
        GetSupplierCodesForLocationRequest getSupplierCodesForLocationRequest  =
            new GetSupplierCodesForLocationRequest();

        // Every request is scoped to this supplier URI; the operating service provider comes from
        // the location itself.
        getSupplierCodesForLocationRequest.setSupplierUri("http://www.norrito.com/uapi");
        getSupplierCodesForLocationRequest.setLocationUri(location.getUri());
        getSupplierCodesForLocationRequest.setServiceProviderUri(location.getOperatedBy());
        try
        {
            return vehicleHireDepots.getSupplierCodesForLocation(getSupplierCodesForLocationRequest).getVehicleHireDepotSupplierInfo();
        }
        catch (UnknownSupplier unknownSupplier)
        {
                // Logged and swallowed so one unknown supplier leads to an empty result rather
                // than a failed request.
                logger.log(Level.SEVERE,  
                        "An unknown car supplier was requested in Norrito Adapter", unknownSupplier);
        }

        return new ArrayList<VehicleHireDepotSupplierInfo>();
    }  
    
    private static final Logger logger = Logger.getLogger(LocationUtil.class.getName());
}
