/*
 * Wires one booking enrichment action to a single shared enricher. That enricher is built with
 * office number 57, customer number TL010004, custom cord CORD, and prepaid and postpaid voucher
 * codes for hotels and cars, and apply simply forwards each request to it.
 */
package com.dortanex.supplier.adaptor.norrito.uapi.booking.enricher.action;

import com.dortanex.supplier.adaptor.norrito.uapi.booking.enricher.EnrichmentAction;
import com.dortanex.supplier.adaptor.norrito.uapi.booking.enricher.EnrichmentRequest;
import com.dortanex.supplier.adaptor.norrito.uapi.booking.enricher.action.shared.ClubTravelEnricher;
import com.norrito.schema.universal_v30_0.UniversalRecordModifyReq;

import java.util.HashMap;

public class _65CK_www_dortanex_com  implements EnrichmentAction{
	/**
	 * The field is static, so every instance of this action and every request share one enricher,
	 * including the general remark list it rebuilds on each CreateTrip request.
	 */
	private static final ClubTravelEnricher AGENCY_ENRICHER = new ClubTravelEnricher("57", "TL010004", "CORD", new HashMap<String, String>() {
		{
			put("prepaid", "HTLPP");
			put("postpaid", "HTLBB");
		}
	}, new HashMap<String, String>() {
		{
			put("prepaid", "CARPP");
			put("postpaid", "CARBB");
		}
	});

	@Override
	public UniversalRecordModifyReq apply(EnrichmentRequest enrichmentRequest) {
		return AGENCY_ENRICHER.apply(enrichmentRequest);
	}
	
}
