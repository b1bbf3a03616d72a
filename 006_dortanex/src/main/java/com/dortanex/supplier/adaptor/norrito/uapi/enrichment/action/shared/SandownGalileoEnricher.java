/*
 * Builds a Universal Record modify request that adds two FT accounting remarks to an existing trip
 * record, using a customer code and office number held in fields. enrichBooking handles only the
 * TRIP enrichment type: it copies version, target branch and record identifiers from the request,
 * then attaches one modify command carrying the remarks. Any other type is logged and rejected
 * with a RuntimeException. getOrderNumber supplies the order part of the first remark, and
 * enrichPayment does nothing.
 */
package com.dortanex.supplier.adaptor.norrito.uapi.enrichment.action.shared;

import com.dortanex.supplier.adaptor.norrito.uapi.enrichment.EnrichBookingRequest;
import com.dortanex.supplier.adaptor.norrito.uapi.enrichment.EnrichPaymentRequest;
import com.dortanex.supplier.adaptor.norrito.uapi.enrichment.EnrichmentAction;
import com.dortanex.supplier.adaptor.norrito.uapi.util.CommonFunctions;
import com.norrito.schema.common_v30_0.AccountingRemark;
import com.norrito.schema.common_v30_0.BillingPointOfSaleInfo;
import com.norrito.schema.universal_v30_0.RecordIdentifier;
import com.norrito.schema.universal_v30_0.UniversalAdd;
import com.norrito.schema.universal_v30_0.UniversalModifyCmd;
import com.norrito.schema.universal_v30_0.UniversalRecordModifyReq;

import java.util.logging.Level;
import java.util.logging.Logger;

/**
*
* Enrichment action that adds custom GDS accounting remarks
* to the PNR record on the booker's behalf.
*
**/
public class SandownGalileoEnricher implements EnrichmentAction {

    private static final Logger logger = Logger.getLogger(SandownGalileoEnricher.class.getName());        

    private String officeNumber;

    private String customerCode;

    /**
     * Arguments go through the public setters; the values are read on every enrichBooking call, so
     * later setter calls change the remarks of subsequent calls.
     */
    public SandownGalileoEnricher (String customerCode, String officeNumber) {
        this.setCustomerCode(customerCode);
        this.setOfficeNumber(officeNumber);
    }

    @Override
    public UniversalRecordModifyReq enrichBooking(EnrichBookingRequest request) {
       //if the enrichment type is TRIP
        if(request.getEnrichmentType() == EnrichBookingRequest.EnrichmentType.TRIP)
        {
            UniversalRecordModifyReq universalRecordModifyReq = new UniversalRecordModifyReq();
            UniversalModifyCmd universalModifyCmd = new UniversalModifyCmd();
            universalModifyCmd.setKey(CommonFunctions.generateBase64EncodedUUID());
            UniversalAdd universalAdd = new UniversalAdd();
            BillingPointOfSaleInfo billingPointOfSaleInfo = new BillingPointOfSaleInfo();
            billingPointOfSaleInfo.setOriginApplication("UAPI");
            // Version and locator are copied from the universal record so the modify request
            // targets that record; getUniversalRecord must not return null.
            universalRecordModifyReq.setVersion(request.getUniversalRecord().getVersion());
            universalRecordModifyReq.setTargetBranch(request.getBranch());
            universalRecordModifyReq.setBillingPointOfSaleInfo(billingPointOfSaleInfo);
            RecordIdentifier recordIdentifier = new RecordIdentifier();
            recordIdentifier.setUniversalLocatorCode(request.getUniversalRecord().getLocatorCode());
            // Only the first provider reservation info entry is used; the list must hold at least
            // one entry or get(0) throws.
            recordIdentifier.setProviderCode(request.getUniversalRecord().getProviderReservationInfo().get(0).getProviderCode());
            recordIdentifier.setProviderLocatorCode(request.getUniversalRecord().getProviderReservationInfo().get(0).getLocatorCode());
            universalRecordModifyReq.setRecordIdentifier(recordIdentifier);
            logger.log(Level.FINER,"Adding DI entries to message");
            //Add AccountingRemark "/C_customercode/_Rofficenumber/_Oorder number FT*"
            AccountingRemark accountingRemark = new AccountingRemark();
            accountingRemark.setCategory("FT");
            accountingRemark.setTypeInGds("Other");
            // Example: customer code "ABC", office "12" and order "9876" give "/CABC/R12/O9876";
            // with no order number the remark ends in "/O".
            accountingRemark.setRemarkData("/C"+getCustomerCode()+"/R"+getOfficeNumber()+"/O"+getOrderNumber(request));
            //Build AccountingRemark "AC-customercode FT*"
            AccountingRemark accountingRemarkAC = new AccountingRemark();
            accountingRemarkAC.setCategory("FT");
            accountingRemarkAC.setTypeInGds("Other");
            // For customer code "ABC" this yields "AC-ABC".
            accountingRemarkAC.setRemarkData("AC-"+getCustomerCode());
            // Both the order remark and the customer-code remark are added to the request.
            universalAdd.getAccountingRemark().add(accountingRemark);
            universalAdd.getAccountingRemark().add(accountingRemarkAC);
            // One modify command holds both remarks, in the order they were added.
            universalModifyCmd.setUniversalAdd(universalAdd);
            universalRecordModifyReq.getUniversalModifyCmd().add(universalModifyCmd);

            return universalRecordModifyReq;

        }else{
            logger.log(Level.WARNING,"No enrichment is present for Enrichment Type: "+request.getEnrichmentType());
            // Unlike TWFEnricher, which returns null here, a non-TRIP type aborts the call, so
            // callers must catch the exception or send only TRIP requests.
            throw new RuntimeException("No enrichment is present for Enrichment Type: "+request.getEnrichmentType());
        }
    }

    @Override
    public UniversalRecordModifyReq enrichPayment(EnrichPaymentRequest request) {
        // Payment enrichment is not performed; callers receive null rather than an empty request.
        return null;
    }

    public String getCustomerCode() {
        return customerCode;
    }

    public void setCustomerCode(String customerCode) {
        this.customerCode = customerCode;
    }

    /**
     * @return the officeNumber
     */
    public String getOfficeNumber() {
        return officeNumber;
    }

    /**
     * @param request the booking request
     */
    private String getOrderNumber(EnrichBookingRequest request){
        //get the order number for remark
        if(request.getTripCreated()!=null && request.getTripCreated().getOrder()!=null && request.getTripCreated().getOrder().getOrderNumber()!=null){
            return request.getTripCreated().getOrder().getOrderNumber();
        }
        // An empty string rather than null keeps the concatenation from producing "/Onull" when
        // the trip, order or order number is missing.
        return "";
    }
    /**
     * @param officeNumber the officeNumber to set
     */
    public void setOfficeNumber(String officeNumber) {
        this.officeNumber = officeNumber;
    }
}
