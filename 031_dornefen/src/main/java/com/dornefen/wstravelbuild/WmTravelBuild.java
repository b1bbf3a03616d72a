/*
 * Request wrapper for the travel build operation: a wmTravelBuild element holding one
 * OTA_TravelItineraryRQ child, which JAX-WS fills from the argument of
 * WsTravelBuildV04Soap.wmTravelBuild.
 */
package com.dornefen.wstravelbuild;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

/**
 * The empty XmlType name makes the type anonymous, declared inside its root element.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = {"otaTravelItineraryRQ"})
@XmlRootElement(name = "wmTravelBuild")
public class WmTravelBuild {

    @XmlElement(name = "OTA_TravelItineraryRQ")
    protected OTATravelItineraryRQ otaTravelItineraryRQ;

    public OTATravelItineraryRQ getOTATravelItineraryRQ() {
        return otaTravelItineraryRQ;
    }

    public void setOTATravelItineraryRQ(OTATravelItineraryRQ value) {
        this.otaTravelItineraryRQ = value;
    }

}
