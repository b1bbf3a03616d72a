/*
 * Carries the POS and rate qualifier built together from one credential; the rate qualifier stays
 * null when the credential was already a POS.
 */
package com.dortanex.supplier.adapter.traveltalkvehicle.availability.pos;

import com.dornefen.wscaravail.POS;
import com.dornefen.wscaravail.RateQualifier;

public class CredentialResponse {

    POS pos;
    RateQualifier rateQualifier;

    public RateQualifier getRateQualifier() {
        return rateQualifier;
    }

    public void setRateQualifier(RateQualifier rateQualifier) {
        this.rateQualifier = rateQualifier;
    }

    public POS getPos() {
        return pos;
    }

    public void setPos(POS pos) {
        this.pos = pos;
    }
}
