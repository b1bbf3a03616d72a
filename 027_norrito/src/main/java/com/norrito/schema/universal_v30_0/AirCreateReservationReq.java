/*
 * Maps the AirCreateReservationReq request, which extends BaseCreateReservationReq with repeated
 * OSI, SSR and ActionStatus elements and a single AirPricingSolution. The three lists have no
 * setters. Callers get each list from its getter, which creates it on first use, and add entries
 * there. With field binding, the marshaller reads the fields directly.
 */
package com.norrito.schema.universal_v30_0;

import com.norrito.schema.air_v30_0.AirPricingSolution;
import com.norrito.schema.common_v30_0.ActionStatus;
import com.norrito.schema.common_v30_0.BaseCreateReservationReq;
import com.norrito.schema.common_v30_0.OSI;
import com.norrito.schema.common_v30_0.SSR;
import java.util.ArrayList;
import java.util.List;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java class for anonymous complex type.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "")
@XmlRootElement(name = "AirCreateReservationReq")
public class AirCreateReservationReq extends BaseCreateReservationReq {

    /**
     * This field has the same name as its element type. Inside getOSI, that name in the generic
     * argument still refers to the type, not to this field.
     */
    @XmlElement(name = "OSI")
    protected List<OSI> OSI;

    @XmlElement(name = "SSR")
    protected List<SSR> SSR;

    @XmlElement(name = "AirPricingSolution")
    protected AirPricingSolution airPricingSolution;

    @XmlElement(name = "ActionStatus")
    protected List<ActionStatus> actionStatus;

    /**
     * Returns the live list, so later additions are marshalled. The getter never replaces the list
     * once it has been made, and getSSR and getActionStatus behave the same way.
     */
    public List<OSI> getOSI() {
        if (OSI == null) {
            OSI = new ArrayList<OSI>();
        }
        return this.OSI;
    }

    public List<SSR> getSSR() {
        if (SSR == null) {
            SSR = new ArrayList<SSR>();
        }
        return this.SSR;
    }

    public AirPricingSolution getAirPricingSolution() {
        return airPricingSolution;
    }

    public void setAirPricingSolution(AirPricingSolution value) {
        this.airPricingSolution = value;
    }

    public List<ActionStatus> getActionStatus() {
        if (actionStatus == null) {
            actionStatus = new ArrayList<ActionStatus>();
        }
        return this.actionStatus;
    }
}
