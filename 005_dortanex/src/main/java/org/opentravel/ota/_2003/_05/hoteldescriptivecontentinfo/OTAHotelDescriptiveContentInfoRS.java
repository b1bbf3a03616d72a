/*
 * Binds an OTA_HotelDescriptiveContentInfoRS XML document to nested JAXB classes, so a descriptive
 * content reply can be unmarshalled into Java objects or written back. The path runs from the root
 * through Parameters and a HotelDescriptiveInfos wrapper to a list of hotels, each keyed by its
 * HotelCode attribute, then through FacilityInfo and GuestRooms to a list of guest rooms. JAXB
 * works on the fields directly; repeated elements are lazily created lists without setters, and
 * single children are nullable fields.
 */
package org.opentravel.ota._2003._05.hoteldescriptivecontentinfo;

import java.util.ArrayList;
import java.util.List;
import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

/**
 * An OTA hotel descriptive content answer: the hotels and their guest rooms.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = {"parameters"})
@XmlRootElement(name = "OTA_HotelDescriptiveContentInfoRS")
public class OTAHotelDescriptiveContentInfoRS {

    @XmlElement(name = "Parameters")
    protected Parameters parameters;

    public Parameters getParameters() {
        return parameters;
    }

    public void setParameters(Parameters value) {
        this.parameters = value;
    }

    // Has no Errors element, so this tree has no field that reports a failed request.
    @XmlAccessorType(XmlAccessType.FIELD)
    @XmlType(name = "", propOrder = {"hotelDescriptiveInfos"})
    public static class Parameters {

        @XmlElement(name = "HotelDescriptiveInfos")
        protected HotelDescriptiveInfos hotelDescriptiveInfos;

        public HotelDescriptiveInfos getHotelDescriptiveInfos() {
            return hotelDescriptiveInfos;
        }

        public void setHotelDescriptiveInfos(HotelDescriptiveInfos value) {
            this.hotelDescriptiveInfos = value;
        }

        @XmlAccessorType(XmlAccessType.FIELD)
        @XmlType(name = "", propOrder = {"hotelDescriptiveInfo"})
        public static class HotelDescriptiveInfos {

            @XmlElement(name = "HotelDescriptiveInfo")
            protected List<HotelDescriptiveInfo> hotelDescriptiveInfo;

            // Returns the live list, creating and storing an empty one on the first call when the
            // field is null, so it never returns null and anything added to it is marshalled.
            public List<HotelDescriptiveInfo> getHotelDescriptiveInfo() {
                if (hotelDescriptiveInfo == null) {
                    hotelDescriptiveInfo = new ArrayList<HotelDescriptiveInfo>();
                }
                return this.hotelDescriptiveInfo;
            }

            @XmlAccessorType(XmlAccessType.FIELD)
            @XmlType(name = "", propOrder = {"facilityInfo"})
            public static class HotelDescriptiveInfo {

                @XmlElement(name = "FacilityInfo")
                protected FacilityInfo facilityInfo;
                // Mapped as an attribute on HotelDescriptiveInfo, not as a child element, and null
                // when absent; it is the only value here that tells which hotel the guest rooms
                // belong to.
                @XmlAttribute(name = "HotelCode")
                protected String hotelCode;

                public FacilityInfo getFacilityInfo() {
                    return facilityInfo;
                }

                public void setFacilityInfo(FacilityInfo value) {
                    this.facilityInfo = value;
                }

                public String getHotelCode() {
                    return hotelCode;
                }

                public void setHotelCode(String value) {
                    this.hotelCode = value;
                }

                // Nullable link from a hotel to its GuestRooms; a hotel with no FacilityInfo
                // element leaves getFacilityInfo returning null.
                @XmlAccessorType(XmlAccessType.FIELD)
                @XmlType(name = "", propOrder = {"guestRooms"})
                public static class FacilityInfo {

                    @XmlElement(name = "GuestRooms")
                    protected GuestRooms guestRooms;

                    public GuestRooms getGuestRooms() {
                        return guestRooms;
                    }

                    public void setGuestRooms(GuestRooms value) {
                        this.guestRooms = value;
                    }

                    @XmlAccessorType(XmlAccessType.FIELD)
                    @XmlType(name = "", propOrder = {"guestRoom"})
                    public static class GuestRooms {

                        @XmlElement(name = "GuestRoom")
                        protected List<GuestRoom> guestRoom;

                        // Same lazy live-list behaviour as getHotelDescriptiveInfo.
                        public List<GuestRoom> getGuestRoom() {
                            if (guestRoom == null) {
                                guestRoom = new ArrayList<GuestRoom>();
                            }
                            return this.guestRoom;
                        }

                        // Attribute-only record; codeContext is the only value mapped for a guest
                        // room, so JAXB drops any other GuestRoom attributes while unmarshalling.
                        @XmlAccessorType(XmlAccessType.FIELD)
                        @XmlType(name = "", propOrder = {})
                        public static class GuestRoom {

                            @XmlAttribute(name = "CodeContext")
                            protected String codeContext;

                            public String getCodeContext() {
                                return codeContext;
                            }

                            public void setCodeContext(String value) {
                                this.codeContext = value;
                            }
                        }
                    }
                }
            }
        }
    }
}
