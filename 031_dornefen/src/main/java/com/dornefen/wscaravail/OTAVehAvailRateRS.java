/*
 * Response object for the availability query: a Success marker, the response core with rental
 * details and vendor availabilities, and an Errors container, written in that order. Nothing here
 * ties the three together; a caller decides which to set, and any left null are absent from the
 * XML.
 */
package com.dornefen.wscaravail;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "OTA_VehAvailRateRS", propOrder = {"success", "vehAvailRSCore", "errors"})
public class OTAVehAvailRateRS {

    @XmlElement(name = "Success")
    protected Success success;
    @XmlElement(name = "VehAvailRSCore")
    protected VehAvailRSCore vehAvailRSCore;
    @XmlElement(name = "Errors")
    protected ArrayOfError errors;

    public Success getSuccess() {
        return success;
    }

    public void setSuccess(Success value) {
        this.success = value;
    }

    public VehAvailRSCore getVehAvailRSCore() {
        return vehAvailRSCore;
    }

    public void setVehAvailRSCore(VehAvailRSCore value) {
        this.vehAvailRSCore = value;
    }

    public ArrayOfError getErrors() {
        return errors;
    }

    public void setErrors(ArrayOfError value) {
        this.errors = value;
    }

}
