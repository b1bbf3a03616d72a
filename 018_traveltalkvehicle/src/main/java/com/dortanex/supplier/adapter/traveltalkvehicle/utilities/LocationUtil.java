/*
 * Looks up depot supplier codes for the pickup and drop-off locations of a vehicle hire through
 * the depot SOAP service. The two locations are keyed by URI, so a hire that starts and ends at
 * the same URI is queried once. Results are merged into one map from depot URI to supplier code.
 * If any location returns nothing, the whole result is an empty map.
 */
package com.dortanex.supplier.adapter.traveltalkvehicle.utilities;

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

	public static Map<String, String> getSupplierCodeForLocation(VehicleHire requested, VehicleHireDepots vehicleHireDepots) {
		Map<String, Location> locationUris = new HashMap<String, Location>();
		locationUris.put(requested.getFrom().getUri(), requested.getFrom());
		locationUris.put(requested.getTo().getUri(), requested.getTo());

		Map<String, String> locationSupplierCodeMap = new HashMap<String, String>();

		for (Location location : locationUris.values()) {
			List<VehicleHireDepotSupplierInfo> vehicleHireDepotSupplierInfos = getVehicleHireDepotSupplierInfos(vehicleHireDepots, location);
			if (vehicleHireDepotSupplierInfos.isEmpty()) {
				// Discards codes already gathered for the other location, so callers get all
				// locations or none.
				return new HashMap<String, String>();
			}
			for (VehicleHireDepotSupplierInfo vehicleHireDepotSupplierInfo : vehicleHireDepotSupplierInfos) {
				// A depot URI returned for both locations keeps the code seen last.
				locationSupplierCodeMap.put(vehicleHireDepotSupplierInfo.getVehicleHireDepotUri(), vehicleHireDepotSupplierInfo.getSupplierCode());
			}
		}

		return locationSupplierCodeMap;
	}

	private static List<VehicleHireDepotSupplierInfo> getVehicleHireDepotSupplierInfos(VehicleHireDepots vehicleHireDepots, Location location) {
		GetSupplierCodesForLocationRequest getSupplierCodesForLocationRequest = new GetSupplierCodesForLocationRequest();
		// The supplier URI is fixed; only the location and its operator vary per request.
		getSupplierCodesForLocationRequest.setSupplierUri("http://www.dornefen.com/cars");
		getSupplierCodesForLocationRequest.setLocationUri(location.getUri());
		getSupplierCodesForLocationRequest.setServiceProviderUri(location.getOperatedBy());
		try {
			return vehicleHireDepots.getSupplierCodesForLocation(getSupplierCodesForLocationRequest).getVehicleHireDepotSupplierInfo();
		} catch (UnknownSupplier unknownSupplier) {
			logger.log(Level.SEVERE, "An unknown car supplier was requested in Taveltalk Adapter", unknownSupplier);
		}
		return new ArrayList<VehicleHireDepotSupplierInfo>();
	}

	private final static Logger logger = Logger.getLogger(LocationUtil.class.getName());
}
