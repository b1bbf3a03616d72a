/*
 * Forwards every enrichment request to a shared enricher holding this action's settings: office
 * number 57, customer number TL010004, custom cord CORD, and voucher codes keyed by prepaid and
 * postpaid for hotel and car bookings.
 */
package com.dortanex.supplier.adaptor.norrito.uapi.booking.enricher.action;

import com.dortanex.supplier.adaptor.norrito.uapi.booking.enricher.EnrichmentAction;
import com.dortanex.supplier.adaptor.norrito.uapi.booking.enricher.EnrichmentRequest;
import com.dortanex.supplier.adaptor.norrito.uapi.booking.enricher.action.shared.ClubTravelEnricher;
import com.norrito.schema.universal_v30_0.UniversalRecordModifyReq;

import java.util.HashMap;

public class _65CK_www_resbank_co_za implements EnrichmentAction {
	/**
	 * One static instance serves all calls, so its instance state, such as the CreateTrip general
	 * remark list, is shared across requests.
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
