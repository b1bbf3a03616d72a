/*
 * Response wrapper for the cancellation operation: a root element wmPNRCancelResponse holding one
 * OTA_CancelRS. The runtime unwraps it so wmPNRCancel returns the inner response, and a missing
 * child leaves the field null.
 */
package com.dornefen.wspnrcancel;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = {"otaCancelRS"})
@XmlRootElement(name = "wmPNRCancelResponse")
public class WmPNRCancelResponse {

    @XmlElement(name = "OTA_CancelRS")
    protected OTACancelRS otaCancelRS;

    public OTACancelRS getOTACancelRS() {
        return otaCancelRS;
    }

    public void setOTACancelRS(OTACancelRS value) {
        this.otaCancelRS = value;
    }

}
