/*
 * Root XML element Vehicle describing one vehicle offer: a nested VehicleRate child element plus
 * attributes describing the vehicle's features. The typed attributes use types from the
 * common_v30_0 package, and JAXB converts attribute text to and from them. With field access, JAXB
 * reads and writes the fields directly, and the accessors only serve Java callers.
 * VehicleReservation nests one Vehicle beside its VehicleDateLocation.
 */
package com.norrito.schema.vehicle_v30_0;

import com.norrito.schema.common_v30_0.TypeDoorCount;
import com.norrito.schema.common_v30_0.TypeFuel;
import com.norrito.schema.common_v30_0.TypeVehicleCategory;
import com.norrito.schema.common_v30_0.TypeVehicleClass;
import com.norrito.schema.common_v30_0.TypeVehicleTransmission;
import javax.xml.bind.annotation.XmlAttribute;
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
@XmlRootElement(name = "Vehicle")
public class Vehicle {

    /**
     * Single nested rate element; null is omitted on output, and on input it stays null when the
     * XML has no VehicleRate child.
     */
    @XmlElement(name = "VehicleRate")
    protected VehicleRate vehicleRate;

    @XmlAttribute(name = "VendorCode")
    protected String vendorCode;

    /**
     * Boxed Boolean keeps three states: true, false, or null when the attribute is absent.
     */
    @XmlAttribute(name = "AirConditioning")
    protected Boolean airConditioning;

    @XmlAttribute(name = "TransmissionType")
    protected TypeVehicleTransmission transmissionType;

    @XmlAttribute(name = "VehicleClass")
    protected TypeVehicleClass vehicleClass;

    @XmlAttribute(name = "Category")
    protected TypeVehicleCategory category;

    @XmlAttribute(name = "DoorCount")
    protected TypeDoorCount doorCount;

    @XmlAttribute(name = "FuelType")
    protected TypeFuel fuelType;

    @XmlAttribute(name = "Description")
    protected String description;

    public VehicleRate getVehicleRate() {
        return vehicleRate;
    }

    public void setVehicleRate(VehicleRate value) {
        this.vehicleRate = value;
    }

    public String getVendorCode() {
        return vendorCode;
    }

    public void setVendorCode(String value) {
        this.vendorCode = value;
    }

    /**
     * Uses the is prefix for a Boolean property but returns the boxed value, so callers must
     * handle null before unboxing.
     */
    public Boolean isAirConditioning() {
        return airConditioning;
    }

    public void setAirConditioning(Boolean value) {
        this.airConditioning = value;
    }

    public TypeVehicleTransmission getTransmissionType() {
        return transmissionType;
    }

    public void setTransmissionType(TypeVehicleTransmission value) {
        this.transmissionType = value;
    }

    public TypeVehicleClass getVehicleClass() {
        return vehicleClass;
    }

    public void setVehicleClass(TypeVehicleClass value) {
        this.vehicleClass = value;
    }

    public TypeVehicleCategory getCategory() {
        return category;
    }

    public void setCategory(TypeVehicleCategory value) {
        this.category = value;
    }

    public TypeDoorCount getDoorCount() {
        return doorCount;
    }

    public void setDoorCount(TypeDoorCount value) {
        this.doorCount = value;
    }

    /**
     * Fuel type has a getter but no setter here; it is filled by JAXB from the FuelType attribute.
     */
    public TypeFuel getFuelType() {
        return fuelType;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String value) {
        this.description = value;
    }
}
