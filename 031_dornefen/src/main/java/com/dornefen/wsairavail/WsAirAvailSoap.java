package com.dornefen.wsairavail;

/**
 * Dornefen air availability port, as the adapter's XML-over-HTTP proxy implements it.
 */
public interface WsAirAvailSoap {

    /**
     * This takes and returns the inner OTA messages, not the wmAirAvail wrapper elements.
     */
    public OTAAirAvailRS wmAirAvail(OTAAirAvailRQ otaAirAvailRQ);

}
