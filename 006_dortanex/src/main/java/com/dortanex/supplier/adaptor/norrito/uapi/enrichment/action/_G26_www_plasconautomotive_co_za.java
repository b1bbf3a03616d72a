/*
 * Configures a ClubTravelEnricher with account code KP010003, "55" and "CORD", plus two maps keyed
 * by "prepaid" and "postpaid".
 */
package com.dortanex.supplier.adaptor.norrito.uapi.enrichment.action;

import com.dortanex.supplier.adaptor.norrito.uapi.enrichment.action.shared.ClubTravelEnricher;

import java.util.HashMap;

/**
* Implementation of the ClubTravelEnricher for a single customer account.
*
*/
public class _G26_www_plasconautomotive_co_za extends ClubTravelEnricher {
    public _G26_www_plasconautomotive_co_za() {
        // The double-brace maps are anonymous HashMap subclasses populated by instance
        // initializers before the super call runs.
        super("KP010003", "55", "CORD", new HashMap<String, String>() {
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
