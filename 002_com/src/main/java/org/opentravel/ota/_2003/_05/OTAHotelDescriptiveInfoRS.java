/*
 * Binds the OTA_HotelDescriptiveInfoRS root element, whose only child is HotelDescriptiveContents.
 * That wrapper holds a list of HotelDescriptiveContent entries, each pairing HotelCode and
 * HotelName attributes with an optional FacilityInfo child element. Reading a reply walks
 * getHotelDescriptiveContents(), which may return null, then getHotelDescriptiveContent(), then
 * each entry's getters. Writing one builds the same chain from the bottom up with setters and list
 * additions.
 */
package org.opentravel.ota._2003._05;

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
    "hotelDescriptiveContents"
})
@XmlRootElement(name = "OTA_HotelDescriptiveInfoRS")
public class OTAHotelDescriptiveInfoRS {

    // The root has no Success or Errors elements of its own, so this field is its only content,
    // and null marshals an empty OTA_HotelDescriptiveInfoRS element.
    @XmlElement(name = "HotelDescriptiveContents")
    protected OTAHotelDescriptiveInfoRS.HotelDescriptiveContents hotelDescriptiveContents;

    public OTAHotelDescriptiveInfoRS.HotelDescriptiveContents getHotelDescriptiveContents() {
        return hotelDescriptiveContents;
    }

    public void setHotelDescriptiveContents(OTAHotelDescriptiveInfoRS.HotelDescriptiveContents value) {
        this.hotelDescriptiveContents = value;
    }

    @XmlAccessorType(XmlAccessType.FIELD)
    @XmlType(name = "", propOrder = {
        "hotelDescriptiveContent"
    })
    public static class HotelDescriptiveContents {

        @XmlElement(name = "HotelDescriptiveContent")
        protected List<OTAHotelDescriptiveInfoRS.HotelDescriptiveContents.HotelDescriptiveContent> hotelDescriptiveContent;

        /**
         * The live list of hotelDescriptiveContent: changes to it are changes to this object. Created on first use, never null.
         */
        public List<OTAHotelDescriptiveInfoRS.HotelDescriptiveContents.HotelDescriptiveContent> getHotelDescriptiveContent() {
            if (hotelDescriptiveContent == null) {
                hotelDescriptiveContent = new ArrayList<OTAHotelDescriptiveInfoRS.HotelDescriptiveContents.HotelDescriptiveContent>();
            }
            return this.hotelDescriptiveContent;
        }

        // Entries are plain list items: no field ties them to request entries, and they keep the
        // order in which they were added or read.
        @XmlAccessorType(XmlAccessType.FIELD)
        @XmlType(name = "", propOrder = {
            "facilityInfo"
        })
        public static class HotelDescriptiveContent {

            // Null when the reply omits FacilityInfo; the content of that element is defined by
            // FacilityInfoType.
            @XmlElement(name = "FacilityInfo")
            protected FacilityInfoType facilityInfo;
            @XmlAttribute(name = "HotelCode")
            protected String hotelCode;
            // Both the name and the code are free strings held exactly as given.
            @XmlAttribute(name = "HotelName")
            protected String hotelName;

            public FacilityInfoType getFacilityInfo() {
                return facilityInfo;
            }

            public void setFacilityInfo(FacilityInfoType value) {
                this.facilityInfo = value;
            }

            public String getHotelCode() {
                return hotelCode;
            }

            public void setHotelCode(String value) {
                this.hotelCode = value;
            }

            public String getHotelName() {
                return hotelName;
            }

            public void setHotelName(String value) {
                this.hotelName = value;
            }
        }
    }
}
