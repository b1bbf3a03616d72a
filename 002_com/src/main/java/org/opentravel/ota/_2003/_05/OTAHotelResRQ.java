/*
 * Binds the OTA_HotelResRQ root element: POS then HotelReservations as child elements, with
 * EchoToken, Version and ResStatus as attributes. All members are plain fields with get/set pairs,
 * and the reservation content itself lives in HotelReservationsType.
 */
package org.opentravel.ota._2003._05;

import java.math.BigDecimal;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = {
    "pos",
    "hotelReservations"
})
@XmlRootElement(name = "OTA_HotelResRQ")
public class OTAHotelResRQ {

    @XmlElement(name = "POS")
    protected POSType pos;
    @XmlElement(name = "HotelReservations")
    protected HotelReservationsType hotelReservations;
    // Held as given, with no generation or checking in this bean.
    @XmlAttribute(name = "EchoToken")
    protected String echoToken;
    @XmlAttribute(name = "Version")
    protected BigDecimal version;
    // Typed by the same TransactionActionType enum as CancelType in OTACancelRQ, so both
    // attributes accept the same set of values.
    @XmlAttribute(name = "ResStatus")
    protected TransactionActionType resStatus;

    public POSType getPOS() {
        return pos;
    }

    public void setPOS(POSType value) {
        this.pos = value;
    }

    public HotelReservationsType getHotelReservations() {
        return hotelReservations;
    }

    public void setHotelReservations(HotelReservationsType value) {
        this.hotelReservations = value;
    }

    public String getEchoToken() {
        return echoToken;
    }

    public void setEchoToken(String value) {
        this.echoToken = value;
    }

    public BigDecimal getVersion() {
        return version;
    }

    public void setVersion(BigDecimal value) {
        this.version = value;
    }

    public TransactionActionType getResStatus() {
        return resStatus;
    }

    public void setResStatus(TransactionActionType value) {
        this.resStatus = value;
    }
}
