/*
 * Binds the OTA_HotelDescriptiveInfoRQ root element: POS then HotelDescriptiveInfos as child
 * elements, and Version as an attribute. The hotels asked about are nested two levels deep,
 * because the HotelDescriptiveInfos wrapper holds a list of HotelDescriptiveInfo entries and each
 * entry carries only a HotelCode attribute. To build a message, create the wrapper, pass it to
 * setHotelDescriptiveInfos, then add one entry per hotel code to its list.
 */
package org.opentravel.ota._2003._05;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = {
    "pos",
    "hotelDescriptiveInfos"
})
@XmlRootElement(name = "OTA_HotelDescriptiveInfoRQ")
public class OTAHotelDescriptiveInfoRQ {

    @XmlElement(name = "POS")
    protected POSType pos;
    // Stays null until set. When the element is absent, reading code gets null here, not an empty
    // wrapper.
    @XmlElement(name = "HotelDescriptiveInfos")
    protected OTAHotelDescriptiveInfoRQ.HotelDescriptiveInfos hotelDescriptiveInfos;
    @XmlAttribute(name = "Version")
    protected BigDecimal version;

    public POSType getPOS() {
        return pos;
    }

    public void setPOS(POSType value) {
        this.pos = value;
    }

    public OTAHotelDescriptiveInfoRQ.HotelDescriptiveInfos getHotelDescriptiveInfos() {
        return hotelDescriptiveInfos;
    }

    public void setHotelDescriptiveInfos(OTAHotelDescriptiveInfoRQ.HotelDescriptiveInfos value) {
        this.hotelDescriptiveInfos = value;
    }

    public BigDecimal getVersion() {
        return version;
    }

    public void setVersion(BigDecimal value) {
        this.version = value;
    }

    // Holds no data besides the entry list. If the wrapper itself is set, its element is written
    // even when the list is empty.
    @XmlAccessorType(XmlAccessType.FIELD)
    @XmlType(name = "", propOrder = {
        "hotelDescriptiveInfo"
    })
    public static class HotelDescriptiveInfos {

        @XmlElement(name = "HotelDescriptiveInfo")
        protected List<OTAHotelDescriptiveInfoRQ.HotelDescriptiveInfos.HotelDescriptiveInfo> hotelDescriptiveInfo;

        /**
         * The live list of hotelDescriptiveInfo: changes to it are changes to this object. Created on first use, never null.
         */
        public List<OTAHotelDescriptiveInfoRQ.HotelDescriptiveInfos.HotelDescriptiveInfo> getHotelDescriptiveInfo() {
            if (hotelDescriptiveInfo == null) {
                hotelDescriptiveInfo = new ArrayList<OTAHotelDescriptiveInfoRQ.HotelDescriptiveInfos.HotelDescriptiveInfo>();
            }
            return this.hotelDescriptiveInfo;
        }

        // Has no child elements, so its empty propOrder has nothing to order; the whole entry is
        // its HotelCode attribute, and it marshals as an empty HotelDescriptiveInfo element that
        // carries that attribute.
        @XmlAccessorType(XmlAccessType.FIELD)
        @XmlType(name = "", propOrder = {})
        public static class HotelDescriptiveInfo {

            // A null code leaves the attribute out, giving an entry that names no hotel.
            @XmlAttribute(name = "HotelCode")
            protected String hotelCode;

            public String getHotelCode() {
                return hotelCode;
            }

            public void setHotelCode(String value) {
                this.hotelCode = value;
            }
        }
    }
}
