/*
 * Configures ClubTravelEnricher with "TL010004", "57" and "CORD", plus two filled maps keyed
 * "prepaid" and "postpaid".
 */
package com.dortanex.supplier.adaptor.norrito.uapi.enrichment.action;

import com.dortanex.supplier.adaptor.norrito.uapi.enrichment.action.shared.ClubTravelEnricher;

import java.util.HashMap;

public class _5KR_www_clubcorporatetraveldemo_co_za extends ClubTravelEnricher {
    public _5KR_www_clubcorporatetraveldemo_co_za(){
        super("TL010004","57","CORD",
                new HashMap<String, String>(){{
                    // These puts run in an anonymous HashMap subclass's instance initializer,
                    // before the superclass constructor receives the map.
                    put("prepaid", "HTLPP");
                    put("postpaid", "HTLBB");
                }},
                new HashMap<String, String>(){{
                    // The second map uses the same two keys as the first, with its own values.
                    put("prepaid", "CARPP");
                    put("postpaid", "CARBB");
                }}
        );
    }
}
