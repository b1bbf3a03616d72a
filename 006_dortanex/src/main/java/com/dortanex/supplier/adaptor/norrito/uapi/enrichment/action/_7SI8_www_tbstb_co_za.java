package com.dortanex.supplier.adaptor.norrito.uapi.enrichment.action;

import com.dortanex.supplier.adaptor.norrito.uapi.enrichment.action.shared.ClubTravelEnricher;

import java.util.HashMap;

/**
* Implementation of the ClubTravelEnricher for a single customer account.
* 
*/
public class _7SI8_www_tbstb_co_za extends ClubTravelEnricher {
    public _7SI8_www_tbstb_co_za() {
        // Both maps are empty, unlike the accounts that pass "prepaid"/"postpaid" entries, so this
        // account supplies no per-payment-type codes.
        super("TG120001", "57", "CORD", new HashMap<String, String>(), new HashMap<String, String>());
    }
}
