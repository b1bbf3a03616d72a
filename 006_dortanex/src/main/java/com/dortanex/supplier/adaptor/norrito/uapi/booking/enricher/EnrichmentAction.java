/*
 * Single-method contract that turns an enrichment request into a universal record modify request.
 */
package com.dortanex.supplier.adaptor.norrito.uapi.booking.enricher;

import com.norrito.schema.universal_v30_0.UniversalRecordModifyReq;

public interface EnrichmentAction {

    UniversalRecordModifyReq apply(EnrichmentRequest request);
}
