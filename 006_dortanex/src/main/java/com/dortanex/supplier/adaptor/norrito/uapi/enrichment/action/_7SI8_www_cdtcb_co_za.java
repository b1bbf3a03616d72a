/*
 * Configures ClubTravelEnricher with "TG030001", "57", "CORD" and two empty HashMaps, so neither
 * map has any prepaid or postpaid entries.
 */
package com.dortanex.supplier.adaptor.norrito.uapi.enrichment.action;

import com.dortanex.supplier.adaptor.norrito.uapi.enrichment.action.shared.ClubTravelEnricher;

import java.util.HashMap;

public class _7SI8_www_cdtcb_co_za extends ClubTravelEnricher {
    public _7SI8_www_cdtcb_co_za(){
        super("TG030001","57","CORD", new HashMap<>(), new HashMap<>());
    }
}
