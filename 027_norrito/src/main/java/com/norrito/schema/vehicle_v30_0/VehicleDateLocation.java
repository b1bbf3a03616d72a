/*
 * Root XML element VehicleDateLocation holding the pickup and return halves of a rental as
 * parallel attribute sets: a date-time, a location, a location type and a location number for
 * each. Date-times stay as raw strings, so no parsing or ordering check happens here; a return
 * before the pickup passes through untouched. The nested VendorLocation class declares no fields.
 * Both BaseVehicleSearchAvailabilityReq and VehicleReservation embed this element.
 */
package com.norrito.schema.vehicle_v30_0;

import com.norrito.schema.common_v30_0.TypeVehicleLocation;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java class for anonymous complex type.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "")
@XmlRootElement(name = "VehicleDateLocation")
public class VehicleDateLocation {

    /**
     * <p>Java class for anonymous complex type.
     */
    @XmlAccessorType(XmlAccessType.FIELD)
    @XmlType(name = "")
    public static class VendorLocation {

    }

    /**
     * Raw text of the PickupDateTime attribute; JAXB copies the string as given, so callers must
     * supply it already formatted.
     */
    @XmlAttribute(name = "PickupDateTime")
    protected String pickupDateTime;

    @XmlAttribute(name = "PickupLocation")
    protected String pickupLocation;

    /**
     * Typed with TypeVehicleLocation from the common package, so JAXB converts the attribute text
     * to and from that type.
     */
    @XmlAttribute(name = "PickupLocationType")
    protected TypeVehicleLocation pickupLocationType;

    @XmlAttribute(name = "PickupLocationNumber")
    protected String pickupLocationNumber;

    /**
     * Mirrors the pickup fields one for one; setting only the pickup side leaves these null and
     * the return attributes absent from the output.
     */
    @XmlAttribute(name = "ReturnDateTime")
    protected String returnDateTime;

    @XmlAttribute(name = "ReturnLocation")
    protected String returnLocation;

    @XmlAttribute(name = "ReturnLocationType")
    protected TypeVehicleLocation returnLocationType;

    @XmlAttribute(name = "ReturnLocationNumber")
    protected String returnLocationNumber;

    public String getPickupDateTime() {
        return pickupDateTime;
    }

    public void setPickupDateTime(String value) {
        this.pickupDateTime = value;
    }

    public String getPickupLocation() {
        return pickupLocation;
    }

    public void setPickupLocation(String value) {
        this.pickupLocation = value;
    }

    public TypeVehicleLocation getPickupLocationType() {
        return pickupLocationType;
    }

    public void setPickupLocationType(TypeVehicleLocation value) {
        this.pickupLocationType = value;
    }

    public String getPickupLocationNumber() {
        return pickupLocationNumber;
    }

    public void setPickupLocationNumber(String value) {
        this.pickupLocationNumber = value;
    }

    public String getReturnDateTime() {
        return returnDateTime;
    }

    public void setReturnDateTime(String value) {
        this.returnDateTime = value;
    }

    public String getReturnLocation() {
        return returnLocation;
    }

    public void setReturnLocation(String value) {
        this.returnLocation = value;
    }

    public TypeVehicleLocation getReturnLocationType() {
        return returnLocationType;
    }

    public void setReturnLocationType(TypeVehicleLocation value) {
        this.returnLocationType = value;
    }

    public String getReturnLocationNumber() {
        return returnLocationNumber;
    }

    public void setReturnLocationNumber(String value) {
        this.returnLocationNumber = value;
    }
}
