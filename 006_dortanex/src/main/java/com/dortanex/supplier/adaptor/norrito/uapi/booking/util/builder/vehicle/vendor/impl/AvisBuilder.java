/*
 * Supplies the vendor-specific parts of a vehicle reservation through the VendorBuilder contract.
 * The guarantee carries the account number that CorporateDiscountUtility finds for the person,
 * company URI and vendor code. The payment information carries the order number, cut to 20
 * characters, as its billing reference. No special request or loyalty card is produced, and
 * setEmployeeCheckOutVoucherType puts a fixed voucher type on the request. buildGuarantee and
 * buildPaymentInformation return null instead of throwing when a value they read from the request
 * is null.
 */
package com.dortanex.supplier.adaptor.norrito.uapi.booking.util.builder.vehicle.vendor.impl;

import com.dortanex.supplier.adaptor.norrito.uapi.booking.util.builder.vehicle.vendor.BookingTravelerRequest;
import com.dortanex.supplier.adaptor.norrito.uapi.booking.util.builder.vehicle.vendor.GuaranteeRequest;
import com.dortanex.supplier.adaptor.norrito.uapi.booking.util.builder.vehicle.vendor.PaymentInformationRequest;
import com.dortanex.supplier.adaptor.norrito.uapi.booking.util.builder.vehicle.vendor.VehicleSpecialRequestRequest;
import com.dortanex.supplier.adaptor.norrito.uapi.booking.util.builder.vehicle.vendor.VendorBuilder;
import com.dortanex.supplier.adaptor.norrito.uapi.util.CorporateDiscountUtility;
import com.dortanex.voucher.manager.CheckOutVoucherRequest;
import com.norrito.schema.common_v30_0.Guarantee;
import com.norrito.schema.common_v30_0.OtherGuaranteeInfo;
import com.norrito.schema.common_v30_0.TypeElementStatus;
import com.norrito.schema.vehicle_v30_0.PaymentInformation;
import com.norrito.schema.vehicle_v30_0.VehicleSpecialRequest;

import java.util.logging.Level;
import java.util.logging.Logger;

public class AvisBuilder implements VendorBuilder {

    private static final Logger logger = Logger.getLogger(AvisBuilder.class.getName());

    /**
     * Checks person, company URI and vendor code in that order, because the account lookup needs
     * all three. The first missing one is logged at FINE and ends the call with null.
     */
    @Override
    public Guarantee buildGuarantee(GuaranteeRequest request) {
        if (request.getPerson() == null) {
            logger.log(Level.FINE, "no person to create Guarantee");
            return null;
        } else if (request.getCompanyUri() == null) {
            logger.log(Level.FINE, "no company-uri to create Guarantee");
            return null;
        } else if (request.getVendorCode() == null) {
            logger.log(Level.FINE, "no vendor-code to create Guarantee");
            return null;
        } else {
            // The lookup result becomes the guarantee value. A null result means no account
            // applies, so no guarantee is returned.
            String value = CorporateDiscountUtility.determineApplicableAccountNumber(request.getPerson(),
                    request.getCompanyUri(), request.getVendorCode());

            if (value == null) {
                // Person may have no name here, since only the person itself was null-checked.
                logger.log(Level.FINE, "no account number found for "
                        + (request.getPerson().getName() == null ? ""
                                : request.getPerson().getName().getFirstName() + request.getPerson().getName().getSurName())
                        + ", " + request.getCompanyUri() + ", " + request.getVendorCode());
                return null;
            }

            // Wraps the account number as an active, non-reusable guarantee whose info type is the
            // string Others.
            OtherGuaranteeInfo otherGuaranteeInfo = new OtherGuaranteeInfo();
            otherGuaranteeInfo.setType("Others");
            otherGuaranteeInfo.setValue(value);

            Guarantee guarantee = new Guarantee();
            guarantee.setType("Guarantee");
            guarantee.setReusable(false);
            guarantee.setElStat(TypeElementStatus.A);
            guarantee.setOtherGuaranteeInfo(otherGuaranteeInfo);

            return guarantee;
        }
    }

    /**
     * Uses the order number as the billing reference. A null order number gives no
     * PaymentInformation at all.
     */
    @Override
    public PaymentInformation buildPaymentInformation(PaymentInformationRequest request) {
        PaymentInformation paymentInformation;

        if (request.getOrderNumber() == null) {
            logger.log(Level.FINE, "no order number to create PaymentInformation");
            return null;
        } else {
            paymentInformation = new PaymentInformation();
            // Keeps at most the first 20 characters. A 25-character order number is stored as its
            // first 20, and one of exactly 20 passes unchanged.
            if (request.getOrderNumber().length() > 20) {
                String orderNumber = request.getOrderNumber().substring(0, 20);
                logger.log(Level.FINE, "order number longer than 20 characters, truncating to: " + orderNumber);
                paymentInformation.setBillingReferenceNumber(orderNumber);
            } else {
                paymentInformation.setBillingReferenceNumber(request.getOrderNumber());
            }
        }

        return paymentInformation;
    }

    /**
     * No special request is built here, so callers get null every time.
     */
    @Override
    public VehicleSpecialRequest buildVehicleSpecialRequest(VehicleSpecialRequestRequest request) {
        return null;
    }

    /**
     * Leaves the traveller untouched, so no loyalty card is added.
     */
    @Override
    public void buildLoyaltyCard(BookingTravelerRequest request) {

    }

    /**
     * Avis shares the same employee voucher type as Zalvedor.
     */
    @Override
    public void setEmployeeCheckOutVoucherType(CheckOutVoucherRequest request) {
        // Sets a fixed employee voucher type string on the request.
        request.setVoucherType("http://www.dortanex.com/car/vouchertype/speedline/employee");
    }

}
