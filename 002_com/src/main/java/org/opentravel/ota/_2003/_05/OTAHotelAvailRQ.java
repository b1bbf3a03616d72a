/*
 * Binds the OTA_HotelAvailRQ root element with two optional child elements, POS then
 * AvailRequestSegments in that order, plus the EchoToken and Version attributes. Every member is a
 * plain field with a get/set pair, so the bean holds whatever it is given and checks nothing.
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
    "availRequestSegments"
})
@XmlRootElement(name = "OTA_HotelAvailRQ")
public class OTAHotelAvailRQ {

    @XmlElement(name = "POS")
    protected POSType pos;
    @XmlElement(name = "AvailRequestSegments")
    protected AvailRequestSegmentsType availRequestSegments;
    // Kept as a raw string; the bean neither generates nor validates it.
    @XmlAttribute(name = "EchoToken")
    protected String echoToken;
    // BigDecimal keeps the attribute's decimal text exactly, so a value such as 1.003 is not
    // rounded as a double would be.
    @XmlAttribute(name = "Version")
    protected BigDecimal version;

    public POSType getPOS() {
        return pos;
    }

    public void setPOS(POSType value) {
        this.pos = value;
    }

    public AvailRequestSegmentsType getAvailRequestSegments() {
        return availRequestSegments;
    }

    public void setAvailRequestSegments(AvailRequestSegmentsType value) {
        this.availRequestSegments = value;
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
}
