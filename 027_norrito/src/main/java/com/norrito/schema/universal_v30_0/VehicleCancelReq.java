/*
 * Extends BaseCancelReq with two optional child elements, Vehicle and VehicleDateLocation, both
 * from the vehicle schema package. Each is a single field with a plain getter and setter, so
 * setting one again replaces the previous object. A field left null is not written when JAXB
 * marshals the request.
 */
package com.norrito.schema.universal_v30_0;

import com.norrito.schema.common_v30_0.BaseCancelReq;
import com.norrito.schema.vehicle_v30_0.Vehicle;
import com.norrito.schema.vehicle_v30_0.VehicleDateLocation;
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
@XmlRootElement(name = "VehicleCancelReq")
public class VehicleCancelReq extends BaseCancelReq {

    @XmlElement(name = "Vehicle")
    protected Vehicle vehicle;

    @XmlElement(name = "VehicleDateLocation")
    protected VehicleDateLocation vehicleDateLocation;

    public Vehicle getVehicle() {
        return vehicle;
    }

    public void setVehicle(Vehicle value) {
        this.vehicle = value;
    }

    public VehicleDateLocation getVehicleDateLocation() {
        return vehicleDateLocation;
    }

    public void setVehicleDateLocation(VehicleDateLocation value) {
        this.vehicleDateLocation = value;
    }
}
