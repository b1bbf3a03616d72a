/*
 * JAXB-bound request type that extends BaseReq with a date-and-location child element, a
 * search-modifiers child element and a ReturnAllRates attribute. Field access means JAXB reads and
 * writes the fields directly; the accessors serve only Java callers.
 */
package com.norrito.schema.vehicle_v30_0;

import com.norrito.schema.common_v30_0.BaseReq;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java class for BaseVehicleSearchAvailabilityReq complex type.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "BaseVehicleSearchAvailabilityReq")
public class BaseVehicleSearchAvailabilityReq extends BaseReq {

    /**
     * Marshalled as a VehicleDateLocation child element; leaving it null omits the element.
     */
    @XmlElement(name = "VehicleDateLocation")
    protected VehicleDateLocation vehicleDateLocation;

    @XmlElement(name = "VehicleSearchModifiers")
    protected VehicleSearchModifiers vehicleSearchModifiers;

    /**
     * Boxed so that null leaves the ReturnAllRates attribute out of the XML; no getter is declared
     * here, so it is read through the field.
     */
    @XmlAttribute(name = "ReturnAllRates")
    protected Boolean returnAllRates;

    public VehicleDateLocation getVehicleDateLocation() {
        return vehicleDateLocation;
    }

    public void setVehicleDateLocation(VehicleDateLocation value) {
        this.vehicleDateLocation = value;
    }

    public VehicleSearchModifiers getVehicleSearchModifiers() {
        return vehicleSearchModifiers;
    }

    public void setVehicleSearchModifiers(VehicleSearchModifiers value) {
        this.vehicleSearchModifiers = value;
    }

    public void setReturnAllRates(Boolean value) {
        this.returnAllRates = value;
    }
}
