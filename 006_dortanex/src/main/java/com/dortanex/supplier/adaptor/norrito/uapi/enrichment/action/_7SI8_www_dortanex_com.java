/*
 * Configures a ClubTravelEnricher with three fixed codes and two maps, each built by double-brace
 * initialization and mapping the keys "prepaid" and "postpaid" to codes.
 */
package com.dortanex.supplier.adaptor.norrito.uapi.enrichment.action;

import com.dortanex.supplier.adaptor.norrito.uapi.enrichment.action.shared.ClubTravelEnricher;

import java.util.HashMap;

/**
* Implementation of the ClubTravelEnricher for a single customer account.
*
*/
public class _7SI8_www_dortanex_com extends ClubTravelEnricher {
	public _7SI8_www_dortanex_com() {
		super("TL010001", "57", "CORD", new HashMap<String, String>() {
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
}
