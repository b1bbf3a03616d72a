package com.dortanex.supplier.adaptor.norrito.uapi.enrichment;

import com.norrito.schema.universal_v30_0.UniversalRecordModifyReq;

/**
 * The Interface EnrichmentAction.
 */
public interface EnrichmentAction {

	/**
	 * Enrich booking.
	 *
	 * @param request the request
	 * @return the universal record modify req
	 */
	UniversalRecordModifyReq enrichBooking(EnrichBookingRequest request);

	/**
	 * Enrich payment.
	 *
	 * @param request the request
	 * @return the universal record modify req
	 */
	UniversalRecordModifyReq enrichPayment(EnrichPaymentRequest request);
}
