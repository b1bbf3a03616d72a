/*
 * Supplies the vendor-specific parts of a vehicle reservation through the VendorBuilder contract.
 * The guarantee comes from the account number CorporateDiscountUtility finds, and the billing
 * reference is the voucher number cut to 20 characters. The special request packs the payment
 * responsibility name (ccn) and the order number into the room left after the lengths of elements
 * already on the reservation request. Its budget only counts the guarantee, payment information,
 * flight and discount number if they were set on that request before the call. isOneWay feeds that
 * budget, and no loyalty card is added.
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
import com.norrito.schema.universal_v30_0.VehicleCreateReservationReq;
import com.norrito.schema.vehicle_v30_0.PaymentInformation;
import com.norrito.schema.vehicle_v30_0.VehicleDateLocation;
import com.norrito.schema.vehicle_v30_0.VehicleSpecialRequest;

import java.util.logging.Level;
import java.util.logging.Logger;

public class BidvestBuilder implements VendorBuilder {

    private static final Logger logger = Logger.getLogger(BidvestBuilder.class.getName());

    /**
     * Needs person, company URI and vendor code for the account lookup. Any missing one, or a null
     * lookup result, yields null.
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
            final String value = CorporateDiscountUtility.determineApplicableAccountNumber(request.getPerson(),
                    request.getCompanyUri(), request.getVendorCode());

            if (value == null) {
                // Person may have no name here, since only the person itself was null-checked.
                logger.log(Level.FINE, "no account number found for "
                        + (request.getPerson().getName() == null ? ""
                                : request.getPerson().getName().getFirstName() + request.getPerson().getName().getSurName())
                        + ", " + request.getCompanyUri() + ", " + request.getVendorCode());
                return null;
            }

            // The account number is sent as an active, non-reusable guarantee of info type Others.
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
     * The billing reference here is the voucher number, not the order number. A null voucher
     * number gives no PaymentInformation.
     */
    @Override
    public PaymentInformation buildPaymentInformation(PaymentInformationRequest request) {
        PaymentInformation paymentInformation;

        if (request.getVoucherNumber() == null) {
            logger.log(Level.FINE, "no voucher number to create PaymentInformation");
            return null;
        } else {
            paymentInformation = new PaymentInformation();
            // A voucher number longer than 20 characters is cut to its first 20, so a 23-character
            // one is stored as 20.
            if (request.getVoucherNumber().length() > 20) {
                String voucherNumber = request.getVoucherNumber().substring(0, 20);
                logger.log(Level.FINE, "voucher number longer than 20 characters, truncating to: " + voucherNumber);
                paymentInformation.setBillingReferenceNumber(voucherNumber);
            } else {
                paymentInformation.setBillingReferenceNumber(request.getVoucherNumber());
            }
        }

        return paymentInformation;
    }

    /**
     * Builds free text within a budget of 137 minus 55 minus the length already used, that is 82
     * minus used. Returns null when any of the four checked inputs is null or when the budget is
     * under 6.
     */
    @Override
    public VehicleSpecialRequest buildVehicleSpecialRequest(VehicleSpecialRequestRequest request) {
        String description = null;
        int maxLength = 137;
        int minLength = 55;

        if (request.getOrderNumber() == null) {
            logger.log(Level.FINE, "no order number to create VehicleSpecialRequest");
            return null;
        } else if (request.getCompanyCostAllocation() == null) {
            logger.log(Level.FINE, "no CompanyCostAllocation to create VehicleSpecialRequest");
            return null;
        } else if (request.getCompanyCostAllocation().getPaymentResponsibility() == null) {
            logger.log(Level.FINE, "no PaymentResponsibility to create VehicleSpecialRequest");
            return null;
        } else if (request.getVehicleCreateReservationReq() == null) {
            logger.log(Level.FINE, "no VehicleCreateReservationReq to create VehicleSpecialRequest");
            return null;
        } else {
            // Sums the lengths of elements already present plus a fixed extra for each: billing
            // reference +3, guarantee value +5, carrier and flight number +1, discount number +4,
            // and 10 for a one-way rental. These values are read here, not created, so anything
            // set later is not counted.
            VehicleCreateReservationReq createReservationReq = request.getVehicleCreateReservationReq();
            // length already taken by the other fields of the reservation
            int length = 0;
            if (createReservationReq.getPaymentInformation() != null) {
                length = length + createReservationReq.getPaymentInformation().getBillingReferenceNumber().length()
                        + 3;
            }
            if (createReservationReq.getGuarantee() != null) {
                length = length + createReservationReq.getGuarantee().getOtherGuaranteeInfo().getValue().length()
                        + 5;
            }
            if (createReservationReq.getFlightArrivalInformation() != null) {
                length = length + createReservationReq.getFlightArrivalInformation().getCarrier().length()
                        + createReservationReq.getFlightArrivalInformation().getFlightNumber().length() + 1;
            }
            // The vehicle and its rate are read without a null check, so the reservation request
            // must carry both.
            if (createReservationReq.getVehicle().getVehicleRate().getDiscountNumber() != null) {
                length = length + createReservationReq.getVehicle().getVehicleRate().getDiscountNumber().length()
                        + 4;
            }
            if (isOneWay(createReservationReq)) {
                length = length + 10;
            }

            // Spaces are stripped before lengths are measured, so a name "AB CD" counts as 4
            // characters. The name itself must be present.
            String ccn = request.getCompanyCostAllocation().getPaymentResponsibility().getName().replace(" ", "");
            String orderNumber = request.getOrderNumber().replace(" ", "");

            // Example: with only a 10-character billing reference set, length is 13 and the budget
            // is 82 - 13 = 69.
            int sdsLength = maxLength - minLength - length;
            // Less than six means no room even for the order prefix, so the request is dropped rather
            // than sent empty.
            if (sdsLength >= 6) {
                // Uses the full form when it fits. With ccn ABCD and order 12345 the test needs
                // 5+4+4+5 = 18, so a budget of 69 gives "CCABCD ORD12345".
                if (sdsLength >= 5 + ccn.length() + 4 + orderNumber.length()) {
                    description = "CC" + ccn + " ORD" + orderNumber;
                } else if (sdsLength <= 6 + orderNumber.length()) {
                    description = "ORD" + orderNumber.substring(0, sdsLength - 6);
                } else if (sdsLength > 13 + orderNumber.length()) {
                    description = "CC" + ccn.substring(0, sdsLength - (9 + orderNumber.length())) + " ORD"
                            + orderNumber;
                } else {
                    description = "ORD" + orderNumber;
                }
            } else {
                logger.log(Level.FINE,
                        "cannot construct VehicleSpecialRequest due to invalid remainingLength: " + sdsLength);
                return null;
            }

            VehicleSpecialRequest specialRequest = new VehicleSpecialRequest();
            specialRequest.setValue(description);

            return specialRequest;
        }
    }

    @Override
    public void buildLoyaltyCard(BookingTravelerRequest request) {

    }

    /**
     * Counts the rental as one-way when the pickup and return strings differ. If any of the four
     * type or number fields is null, only the bare locations are compared. Otherwise each side is
     * location plus type value plus number, so equal locations with numbers 1 and 2 still count as
     * one-way.
     */
    private boolean isOneWay(VehicleCreateReservationReq request) {
        VehicleDateLocation date = request.getVehicleDateLocation();

        if (date.getPickupLocationType() == null || date.getPickupLocationNumber() == null
                || date.getReturnLocationType() == null || date.getReturnLocationNumber() == null) {
            return !date.getPickupLocation().equals(date.getReturnLocation());
        } else {
            String pickupLocation = date.getPickupLocation() + date.getPickupLocationType().value()
                    + date.getPickupLocationNumber();
            String returnLocation = date.getReturnLocation() + date.getReturnLocationType().value()
                    + date.getReturnLocationNumber();
            return !pickupLocation.equals(returnLocation);
        }
    }

    /**
     * Sets this builder's own fixed voucher type string on the request.
     */
    @Override
    public void setEmployeeCheckOutVoucherType(CheckOutVoucherRequest request) {
        request.setVoucherType("http://www.dortanex.com/car/bidvest/voucher");
    }

}
