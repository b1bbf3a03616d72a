/*
 * Input for VendorBuilder.buildVehicleSpecialRequest, carrying an order number, a
 * CompanyCostAllocation and a VehicleCreateReservationReq. Fields start null and the accessors
 * store and return references only.
 */
package com.dortanex.supplier.adaptor.norrito.uapi.booking.util.builder.vehicle.vendor;

import com.dortanex.transit._2008a.corporate.CompanyCostAllocation;
import com.norrito.schema.universal_v30_0.VehicleCreateReservationReq;

public class VehicleSpecialRequestRequest {

	private String orderNumber;
	private CompanyCostAllocation companyCostAllocation;
	/**
	 * Only the reference is kept, so a builder reading this sees the caller's own request object,
	 * and any changes the builder makes to it reach that object too.
	 */
	private VehicleCreateReservationReq vehicleCreateReservationReq;

	public void setOrderNumber(String orderNumber) {
		this.orderNumber = orderNumber;
	}

	public void setCompanyCostAllocation(CompanyCostAllocation companyCostAllocation) {
		this.companyCostAllocation = companyCostAllocation;
	}

	public void setVehicleCreateReservationReq(VehicleCreateReservationReq vehicleCreateReservationReq) {
		this.vehicleCreateReservationReq = vehicleCreateReservationReq;
	}

	public String getOrderNumber() {
		return orderNumber;
	}

	public CompanyCostAllocation getCompanyCostAllocation() {
		return companyCostAllocation;
	}

	public VehicleCreateReservationReq getVehicleCreateReservationReq() {
		return vehicleCreateReservationReq;
	}
}
