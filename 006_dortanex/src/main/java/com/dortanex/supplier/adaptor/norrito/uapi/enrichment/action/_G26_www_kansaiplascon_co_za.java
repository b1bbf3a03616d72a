/*
 * Configures a ClubTravelEnricher with fixed codes, "55" as second argument, and two maps giving a
 * code for the keys "prepaid" and "postpaid".
 */
package com.dortanex.supplier.adaptor.norrito.uapi.enrichment.action;

import com.dortanex.supplier.adaptor.norrito.uapi.enrichment.action.shared.ClubTravelEnricher;

import java.util.HashMap;

/**
* Implementation of the ClubTravelEnricher for a single customer account.
*
*/
public class _G26_www_kansaiplascon_co_za extends ClubTravelEnricher {
    public _G26_www_kansaiplascon_co_za() {
        // Each anonymous HashMap subclass fills itself in its instance initializer, so both maps
        // are complete before super receives them.
        super("KP010001", "55", "CORD", new HashMap<String, String>() {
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
