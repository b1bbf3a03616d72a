/*
 * Binds the shared TWFEnricher behaviour to the fixed code "D06168", which is passed to the
 * superclass when the object is built.
 */
package com.dortanex.supplier.adaptor.norrito.uapi.enrichment.action;

import com.dortanex.supplier.adaptor.norrito.uapi.enrichment.action.shared.TWFEnricher;

public class _3PZ6_www_saica_co_za extends TWFEnricher {

    public _3PZ6_www_saica_co_za() {
        super("D06168");
    }
}
