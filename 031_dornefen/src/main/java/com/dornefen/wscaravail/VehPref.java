/*
 * One vehicle preference: optional VehType and VehClass elements, in that order, plus six
 * attributes (four preference enums, a transmission type enum and an air-conditioning flag).
 * Nothing here checks that related attributes are set together or agree with each other.
 */
package com.dornefen.wscaravail;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "VehPref", propOrder = {"vehType", "vehClass"})
public class VehPref {

    @XmlElement(name = "VehType")
    protected VehType vehType;
    @XmlElement(name = "VehClass")
    protected VehClass vehClass;
    // Each preference enum accepts only its listed texts: TypePref, ClassPref and TransmissionPref
    // accept Only, and AirConditionPref also accepts Preferred.
    @XmlAttribute(name = "TypePref")
    protected VehPrefTypePref typePref;
    @XmlAttribute(name = "ClassPref")
    protected VehPrefClassPref classPref;
    @XmlAttribute(name = "TransmissionPref")
    protected VehPrefTransmissionPref transmissionPref;
    // TransmissionType is Automatic or Manual; when null, the attribute is left out.
    @XmlAttribute(name = "TransmissionType")
    protected VehPrefTransmissionType transmissionType;
    @XmlAttribute(name = "AirConditionPref")
    protected VehPrefAirConditionPref airConditionPref;
    // A boxed Boolean, so an absent attribute (null) stays distinct from false; unboxing that null
    // throws NullPointerException.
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

    public VehPrefTypePref getTypePref() {
        return typePref;
    }

    public void setTypePref(VehPrefTypePref value) {
        this.typePref = value;
    }

    public VehPrefClassPref getClassPref() {
        return classPref;
    }

    public void setClassPref(VehPrefClassPref value) {
        this.classPref = value;
    }

    public VehPrefTransmissionPref getTransmissionPref() {
        return transmissionPref;
    }

    public void setTransmissionPref(VehPrefTransmissionPref value) {
        this.transmissionPref = value;
    }

    public VehPrefTransmissionType getTransmissionType() {
        return transmissionType;
    }

    public void setTransmissionType(VehPrefTransmissionType value) {
        this.transmissionType = value;
    }

    public VehPrefAirConditionPref getAirConditionPref() {
        return airConditionPref;
    }

    public void setAirConditionPref(VehPrefAirConditionPref value) {
        this.airConditionPref = value;
    }

    // The getter is named isAirConditionInd but returns Boolean, so callers must check for null
    // before using it in a condition.
    public Boolean isAirConditionInd() {
        return airConditionInd;
    }

    public void setAirConditionInd(Boolean value) {
        this.airConditionInd = value;
    }

}
