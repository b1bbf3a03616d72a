/*
 * Configures ClubTravelEnricher with "TG020001", "57", "CORD" and two new empty HashMaps, so
 * neither map holds prepaid or postpaid entries.
 */
package com.dortanex.supplier.adaptor.norrito.uapi.enrichment.action;

import com.dortanex.supplier.adaptor.norrito.uapi.enrichment.action.shared.ClubTravelEnricher;

import java.util.HashMap;

public class _5KR_www_abno_co_za extends ClubTravelEnricher {
    public _5KR_www_abno_co_za(){
        super("TG020001","57","CORD", new HashMap<>(), new HashMap<>());
    }
}
