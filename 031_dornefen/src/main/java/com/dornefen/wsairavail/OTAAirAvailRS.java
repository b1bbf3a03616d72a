/*
 * Carries the availability reply that WmAirAvailResponse wraps. On unmarshal each field stays null
 * when its element is absent, so callers test getSuccess, getOriginDestinationOptions and
 * getErrors for null before reading them.
 */
package com.dornefen.wsairavail;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "OTA_AirAvailRS", propOrder = {"success", "originDestinationOptions", "errors"})
public class OTAAirAvailRS {

    @XmlElement(name = "Success")
    protected Success success;
    @XmlElement(name = "OriginDestinationOptions")
    protected OriginDestinationOptions originDestinationOptions;
    @XmlElement(name = "Errors")
    protected Errors errors;

    public Success getSuccess() {
        return success;
    }

    public void setSuccess(Success value) {
        this.success = value;
    }

    public OriginDestinationOptions getOriginDestinationOptions() {
        return originDestinationOptions;
    }

    public void setOriginDestinationOptions(OriginDestinationOptions value) {
        this.originDestinationOptions = value;
    }

    public Errors getErrors() {
        return errors;
    }

    public void setErrors(Errors value) {
        this.errors = value;
    }

}
