package com.dortanex.supplier.adaptor.norrito.uapi.enrichment.action;

import com.dortanex.supplier.adaptor.norrito.uapi.enrichment.action.shared.ClubTravelEnricher;

import java.util.HashMap;

/**
* Implementation of the ClubTravelEnricher for a single customer account.
*
*/
public class _7SI8_www_tigerbrands_co_za extends ClubTravelEnricher {
   public _7SI8_www_tigerbrands_co_za() {
        // "TG010001" is also passed by two other account classes, so editing it here changes only
        // this account.
        super("TG010001", "57", "CORD", new HashMap<String, String>(), new HashMap<String, String>());
    }
}
