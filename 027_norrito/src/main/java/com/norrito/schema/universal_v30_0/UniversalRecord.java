/*
 * Binds the UniversalRecord element: eight repeated child lists, from BookingTraveler through
 * VehicleReservation, plus LocatorCode and Version attributes. Each list getter creates an empty
 * ArrayList on first use and returns the field itself, so reads and writes go through the same
 * live list that JAXB marshals. The import, modify, retrieve and vehicle cancel responses in this
 * package each carry one such record.
 */
package com.norrito.schema.universal_v30_0;

import com.norrito.schema.air_v30_0.AirReservation;
import com.norrito.schema.common_v30_0.AccountingRemark;
import com.norrito.schema.common_v30_0.ActionStatus;
import com.norrito.schema.common_v30_0.BookingTraveler;
import com.norrito.schema.common_v30_0.FormOfPayment;
import com.norrito.schema.hotel_v30_0.HotelReservation;
import com.norrito.schema.vehicle_v30_0.VehicleReservation;
import java.math.BigInteger;
import java.util.ArrayList;
import java.util.List;
import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "")
@XmlRootElement(name = "UniversalRecord")
public class UniversalRecord {

    @XmlElement(name = "BookingTraveler")
    protected List<BookingTraveler> bookingTraveler;

    @XmlElement(name = "ActionStatus")
    protected List<ActionStatus> actionStatus;

    /**
     * Each entry carries its own Key, ProviderCode and LocatorCode attributes, separate from this
     * record's own LocatorCode attribute.
     */
    @XmlElement(name = "ProviderReservationInfo")
    protected List<ProviderReservationInfo> providerReservationInfo;

    @XmlElement(name = "AccountingRemark")
    protected List<AccountingRemark> accountingRemark;

    @XmlElement(name = "FormOfPayment")
    protected List<FormOfPayment> formOfPayment;

    @XmlElement(name = "AirReservation")
    protected List<AirReservation> airReservation;

    @XmlElement(name = "HotelReservation")
    protected List<HotelReservation> hotelReservation;

    @XmlElement(name = "VehicleReservation")
    protected List<VehicleReservation> vehicleReservation;

    @XmlAttribute(name = "LocatorCode")
    protected String locatorCode;

    /**
     * As a BigInteger, Version accepts a number of any size. It is null when the attribute is
     * absent. UniversalRecordModifyReq has a Version attribute of the same type, so a caller can
     * copy this value into it.
     */
    @XmlAttribute(name = "Version")
    protected BigInteger version;

    /**
     * Never returns null: on a record with no BookingTraveler elements, the first call stores and
     * returns a new empty list, and later calls return that same instance.
     */
    public List<BookingTraveler> getBookingTraveler() {
        if (bookingTraveler == null) {
            bookingTraveler = new ArrayList<BookingTraveler>();
        }
        return this.bookingTraveler;
    }

    public List<ActionStatus> getActionStatus() {
        if (actionStatus == null) {
            actionStatus = new ArrayList<ActionStatus>();
        }
        return this.actionStatus;
    }

    public List<ProviderReservationInfo> getProviderReservationInfo() {
        if (providerReservationInfo == null) {
            providerReservationInfo = new ArrayList<ProviderReservationInfo>();
        }
        return this.providerReservationInfo;
    }

    public List<AccountingRemark> getAccountingRemark() {
        if (accountingRemark == null) {
            accountingRemark = new ArrayList<AccountingRemark>();
        }
        return this.accountingRemark;
    }

    public List<FormOfPayment> getFormOfPayment() {
        if (formOfPayment == null) {
            formOfPayment = new ArrayList<FormOfPayment>();
        }
        return this.formOfPayment;
    }

    /**
     * Returns the live list. AirReservation, HotelReservation and VehicleReservation are kept in
     * separate lists, so iterating one never yields entries of the others.
     */
    public List<AirReservation> getAirReservation() {
        if (airReservation == null) {
            airReservation = new ArrayList<AirReservation>();
        }
        return this.airReservation;
    }

    public List<HotelReservation> getHotelReservation() {
        if (hotelReservation == null) {
            hotelReservation = new ArrayList<HotelReservation>();
        }
        return this.hotelReservation;
    }

    public List<VehicleReservation> getVehicleReservation() {
        if (vehicleReservation == null) {
            vehicleReservation = new ArrayList<VehicleReservation>();
        }
        return this.vehicleReservation;
    }

    public String getLocatorCode() {
        return locatorCode;
    }

    public void setLocatorCode(String value) {
        this.locatorCode = value;
    }

    /**
     * Returns null, not zero, when the record had no Version attribute, so check it before
     * arithmetic such as version.add(BigInteger.ONE).
     */
    public BigInteger getVersion() {
        return version;
    }

    public void setVersion(BigInteger value) {
        this.version = value;
    }
}
