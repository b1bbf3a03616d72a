/*
 * Result holder for vehicle reservation building, keyed by a service string: one map from each key
 * to its VehicleCreateReservationReq and one from each key to a voucher number. Both maps start as
 * empty HashMaps, so the no-argument constructor yields a usable, empty result.
 */
package com.dortanex.supplier.adaptor.norrito.uapi.booking.util.builder.vehicle;

import com.norrito.schema.universal_v30_0.VehicleCreateReservationReq;

import java.util.HashMap;
import java.util.Map;

/**
 *Vehicle reservation response
 *
 */
public class VehicleReservationBuilderResponse {


	/**
	 * The one-argument constructor replaces this default with the given map, so passing null
	 * leaves it null.
	 */
	HashMap<String, VehicleCreateReservationReq> serviceToVehicleCreateReservationReq = new HashMap<>();
	/**
	 * No setter exists; callers fill it with put on the reference returned by
	 * getServiceToVoucherNumber.
	 */
	Map<String,String> serviceToVoucherNumber = new HashMap<>();

	public VehicleReservationBuilderResponse(HashMap<String, VehicleCreateReservationReq> serviceToVehicleCreateReservationReq)
	{
		this.serviceToVehicleCreateReservationReq = serviceToVehicleCreateReservationReq;
	}

	public VehicleReservationBuilderResponse() {
		//Empty constructor
	}

	/**
	 * @return the serviceToVehicleCreateReservationReq
	 */
	public HashMap<String, VehicleCreateReservationReq> getServiceToVehicleCreateReservationReq() {
		return serviceToVehicleCreateReservationReq;
	}

	/**
	 * @param serviceToVehicleCreateReservationReq the serviceToVehicleCreateReservationReq
	 */
	public void setServiceToVehicleCreateReservationReq(
			HashMap<String, VehicleCreateReservationReq> serviceToVehicleCreateReservationReq) {
		this.serviceToVehicleCreateReservationReq = serviceToVehicleCreateReservationReq;
	}

	public Map<String, String> getServiceToVoucherNumber() {
		return serviceToVoucherNumber;
	}

}
