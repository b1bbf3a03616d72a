/*
 * Binds a vehicle description made of three optional child elements, VehType, VehClass and
 * VehMakeModel, written in that order, plus three attributes. Every member is a nullable
 * reference. An unset value drops its element or attribute on output, and a missing one reads back
 * as null.
 */
package com.dornefen.wscaravail;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "Vehicle", propOrder = {"vehType", "vehClass", "vehMakeModel"})
public class Vehicle {

    @XmlElement(name = "VehType")
    protected VehType vehType;
    @XmlElement(name = "VehClass")
    protected VehClass vehClass;
    @XmlElement(name = "VehMakeModel")
    protected VehMakeModel vehMakeModel;
    @XmlAttribute(name = "VendorCarType")
    protected String vendorCarType;
    // Bound through the enum's XmlEnumValue strings, so the attribute text must be exactly
    // Automatic or Manual to map to a constant.
    @XmlAttribute(name = "TransmissionType")
    protected VehicleTransmissionType transmissionType;
    // Boxed Boolean, where null means the attribute was absent, which is distinct from false.
    @XmlAttribute(name = "AirConditionInd")
    protected Boolean airConditionInd;

    public VehType getVehType() {
        return vehType;
    }

    public void setVehType(VehType value) {
        this.vehType = value;
    }

    public VehClass getVehClass() {
        return vehClass;
    }

    public void setVehClass(VehClass value) {
        this.vehClass = value;
    }

    public VehMakeModel getVehMakeModel() {
        return vehMakeModel;
    }

    public void setVehMakeModel(VehMakeModel value) {
        this.vehMakeModel = value;
    }

    public String getVendorCarType() {
        return vendorCarType;
    }

    public void setVendorCarType(String value) {
        this.vendorCarType = value;
    }

    public VehicleTransmissionType getTransmissionType() {
        return transmissionType;
    }

    public void setTransmissionType(VehicleTransmissionType value) {
        this.transmissionType = value;
    }

    // Returns the boxed value, which may be null. Unboxing it directly in a condition throws
    // NullPointerException when the attribute was absent.
    public Boolean isAirConditionInd() {
        return airConditionInd;
    }

    public void setAirConditionInd(Boolean value) {
        this.airConditionInd = value;
    }

}
