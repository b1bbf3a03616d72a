/*
 * Answers a hotel reservation request with an optional Success marker, the reservations made and
 * any errors. A ResResponseType status attribute sits on the element. The service's
 * makeReservation returns this type under the element name OTA_HotelResRS.
 */
package org.opentravel.ota._2003._05;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * propOrder writes Success, then HotelReservations, then Errors. Nothing in this class stops
 * Success and Errors from both being set.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "HotelResResponseType", propOrder = {
    "success",
    "hotelReservations",
    "errors"
})
public class HotelResResponseType {

    @XmlElement(name = "Success")
    protected SuccessType success;
    @XmlElement(name = "HotelReservations")
    protected HotelReservationsType hotelReservations;
    @XmlElement(name = "Errors")
    protected ErrorsType errors;
    // The status is written as an attribute of the response element, not as a child element.
    @XmlAttribute(name = "ResResponseType")
    protected TransactionStatusType resResponseType;

    public SuccessType getSuccess() {
        return success;
    }

    public void setSuccess(SuccessType value) {
        this.success = value;
    }

    public HotelReservationsType getHotelReservations() {
        return hotelReservations;
    }

    public void setHotelReservations(HotelReservationsType value) {
        this.hotelReservations = value;
    }

    public ErrorsType getErrors() {
        return errors;
    }

    public void setErrors(ErrorsType value) {
        this.errors = value;
    }

    public TransactionStatusType getResResponseType() {
        return resResponseType;
    }

    public void setResResponseType(TransactionStatusType value) {
        this.resResponseType = value;
    }
}
