/*
 * JAXB binding for a vehicle type held in one VehicleCategory attribute, a string that is written
 * unchecked and left out while null.
 */
package com.dornefen.wstravelbuild;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "VehType", propOrder = {})
public class VehType {

    @XmlAttribute(name = "VehicleCategory")
    protected String vehicleCategory;

    public String getVehicleCategory() {
        return vehicleCategory;
    }

    public void setVehicleCategory(String value) {
        this.vehicleCategory = value;
    }

}
