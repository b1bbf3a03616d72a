/*
 * Binds ResGlobalInfoType as three optional child elements, Comments, DepositPayments and
 * HotelReservationIDs, written in that order. Each is a single object with a get/set pair, and a
 * null field leaves its element out.
 */
package org.opentravel.ota._2003._05;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "ResGlobalInfoType", propOrder = {
    "comments",
    "depositPayments",
    "hotelReservationIDs"
})
public class ResGlobalInfoType {

    @XmlElement(name = "Comments")
    protected CommentType comments;
    // Typed as RequiredPaymentsType, so once this field is set, deposits are a list of
    // GuaranteePayment entries reached through getDepositPayments().getGuaranteePayment().
    @XmlElement(name = "DepositPayments")
    protected RequiredPaymentsType depositPayments;
    @XmlElement(name = "HotelReservationIDs")
    protected HotelReservationIDsType hotelReservationIDs;

    public CommentType getComments() {
        return comments;
    }

    public void setComments(CommentType value) {
        this.comments = value;
    }

    public RequiredPaymentsType getDepositPayments() {
        return depositPayments;
    }

    public void setDepositPayments(RequiredPaymentsType value) {
        this.depositPayments = value;
    }

    public HotelReservationIDsType getHotelReservationIDs() {
        return hotelReservationIDs;
    }

    public void setHotelReservationIDs(HotelReservationIDsType value) {
        this.hotelReservationIDs = value;
    }
}
