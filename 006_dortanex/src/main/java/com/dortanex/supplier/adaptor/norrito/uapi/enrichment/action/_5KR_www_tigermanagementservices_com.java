/*
 * Configures ClubTravelEnricher with "TG010001", "57", "CORD" and two empty HashMaps, the same
 * arguments as the other "TG010001" classes here.
 */
package com.dortanex.supplier.adaptor.norrito.uapi.enrichment.action;

import com.dortanex.supplier.adaptor.norrito.uapi.enrichment.action.shared.ClubTravelEnricher;

import java.util.HashMap;

public class _5KR_www_tigermanagementservices_com extends ClubTravelEnricher {
    public _5KR_www_tigermanagementservices_com(){
        super("TG010001","57","CORD", new HashMap<>(), new HashMap<>());
    }
}
