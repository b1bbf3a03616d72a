/*
 * Delegates this booking enrichment action to one static enricher with office number 57, customer
 * number TL010004 and custom cord CORD. It also maps prepaid and postpaid to the hotel codes HTLPP
 * and HTLBB and the car codes CARPP and CARBB.
 */
package com.dortanex.supplier.adaptor.norrito.uapi.booking.enricher.action;

import com.dortanex.supplier.adaptor.norrito.uapi.booking.enricher.EnrichmentAction;
import com.dortanex.supplier.adaptor.norrito.uapi.booking.enricher.EnrichmentRequest;
import com.dortanex.supplier.adaptor.norrito.uapi.booking.enricher.action.shared.ClubTravelEnricher;
import com.norrito.schema.universal_v30_0.UniversalRecordModifyReq;

import java.util.HashMap;

public class _65CK_www_nedbank_com implements EnrichmentAction {

	@Override
	public UniversalRecordModifyReq apply(EnrichmentRequest enrichmentRequest) {
		return AGENCY_ENRICHER.apply(enrichmentRequest);
	}

	/**
	 * The field is declared after apply, but static initialization finishes before any call, so
	 * apply always sees the configured enricher.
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
}
