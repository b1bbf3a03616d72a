/*
 * Builds a Universal Record modify request that adds fixed and trip-derived remarks to a booking,
 * and does so only for trip enrichment. enrichBooking assembles one modify command that holds one
 * add block. The getOrder and getPaymentResponsibility helpers read the optional order and cost
 * centre from the created trip and return null when either is absent, which makes enrichBooking
 * skip the matching remarks. The customer code stored at construction goes into one remark on
 * every enriched booking.
 */
package com.dortanex.supplier.adaptor.norrito.uapi.enrichment.action.shared;

import com.dortanex.supplier.adaptor.norrito.uapi.enrichment.EnrichBookingRequest;
import com.dortanex.supplier.adaptor.norrito.uapi.enrichment.EnrichPaymentRequest;
import com.dortanex.supplier.adaptor.norrito.uapi.enrichment.EnrichmentAction;
import com.dortanex.supplier.adaptor.norrito.uapi.util.CommonFunctions;
import com.dortanex.transit._2008a.corporate.Order;
import com.norrito.schema.common_v30_0.AccountingRemark;
import com.norrito.schema.common_v30_0.GeneralRemark;
import com.norrito.schema.common_v30_0.TypeElementStatus;
import com.norrito.schema.universal_v30_0.UniversalAdd;
import com.norrito.schema.universal_v30_0.UniversalModifyCmd;
import com.norrito.schema.universal_v30_0.UniversalRecordModifyReq;

import java.util.logging.Level;
import java.util.logging.Logger;

/**
 * Holds one customer code per instance; enrichBooking reads the field on each call, so a later
 * setCustomerCode call changes the remark written by the next enrichment.
 */
public class TourvestGalileoEnricher implements EnrichmentAction {

    public TourvestGalileoEnricher(String tourvestGalileoCustomerCode) {
       setCustomerCode(tourvestGalileoCustomerCode);
    }

