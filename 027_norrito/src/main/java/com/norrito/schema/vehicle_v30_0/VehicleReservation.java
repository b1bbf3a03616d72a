/*
 * Root XML element VehicleReservation pairing a VehicleDateLocation child and a Vehicle child with
 * LocatorCode and BookingConfirmation string attributes. It links the rental dates and places to
 * the vehicle and its nested VehicleRate, so one unmarshalled reservation exposes the whole chain
 * through getters. JAXB reads and writes the fields directly, and each setter just replaces the
 * reference it is given.
 */
package com.norrito.schema.vehicle_v30_0;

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
@XmlRootElement(name = "VehicleReservation")
public class VehicleReservation {

    @XmlElement(name = "VehicleDateLocation")
    protected VehicleDateLocation vehicleDateLocation;

    @XmlElement(name = "Vehicle")
    protected Vehicle vehicle;

    /**
     * Both identifiers are kept as opaque strings; no format or uniqueness check is made.
     */
    @XmlAttribute(name = "LocatorCode")
    protected String locatorCode;

    @XmlAttribute(name = "BookingConfirmation")
    protected String bookingConfirmation;

    public VehicleDateLocation getVehicleDateLocation() {
        return vehicleDateLocation;
    }

    public void setVehicleDateLocation(VehicleDateLocation value) {
        this.vehicleDateLocation = value;
    }

    public Vehicle getVehicle() {
        return vehicle;
    }

    public void setVehicle(Vehicle value) {
        this.vehicle = value;
    }

    public String getLocatorCode() {
        return locatorCode;
    }

    public void setLocatorCode(String value) {
        this.locatorCode = value;
    }

    public String getBookingConfirmation() {
        return bookingConfirmation;
    }

    public void setBookingConfirmation(String value) {
        this.bookingConfirmation = value;
    }
}
