package com.dortanex.supplier.adapter.traveltalkairavail.pos.airprice;

import com.dornefen.wsairprice.POS;
import com.dornefen.wsairprice.PriceRequestInformation;

/**
 *
 * Used to collect objects that need to be assembled before calling out to the supplier
 *
 */
public class CredentialResponse {
    /**
     * Both fields stay null until set; buildPOS sets both before returning, so a non-null result
     * from it always carries a POS and a price request information.
     */
    PriceRequestInformation priceRequestInformation;
    POS pos;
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
}
