/*
 * Combines a point-of-sale block, a vehicle reservation request, a hotel reservation request and
 * extensions into one itinerary request message. Callers build each part separately and attach it
 * with its setter. JAXB writes the children in the order POS, OTA_VehResRQ, OTA_HotelResRQ,
 * TPA_Extensions, as propOrder gives.
 */
package com.dornefen.wstravelbuild;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "OTA_TravelItineraryRQ", propOrder = {"pos", "otaVehResRQ", "otaHotelResRQ", "tpaExtensions"})
public class OTATravelItineraryRQ {

    // Each child is a single object that is never created automatically. Any part left unset is
    // simply absent from the marshalled XML, so a request may carry only a vehicle part, only a
    // hotel part, or both.
    @XmlElement(name = "POS")
    protected POS pos;
    @XmlElement(name = "OTA_VehResRQ")
    protected OTAVehResRQ otaVehResRQ;
    @XmlElement(name = "OTA_HotelResRQ")
    protected OTAHotelResRQ otaHotelResRQ;
    @XmlElement(name = "TPA_Extensions")
    protected TPAExtensions tpaExtensions;

    public POS getPOS() {
        return pos;
    }

    public void setPOS(POS value) {
        this.pos = value;
    }

    public OTAVehResRQ getOTAVehResRQ() {
        return otaVehResRQ;
    }

    public void setOTAVehResRQ(OTAVehResRQ value) {
        this.otaVehResRQ = value;
    }

    public OTAHotelResRQ getOTAHotelResRQ() {
        return otaHotelResRQ;
    }

    public void setOTAHotelResRQ(OTAHotelResRQ value) {
        this.otaHotelResRQ = value;
    }

    public TPAExtensions getTPAExtensions() {
        return tpaExtensions;
    }

    public void setTPAExtensions(TPAExtensions value) {
        this.tpaExtensions = value;
    }

}
