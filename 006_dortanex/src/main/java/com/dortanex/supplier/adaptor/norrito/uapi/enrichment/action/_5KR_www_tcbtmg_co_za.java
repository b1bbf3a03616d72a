/*
 * Configures ClubTravelEnricher with "TG110003", "57", "CORD" and two empty HashMaps, so neither
 * map has any prepaid or postpaid entries.
 */
package com.dortanex.supplier.adaptor.norrito.uapi.enrichment.action;

import com.dortanex.supplier.adaptor.norrito.uapi.enrichment.action.shared.ClubTravelEnricher;

import java.util.HashMap;

public class _5KR_www_tcbtmg_co_za extends ClubTravelEnricher {
    public _5KR_www_tcbtmg_co_za(){
        super("TG110003","57","CORD", new HashMap<>(), new HashMap<>());
    }
}
