package com.dornefen.wsairprice;

/**
 * Dornefen air pricing port, as the adapter's XML-over-HTTP proxy implements it.
 */
public interface WsAirPriceSoap {

    /**
     * Takes the bare request and returns the bare response, without the wmAirPrice wrappers.
     */
    public OTAAirPriceRS wmAirPrice(OTAAirPriceRQ otaAirPriceRQ);

}
