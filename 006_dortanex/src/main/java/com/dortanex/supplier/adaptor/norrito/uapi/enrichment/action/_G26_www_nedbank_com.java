/*
 * Implements both EnrichmentAction operations without reading the request, so even a null argument
 * causes no failure; each call constructs its own UniversalRecordModifyReq, so no instance is
 * shared between calls.
 */
package com.dortanex.supplier.adaptor.norrito.uapi.enrichment.action;

import com.dortanex.supplier.adaptor.norrito.uapi.enrichment.EnrichBookingRequest;
import com.dortanex.supplier.adaptor.norrito.uapi.enrichment.EnrichPaymentRequest;
import com.dortanex.supplier.adaptor.norrito.uapi.enrichment.EnrichmentAction;
import com.norrito.schema.universal_v30_0.UniversalRecordModifyReq;

/**
* Enrichment action that adds no GDS metadata; both operations return an
* empty modify request.
*
**/
public class _G26_www_nedbank_com implements EnrichmentAction {
    
    @Override
    public UniversalRecordModifyReq enrichBooking(EnrichBookingRequest request) {
        return new UniversalRecordModifyReq();
    }

    /**
     * Returning an object here differs from the shared enrichers in this package, whose
     * enrichPayment returns null.
     */
    @Override
    public UniversalRecordModifyReq enrichPayment(EnrichPaymentRequest request) {
        return new UniversalRecordModifyReq();
    }
}
