/*
 * Supplies an EnrichmentAction whose booking and payment hooks both return a new
 * UniversalRecordModifyReq. Neither hook reads its request argument.
 */
package com.dortanex.supplier.adaptor.norrito.uapi.enrichment.action;

import com.dortanex.supplier.adaptor.norrito.uapi.enrichment.EnrichBookingRequest;
import com.dortanex.supplier.adaptor.norrito.uapi.enrichment.EnrichPaymentRequest;
import com.dortanex.supplier.adaptor.norrito.uapi.enrichment.EnrichmentAction;
import com.norrito.schema.universal_v30_0.UniversalRecordModifyReq;

public class _3D2H_www_oldmutual_com implements EnrichmentAction {

    @Override
    public UniversalRecordModifyReq enrichBooking(EnrichBookingRequest enrichRequest) {
        // Each call builds a fresh object, so callers never share state through the result.
        return new UniversalRecordModifyReq();
    }

    @Override
    public UniversalRecordModifyReq enrichPayment(EnrichPaymentRequest enrichRequest) {
        // Same as the booking hook, and it leaves the payment request unread.
        return new UniversalRecordModifyReq();
    }
}
