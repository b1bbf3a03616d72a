/*
 * Response wrapper wmTravelBuildResponse. JAX-WS takes its OTA_TravelItineraryRS child as the
 * return value of WsTravelBuildV04Soap.wmTravelBuild.
 */
package com.dornefen.wstravelbuild;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = {"otaTravelItineraryRS"})
@XmlRootElement(name = "wmTravelBuildResponse")
public class WmTravelBuildResponse {

    // If the reply has no such child, this field stays null and the operation returns null.
    @XmlElement(name = "OTA_TravelItineraryRS")
    protected OTATravelItineraryRS otaTravelItineraryRS;

    public OTATravelItineraryRS getOTATravelItineraryRS() {
        return otaTravelItineraryRS;
    }

    public void setOTATravelItineraryRS(OTATravelItineraryRS value) {
        this.otaTravelItineraryRS = value;
    }

}
