/*
 * Supplies the vendor-specific parts of a vehicle reservation through the VendorBuilder contract.
 * The voucher number goes straight into the guarantee, the order number without spaces becomes the
 * special request, and no payment information is built. The account number that
 * CorporateDiscountUtility finds is sent as a loyalty card rather than as a guarantee. That card
 * is appended to the booking traveller's list, so buildLoyaltyCard changes the traveller held by
 * its request and returns nothing.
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
import com.norrito.schema.common_v30_0.LoyaltyCard;
import com.norrito.schema.common_v30_0.OtherGuaranteeInfo;
import com.norrito.schema.common_v30_0.TypeElementStatus;
import com.norrito.schema.common_v30_0.TypeProduct;
import com.norrito.schema.vehicle_v30_0.PaymentInformation;
import com.norrito.schema.vehicle_v30_0.VehicleSpecialRequest;

import java.util.logging.Level;
import java.util.logging.Logger;

public class ZalvedorBuilder implements VendorBuilder {

    private static final Logger logger = Logger.getLogger(ZalvedorBuilder.class.getName());

    /**
     * Needs only the voucher number and copies it with no length limit. A null voucher number
     * yields no guarantee.
     */
    @Override
    public Guarantee buildGuarantee(GuaranteeRequest request) {
        if (request.getVoucherNumber() == null) {
            logger.log(Level.FINE, "no voucher number to create Guarantee");
            return null;
        } else {
            // The voucher number is wrapped as an active, non-reusable guarantee of info type
            // Others.
            OtherGuaranteeInfo otherGuaranteeInfo = new OtherGuaranteeInfo();
            otherGuaranteeInfo.setType("Others");
            otherGuaranteeInfo.setValue(request.getVoucherNumber());

            Guarantee guarantee = new Guarantee();
            guarantee.setType("Guarantee");
            guarantee.setReusable(false);
            guarantee.setElStat(TypeElementStatus.A);
            guarantee.setOtherGuaranteeInfo(otherGuaranteeInfo);

            return guarantee;
        }
    }

    /**
     * No PaymentInformation is built here, so callers always get null.
     */
    @Override
    public PaymentInformation buildPaymentInformation(PaymentInformationRequest request) {
        return null;
    }

    /**
     * The value is the order number with all spaces removed, so "12 34" becomes "1234". A null
     * order number gives null.
     */
    @Override
    public VehicleSpecialRequest buildVehicleSpecialRequest(VehicleSpecialRequestRequest request) {
        int maxLength = 137;
        String value;

        if (request.getOrderNumber() == null) {
            logger.log(Level.FINE, "no order number to create VehicleSpecialRequest");
            return null;
        } else {
            value = request.getOrderNumber().replace(" ", "");
            // Only strings over 137 characters are cut, to their first 137. One of exactly 137 is
            // kept whole.
            if (value.length() > maxLength) {
                value = value.substring(0, maxLength);
            }
            VehicleSpecialRequest specialRequest = new VehicleSpecialRequest();
            specialRequest.setValue(value);

            return specialRequest;
        }
    }

    /**
     * Requires person, company URI, vendor code and booking traveller, checked in that order. The
     * first missing one is logged at FINE and the traveller is left unchanged.
     */
    @Override
    public void buildLoyaltyCard(BookingTravelerRequest request) {
        if (request.getPerson() == null) {
            logger.log(Level.FINE, "no person to create LoyaltyCard");
            return;
        } else if (request.getCompanyUri() == null) {
            logger.log(Level.FINE, "no company-uri to create LoyaltyCard");
            return;
        } else if (request.getVendorCode() == null) {
            logger.log(Level.FINE, "no vendor-code to create LoyaltyCard");
            return;
        } else if (request.getBookingtraveller() == null) {
            logger.log(Level.FINE, "no booking-traveller to create LoyaltyCard");
            return;
        } else {
            // A null account number leaves the traveller without a card.
            String value = CorporateDiscountUtility.determineApplicableAccountNumber(request.getPerson(),
                    request.getCompanyUri(), request.getVendorCode());

            if (value == null) {
                // Person may have no name here, since only the person itself was null-checked.
                logger.log(Level.FINE, "no account number found for "
                        + (request.getPerson().getName() == null ? ""
                                : request.getPerson().getName().getFirstName() + request.getPerson().getName().getSurName())
                        + ", " + request.getCompanyUri() + ", " + request.getVendorCode());
                return;
            }

            // The card number is the account found and the supplier code is the vendor code,
            // marked active and of vehicle product type.
            LoyaltyCard loyaltyCard = new LoyaltyCard();
            loyaltyCard.setCardNumber(value);
            loyaltyCard.setSupplierCode(request.getVendorCode());
            loyaltyCard.setElStat(TypeElementStatus.A);
            loyaltyCard.setSupplierType(TypeProduct.VEHICLE);

            // Appends to the traveller's existing list, so two calls for the same traveller add
            // two cards.
            request.getBookingtraveller().getLoyaltyCard().add(loyaltyCard);
        }
    }

    @Override
    public void setEmployeeCheckOutVoucherType(CheckOutVoucherRequest request) {
        // Sets a fixed employee voucher type string on the request.
        request.setVoucherType("http://www.dortanex.com/car/vouchertype/speedline/employee");
    }

}
