/*
 * Request wrapper for the cancellation operation: a root element wmPNRCancel containing one
 * OTA_CancelRQ. The runtime builds it around the argument passed to wmPNRCancel on the port.
 */
package com.dornefen.wspnrcancel;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = {"otaCancelRQ"})
@XmlRootElement(name = "wmPNRCancel")
public class WmPNRCancel {

    @XmlElement(name = "OTA_CancelRQ")
    protected OTACancelRQ otaCancelRQ;

    public OTACancelRQ getOTACancelRQ() {
        return otaCancelRQ;
    }

    public void setOTACancelRQ(OTACancelRQ value) {
        this.otaCancelRQ = value;
    }

}
