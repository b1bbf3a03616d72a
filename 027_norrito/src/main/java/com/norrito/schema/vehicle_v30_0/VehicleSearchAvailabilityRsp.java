/*
 * Maps the VehicleSearchAvailabilityRsp root element, adding repeated Vehicle child elements to
 * whatever the base response class already carries.
 */
package com.norrito.schema.vehicle_v30_0;

import com.norrito.schema.common_v30_0.BaseRsp;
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
@XmlRootElement(name = "VehicleSearchAvailabilityRsp")
public class VehicleSearchAvailabilityRsp extends BaseVehicleSearchAvailabilityRsp {

    @XmlElement(name = "Vehicle")
    protected List<Vehicle> vehicle;

    /**
     * Creates the list on first call and returns that same live list, so it never returns null and
     * callers add vehicles to it directly.
     */
    public List<Vehicle> getVehicle() {
        if (vehicle == null) {
            vehicle = new ArrayList<Vehicle>();
        }
        return this.vehicle;
    }
}
