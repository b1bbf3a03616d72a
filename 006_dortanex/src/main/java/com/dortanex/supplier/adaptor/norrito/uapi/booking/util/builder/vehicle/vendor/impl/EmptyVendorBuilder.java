/*
 * Satisfies the VendorBuilder contract without any vendor-specific output. Each build method
 * returns null, and buildLoyaltyCard and setEmployeeCheckOutVoucherType do nothing. A caller using
 * it gets no guarantee, payment information or special request, and no loyalty card or voucher
 * type is set.
 */
package com.dortanex.supplier.adaptor.norrito.uapi.booking.util.builder.vehicle.vendor.impl;

import com.dortanex.supplier.adaptor.norrito.uapi.booking.util.builder.vehicle.vendor.BookingTravelerRequest;
import com.dortanex.supplier.adaptor.norrito.uapi.booking.util.builder.vehicle.vendor.GuaranteeRequest;
import com.dortanex.supplier.adaptor.norrito.uapi.booking.util.builder.vehicle.vendor.PaymentInformationRequest;
import com.dortanex.supplier.adaptor.norrito.uapi.booking.util.builder.vehicle.vendor.VehicleSpecialRequestRequest;
import com.dortanex.supplier.adaptor.norrito.uapi.booking.util.builder.vehicle.vendor.VendorBuilder;
import com.dortanex.voucher.manager.CheckOutVoucherRequest;
import com.norrito.schema.common_v30_0.Guarantee;
import com.norrito.schema.vehicle_v30_0.PaymentInformation;
import com.norrito.schema.vehicle_v30_0.VehicleSpecialRequest;

public class EmptyVendorBuilder implements VendorBuilder {

    @Override
    public Guarantee buildGuarantee(GuaranteeRequest request) {
        return null;
    }

    @Override
    public PaymentInformation buildPaymentInformation(PaymentInformationRequest request) {
        return null;
    }

    @Override
    public VehicleSpecialRequest buildVehicleSpecialRequest(VehicleSpecialRequestRequest request) {
        return null;
    }

    /**
     * Adds nothing to the traveller and does not read the request.
     */
    @Override
    public void buildLoyaltyCard(BookingTravelerRequest request) {

    }

    @Override
    public void setEmployeeCheckOutVoucherType(CheckOutVoucherRequest request) {

    }

}