    @Override
    public UniversalRecordModifyReq enrichBooking(EnrichBookingRequest enrichBookingRequest) {
        // Only TRIP requests are enriched; any other type falls to the else branch, which logs and
        // throws instead of returning an empty request.
        if (enrichBookingRequest.getEnrichmentType() == EnrichBookingRequest.EnrichmentType.TRIP) {
            UniversalRecordModifyReq universalRecordModifyReq = new UniversalRecordModifyReq();
            UniversalModifyCmd universalModifyCmd = new UniversalModifyCmd();
            // Each call draws a fresh key from a random UUID, so separate requests built by the
            // same enricher get separate command keys.
            universalModifyCmd.setKey(CommonFunctions.generateBase64EncodedUUID());
            UniversalAdd universalAdd = new UniversalAdd();
            // Create and add accounting remark (INV1)
            AccountingRemark accountingRemark = new AccountingRemark();
            // Every accounting remark here uses category FT and GDS type Other and differs only in
            // its data. They are added in this fixed order: five unconditional remarks, then up to
            // two conditional ones.
            accountingRemark.setCategory("FT");
            accountingRemark.setTypeInGds("Other");
            accountingRemark.setRemarkData("INV1");
            universalAdd.getAccountingRemark().add(accountingRemark);
            // Create and add accounting remark (BR + agency)
            accountingRemark = new AccountingRemark();
            accountingRemark.setCategory("FT");
            accountingRemark.setTypeInGds("Other");
            // The agency value is appended with no separator, so agency ABC gives BRABC.
            accountingRemark.setRemarkData("BR"+enrichBookingRequest.getAgency());
            universalAdd.getAccountingRemark().add(accountingRemark);
            // Create and add accounting remark (BAMOELESTH)
            accountingRemark = new AccountingRemark();
            accountingRemark.setCategory("FT");
            accountingRemark.setTypeInGds("Other");
            accountingRemark.setRemarkData("BAMOELESTH");
            universalAdd.getAccountingRemark().add(accountingRemark);
            // Create and add accounting remark (SA- + customer code)
            accountingRemark = new AccountingRemark();
            accountingRemark.setCategory("FT");
            accountingRemark.setTypeInGds("Other");
            // Uses the code passed to the constructor or to the latest setCustomerCode call; for
            // code X1 this writes SA-X1.
            accountingRemark.setRemarkData("SA-"+customerCode);
            universalAdd.getAccountingRemark().add(accountingRemark);
            // Create and add accounting remark (SCHNOT)
            accountingRemark = new AccountingRemark();
            accountingRemark.setCategory("FT");
            accountingRemark.setTypeInGds("Other");
            accountingRemark.setRemarkData("SCHNOT");
            universalAdd.getAccountingRemark().add(accountingRemark);
            // Order Number
            Order order = getOrder(enrichBookingRequest);
            // Both the order accounting remark and the general remark need an order to be present.
            // For order number 123 and company C1 they read CRM/ORDER-123 and Order number 123
            // (for company C1).
            if (order != null) {
                accountingRemark = new AccountingRemark();
                accountingRemark.setCategory("FT");
                accountingRemark.setTypeInGds("Other");
                accountingRemark.setRemarkData("CRM/ORDER-"+order.getOrderNumber());
                universalAdd.getAccountingRemark().add(accountingRemark);
                // Create and add general remark
                GeneralRemark generalRemark = new GeneralRemark();
                generalRemark.setTypeInGds("Basic");
                generalRemark.setElStat(TypeElementStatus.A);
                generalRemark.setRemarkData("Order number "+ order.getOrderNumber()+" (for company "+order.getCompany()+")");
                universalAdd.getGeneralRemark().add(generalRemark);
            }
            // Cost Centre
            String paymentResponsibility = getPaymentResponsibility(enrichBookingRequest);
            // A trip with no cost centre, or with an unnamed one, gets no cost remark. The request
            // then carries six accounting remarks when an order exists and five when none does.
            if (paymentResponsibility != null) {
                accountingRemark = new AccountingRemark();
                accountingRemark.setCategory("FT");
                accountingRemark.setTypeInGds("Other");
                accountingRemark.setRemarkData("CRM/COST-"+paymentResponsibility);
                universalAdd.getAccountingRemark().add(accountingRemark);
            }
            universalModifyCmd.setUniversalAdd(universalAdd);
            universalRecordModifyReq.getUniversalModifyCmd().add(universalModifyCmd);
            return universalRecordModifyReq;
        } else {
            logger.log(Level.WARNING, "No enrichment is present for Enrichment Type: "+enrichBookingRequest.getEnrichmentType());
            // The exception propagates to the caller; no partial request is returned for
            // unsupported types.
            throw new RuntimeException("No enrichment is present for Enrichment Type: "+enrichBookingRequest.getEnrichmentType());
        }
    }

    @Override
    public UniversalRecordModifyReq enrichPayment(EnrichPaymentRequest enrichPaymentRequest) {
        // Not Implemented
        return null;
    }

    /**
     * Walks from trip to cost centre to name with a null check at each step, so a missing link
     * yields null rather than a NullPointerException.
     */
    private String getPaymentResponsibility(EnrichBookingRequest enrichBookingRequest) {
        if (enrichBookingRequest.getTripCreated() != null && enrichBookingRequest.getTripCreated().getCostCentre() != null && enrichBookingRequest.getTripCreated().getCostCentre().getName() != null) {
            return enrichBookingRequest.getTripCreated().getCostCentre().getName();
        } else {
            return null;
        }
    }

    /**
     * Returns the created trip's order, or null when either the trip or its order is absent.
     */
    private Order getOrder(EnrichBookingRequest enrichBookingRequest) {
        if (enrichBookingRequest.getTripCreated() != null && enrichBookingRequest.getTripCreated().getOrder() != null) {
            return enrichBookingRequest.getTripCreated().getOrder();
        } else {
            return null;
        }
    }

    public void setCustomerCode(String customerCode) {
        this.customerCode = customerCode;
    }

    public String getCustomerCode() {
        return customerCode;
    }

    private static final Logger logger = Logger.getLogger(TourvestGalileoEnricher.class.getName());
    private String customerCode;
}
