package com.dortanex.supplier.adaptor.norrito.uapi.enrichment.action;

import com.dortanex.supplier.adaptor.norrito.uapi.enrichment.action.shared.ClubTravelEnricher;

import java.util.HashMap;

/**
* Implementation of the ClubTravelEnricher for a single customer account.
*
*/
public class _7SI8_www_tms_co_za extends ClubTravelEnricher {
   public _7SI8_www_tms_co_za() {
        // Same first argument as two other account classes, with empty maps for both payment
        // types.
        super("TG010001", "57", "CORD", new HashMap<String, String>(), new HashMap<String, String>());
    }
}
