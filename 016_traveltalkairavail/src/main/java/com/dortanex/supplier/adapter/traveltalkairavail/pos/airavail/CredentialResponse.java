/*
 * Holds the three pieces that buildPOS reads from one credential document: the POS block, the
 * price request settings and the travel preferences.
 */
package com.dortanex.supplier.adapter.traveltalkairavail.pos.airavail;

import com.dornefen.wsairavail.POS;
import com.dornefen.wsairavail.PriceRequestInformation;
import com.dornefen.wsairavail.TravelPreferences;

public class CredentialResponse {

    PriceRequestInformation priceRequestInformation;

    /**
     * As buildPOS fills it, this holds one Source, and its TPA extensions may be null.
     */
    POS pos;

    TravelPreferences travelPreferences;

    public PriceRequestInformation getPriceRequestInformation() {
        return priceRequestInformation;
    }

    public void setPriceRequestInformation(PriceRequestInformation priceRequestInformation) {
        this.priceRequestInformation = priceRequestInformation;
    }

    public POS getPos() {
        return pos;
    }

    public void setPos(POS pos) {
        this.pos = pos;
    }

    public TravelPreferences getTravelPreferences() {
        return travelPreferences;
    }

    public void setTravelPreferences(TravelPreferences travelPreferences) {
        this.travelPreferences = travelPreferences;
    }
}
