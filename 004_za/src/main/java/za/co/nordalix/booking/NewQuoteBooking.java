/*
 * Carries one booking request that JAXB marshals by direct field access into a NewQuoteBooking
 * root element, with children in propOrder order. The nested LoginInfo, Renter and Contact objects
 * are held by reference and written as sub-elements. Every other value is a plain String or
 * BigInteger that the accessors copy in and out without validation. Element names match the field
 * names except LoginInfo and PACKAGE, which @XmlElement sets explicitly.
 */
package za.co.nordalix.booking;

import java.math.BigInteger;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

/**
 * Booking request for a quoted car: login, pick-up and drop-off (location codes, times as
 * {@code yyyyMMddTHHmm}), car group, package (rate code), renter and contact.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = {
    "loginInfo",
    "existingResNo",
    "pickupDateTime",
    "pickupLocation",
    "dropoffDateTime",
    "dropoffLocation",
    "daysBetween",
    "carGroup",
    "_package",
    "renter",
    "contact",
    "orderNumber",
    "airlineCode",
    "flightNumber",
    "delivery",
    "collection",
    "other",
    "crossBorder",
    "additionaldrivers",
    "childseatNumber",
    "youngDriverAge",
    "tourismRadio"
})
@XmlRootElement(name = "NewQuoteBooking")
public class NewQuoteBooking {

    // Typed as this package's own LoginInfo, so a LoginInfo from the cancellation package cannot
    // be set here even though its XML looks the same.
    @XmlElement(name = "LoginInfo")
    protected LoginInfo loginInfo;
    // Optional in practice: a null value simply leaves the existingResNo element out of the
    // request.
    protected String existingResNo;
    // Pick-up and drop-off times are strings in the layout the class comment gives; nothing here
    // parses or checks them, so a badly formed value reaches the XML unchanged.
    protected String pickupDateTime;
    protected String pickupLocation;
    protected String dropoffDateTime;
    protected String dropoffLocation;
    // Stored as given; nothing in this class derives it from, or compares it with, the pick-up and
    // drop-off strings, so keeping them consistent is up to whoever fills the object.
    protected BigInteger daysBetween;
    protected String carGroup;
    // package is a Java keyword and cannot name a field, so the field is _package, the element is
    // PACKAGE, and the accessors are getPACKAGE and setPACKAGE.
    @XmlElement(name = "PACKAGE")
    protected String _package;
    // Renter and Contact are marshalled as nested elements in their own propOrder; a null
    // reference omits the whole sub-element.
    protected Renter renter;
    protected Contact contact;
    // The order, flight, delivery, collection and other extras below are free strings; any left
    // null produce no element.
    protected String orderNumber;
    protected String airlineCode;
    protected String flightNumber;
    protected String delivery;
    protected String collection;
    protected String other;
    protected String crossBorder;
    protected String additionaldrivers;
    // Child seat number and young driver age are BigInteger, so they are written as integer text,
    // and a value that is not a whole number cannot be set.
    protected BigInteger childseatNumber;
    protected BigInteger youngDriverAge;
    protected String tourismRadio;

    public LoginInfo getLoginInfo() {
        return loginInfo;
    }

    public void setLoginInfo(LoginInfo value) {
        this.loginInfo = value;
    }

    public String getExistingResNo() {
        return existingResNo;
    }

    public void setExistingResNo(String value) {
        this.existingResNo = value;
    }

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

    public String getDropoffDateTime() {
        return dropoffDateTime;
    }

    public void setDropoffDateTime(String value) {
        this.dropoffDateTime = value;
    }

    public String getDropoffLocation() {
        return dropoffLocation;
    }

    public void setDropoffLocation(String value) {
        this.dropoffLocation = value;
    }

    public BigInteger getDaysBetween() {
        return daysBetween;
    }

    public void setDaysBetween(BigInteger value) {
        this.daysBetween = value;
    }

    public String getCarGroup() {
        return carGroup;
    }

    public void setCarGroup(String value) {
        this.carGroup = value;
    }

    public String getPACKAGE() {
        return _package;
    }

    public void setPACKAGE(String value) {
        this._package = value;
    }

    public Renter getRenter() {
        return renter;
    }

    public void setRenter(Renter value) {
        this.renter = value;
    }

    public Contact getContact() {
        return contact;
    }

    public void setContact(Contact value) {
        this.contact = value;
    }

    public String getOrderNumber() {
        return orderNumber;
    }

    public void setOrderNumber(String value) {
        this.orderNumber = value;
    }

    public String getAirlineCode() {
        return airlineCode;
    }

    public void setAirlineCode(String value) {
        this.airlineCode = value;
    }

    public String getFlightNumber() {
        return flightNumber;
    }

    public void setFlightNumber(String value) {
        this.flightNumber = value;
    }

    public String getDelivery() {
        return delivery;
    }

    public void setDelivery(String value) {
        this.delivery = value;
    }

    public String getCollection() {
        return collection;
    }

    public void setCollection(String value) {
        this.collection = value;
    }

    public String getOther() {
        return other;
    }

    public void setOther(String value) {
        this.other = value;
    }

    public String getCrossBorder() {
        return crossBorder;
    }

    public void setCrossBorder(String value) {
        this.crossBorder = value;
    }

    public String getAdditionaldrivers() {
        return additionaldrivers;
    }

    public void setAdditionaldrivers(String value) {
        this.additionaldrivers = value;
    }

    public BigInteger getChildseatNumber() {
        return childseatNumber;
    }

    public void setChildseatNumber(BigInteger value) {
        this.childseatNumber = value;
    }

    public BigInteger getYoungDriverAge() {
        return youngDriverAge;
    }

    public void setYoungDriverAge(BigInteger value) {
        this.youngDriverAge = value;
    }

    public String getTourismRadio() {
        return tourismRadio;
    }

    public void setTourismRadio(String value) {
        this.tourismRadio = value;
    }
}
