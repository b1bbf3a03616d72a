package com.dortanex.transit._2008a.taxi;

import com.dortanex.transit._2008a.vehicle.VehicleBasedTransit;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

/**
 * A transfer in a vehicle with a driver, from one location to another.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "ChaufferDrivenVehicle", propOrder = {
    "description"
})
public class ChaufferDrivenVehicle extends VehicleBasedTransit {

    // Written after the inherited from, to, vehicle and meta elements, because superclass
    // properties always come first.
    protected String description;

    public String getDescription() {
        return description;
    }

    public void setDescription(String value) {
        this.description = value;
    }

}
