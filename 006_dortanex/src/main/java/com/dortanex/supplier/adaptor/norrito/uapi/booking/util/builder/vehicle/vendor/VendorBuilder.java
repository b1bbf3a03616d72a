package com.dortanex.supplier.adaptor.norrito.uapi.booking.util.builder.vehicle.vendor;

import com.dortanex.voucher.manager.CheckOutVoucherRequest;
import com.norrito.schema.common_v30_0.Guarantee;
import com.norrito.schema.vehicle_v30_0.PaymentInformation;
import com.norrito.schema.vehicle_v30_0.VehicleSpecialRequest;

/**
 * Vendors have their own reservation elements e.g. loyalty id, special request etc. and approach for each vendor differs depending on
 * the vendor, so this interface encapsulates the vendor specific parts of a vehicle reservation.
 */
public interface VendorBuilder {

	/**
	 * Called with the vendor's GuaranteeRequest; the fallback builder is returned for vendors
	 * without special handling, so callers must treat its results generically.
	 */
	Guarantee buildGuarantee(GuaranteeRequest guaranteeRequest);

	PaymentInformation buildPaymentInformation(PaymentInformationRequest paymentInformationRequest);

	/**
	 * Builds the vendor specific special request elements, e.g. order number and company cost allocation.
	 *
	 * @param vehicleSpecialRequestRequest
	 */
	VehicleSpecialRequest buildVehicleSpecialRequest(VehicleSpecialRequestRequest vehicleSpecialRequestRequest);

	/**
	 * Fills in the vendor specific loyalty card information of the booking traveller.
	 */
	void buildLoyaltyCard(BookingTravelerRequest bookingTravelerRequest);

	/**
	 * Sets the employee check out voucher sub-type.
	 *
	 * @param checkOutVoucherRequest
	 */
	void setEmployeeCheckOutVoucherType(CheckOutVoucherRequest checkOutVoucherRequest);
}
