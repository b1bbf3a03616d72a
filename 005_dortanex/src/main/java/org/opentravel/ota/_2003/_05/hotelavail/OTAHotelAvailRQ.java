/*
 * Models the hotel availability request as a tree of static nested classes that JAXB maps by field
 * access. The root holds Parameters, which holds a POS, with currency and requestor credentials,
 * and AvailRequestSegments. Each segment carries a stay date range, room stay candidates with
 * guest counts, and hotel search criteria naming hotels. Scalar values become XML attributes and
 * child objects become elements. Repeating children are lists that their getters create on first
 * use, and because those lists have no setters, adding to the returned list is the only way to
 * fill them. Every value, counts and dates included, is a String passed through unchecked.
 */
package org.opentravel.ota._2003._05.hotelavail;

import java.util.ArrayList;
import java.util.List;
import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

/**
 * An OTA hotel availability request as BookingCenter's OTA_HotelAvail operation takes it.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = {"parameters"})
@XmlRootElement(name = "OTA_HotelAvailRQ")
public class OTAHotelAvailRQ {

    // The document's only child; if it is null, the root element is written with no content.
    @XmlElement(name = "Parameters")
    protected Parameters parameters;

    // Returns the held object or null; unlike the list getters further down, it never creates a
    // value.
    public Parameters getParameters() {
        return parameters;
    }

    public void setParameters(Parameters value) {
        this.parameters = value;
    }

    // Carries the message envelope. propOrder lists only POS and AvailRequestSegments because
    // Target, EchoToken and Version are attributes, and attributes take no order.
    @XmlAccessorType(XmlAccessType.FIELD)
    @XmlType(name = "", propOrder = {"pos", "availRequestSegments"})
    public static class Parameters {

        @XmlElement(name = "POS")
        protected POS pos;
        @XmlElement(name = "AvailRequestSegments")
        protected AvailRequestSegments availRequestSegments;
        // Attribute values go out exactly as set; nothing fills in a default for Target, EchoToken
        // or Version, so a null value omits that attribute.
        @XmlAttribute(name = "Target")
        protected String target;
        @XmlAttribute(name = "EchoToken")
        protected String echoToken;
        @XmlAttribute(name = "Version")
        protected String version;

        public POS getPOS() {
            return pos;
        }

        public void setPOS(POS value) {
            this.pos = value;
        }

        public AvailRequestSegments getAvailRequestSegments() {
            return availRequestSegments;
        }

        public void setAvailRequestSegments(AvailRequestSegments value) {
            this.availRequestSegments = value;
        }

        public String getTarget() {
            return target;
        }

        public void setTarget(String value) {
            this.target = value;
        }

        public String getEchoToken() {
            return echoToken;
        }

        public void setEchoToken(String value) {
            this.echoToken = value;
        }

        public String getVersion() {
            return version;
        }

        public void setVersion(String value) {
            this.version = value;
        }

        // Groups the Source currency and the RequestorID credentials under one POS element.
        @XmlAccessorType(XmlAccessType.FIELD)
        @XmlType(name = "", propOrder = {"source", "requestorID"})
        public static class POS {

            // Written before RequestorID, as the POS propOrder requires.
            @XmlElement(name = "Source")
            protected Source source;
            @XmlElement(name = "RequestorID")
            protected RequestorID requestorID;

            public Source getSource() {
                return source;
            }

            public void setSource(Source value) {
                this.source = value;
            }

            public RequestorID getRequestorID() {
                return requestorID;
            }

            public void setRequestorID(RequestorID value) {
                this.requestorID = value;
            }

            // An empty propOrder means the type has no child elements to order; ISOCurrency is its
            // only value and is written as an attribute.
            @XmlAccessorType(XmlAccessType.FIELD)
            @XmlType(name = "", propOrder = {})
            public static class Source {

                @XmlAttribute(name = "ISOCurrency")
                protected String isoCurrency;

                public String getISOCurrency() {
                    return isoCurrency;
                }

                public void setISOCurrency(String value) {
                    this.isoCurrency = value;
                }
            }

            // ID, MessagePassword and OTA_CodeType are all plain attributes on one element, so
            // whatever is set here appears as text in the marshalled request.
            @XmlAccessorType(XmlAccessType.FIELD)
            @XmlType(name = "", propOrder = {})
            public static class RequestorID {

                @XmlAttribute(name = "ID")
                protected String id;
                @XmlAttribute(name = "MessagePassword")
                protected String messagePassword;
                @XmlAttribute(name = "OTA_CodeType")
                protected String otaCodeType;

                public String getID() {
                    return id;
                }

                public void setID(String value) {
                    this.id = value;
                }

                public String getMessagePassword() {
                    return messagePassword;
                }

                public void setMessagePassword(String value) {
                    this.messagePassword = value;
                }

                public String getOTACodeType() {
                    return otaCodeType;
                }

                public void setOTACodeType(String value) {
                    this.otaCodeType = value;
                }
            }
        }

        // Wrapper element for the segments; each list entry becomes one AvailRequestSegment child,
        // in list order.
        @XmlAccessorType(XmlAccessType.FIELD)
        @XmlType(name = "", propOrder = {"availRequestSegment"})
        public static class AvailRequestSegments {

            @XmlElement(name = "AvailRequestSegment")
            protected List<AvailRequestSegment> availRequestSegment;

            // Returns the live list, creating an empty ArrayList on the first call, so callers add
            // segments with getAvailRequestSegment().add(...); later calls return the same list,
            // and an empty list still writes the bare AvailRequestSegments wrapper.
            public List<AvailRequestSegment> getAvailRequestSegment() {
                if (availRequestSegment == null) {
                    availRequestSegment = new ArrayList<AvailRequestSegment>();
                }
                return this.availRequestSegment;
            }

            // One search: the stay dates, the rooms wanted and the hotels to look in, written in
            // that order.
            @XmlAccessorType(XmlAccessType.FIELD)
            @XmlType(name = "", propOrder = {"stayDateRange", "roomStayCandidates", "hotelSearchCriteria"})
            public static class AvailRequestSegment {

                @XmlElement(name = "StayDateRange")
                protected StayDateRange stayDateRange;
                @XmlElement(name = "RoomStayCandidates")
                protected RoomStayCandidates roomStayCandidates;
                @XmlElement(name = "HotelSearchCriteria")
                protected HotelSearchCriteria hotelSearchCriteria;

                // Returns null until a StayDateRange is set, so callers must create and set the
                // child before filling it in; the same holds for the other single-object getters
                // here.
                public StayDateRange getStayDateRange() {
                    return stayDateRange;
                }

                public void setStayDateRange(StayDateRange value) {
                    this.stayDateRange = value;
                }

                public RoomStayCandidates getRoomStayCandidates() {
                    return roomStayCandidates;
                }

                public void setRoomStayCandidates(RoomStayCandidates value) {
                    this.roomStayCandidates = value;
                }

                public HotelSearchCriteria getHotelSearchCriteria() {
                    return hotelSearchCriteria;
                }

                public void setHotelSearchCriteria(HotelSearchCriteria value) {
                    this.hotelSearchCriteria = value;
                }

                // Start and End are attribute strings with no format imposed or checked here, and
                // nothing compares Start with End.
                @XmlAccessorType(XmlAccessType.FIELD)
                @XmlType(name = "", propOrder = {})
                public static class StayDateRange {

                    @XmlAttribute(name = "Start")
                    protected String start;
                    @XmlAttribute(name = "End")
                    protected String end;

                    public String getStart() {
                        return start;
                    }

                    public void setStart(String value) {
                        this.start = value;
                    }

                    public String getEnd() {
                        return end;
                    }

                    public void setEnd(String value) {
                        this.end = value;
                    }
                }

                // Holds one entry per requested room stay; nothing limits how many are added.
                @XmlAccessorType(XmlAccessType.FIELD)
                @XmlType(name = "", propOrder = {"roomStayCandidate"})
                public static class RoomStayCandidates {

                    // Each list entry is marshalled as its own RoomStayCandidate element, in list
                    // order.
                    @XmlElement(name = "RoomStayCandidate")
                    protected List<RoomStayCandidate> roomStayCandidate;

                    // The same lazy-list pattern: the first call creates the list, later calls
                    // return that same instance, and items are added through it.
                    public List<RoomStayCandidate> getRoomStayCandidate() {
                        if (roomStayCandidate == null) {
                            roomStayCandidate = new ArrayList<RoomStayCandidate>();
                        }
                        return this.roomStayCandidate;
                    }

                    // Quantity is attribute text, so a room count such as 2 is set as the string
                    // "2"; GuestCounts is the only child element.
                    @XmlAccessorType(XmlAccessType.FIELD)
                    @XmlType(name = "", propOrder = {"guestCounts"})
                    public static class RoomStayCandidate {

                        @XmlElement(name = "GuestCounts")
                        protected GuestCounts guestCounts;
                        @XmlAttribute(name = "Quantity")
                        protected String quantity;

                        public GuestCounts getGuestCounts() {
                            return guestCounts;
                        }

                        public void setGuestCounts(GuestCounts value) {
                            this.guestCounts = value;
                        }

                        public String getQuantity() {
                            return quantity;
                        }

                        public void setQuantity(String value) {
                            this.quantity = value;
                        }

                        // IsPerRoom is kept as text rather than a boolean, so its value is written
                        // exactly as set, with no conversion.
                        @XmlAccessorType(XmlAccessType.FIELD)
                        @XmlType(name = "", propOrder = {"guestCount"})
                        public static class GuestCounts {

                            @XmlElement(name = "GuestCount")
                            protected List<GuestCount> guestCount;
                            @XmlAttribute(name = "IsPerRoom")
                            protected String isPerRoom;

                            // Created lazily like the other lists; each GuestCount added becomes
                            // one GuestCount element in list order.
                            public List<GuestCount> getGuestCount() {
                                if (guestCount == null) {
                                    guestCount = new ArrayList<GuestCount>();
                                }
                                return this.guestCount;
                            }

                            public String getIsPerRoom() {
                                return isPerRoom;
                            }

                            public void setIsPerRoom(String value) {
                                this.isPerRoom = value;
                            }

                            // Both attributes are strings, so a count such as 2 must be set as
                            // "2", and nothing rejects a value that is not a number.
                            @XmlAccessorType(XmlAccessType.FIELD)
                            @XmlType(name = "", propOrder = {})
                            public static class GuestCount {

                                @XmlAttribute(name = "AgeQualifyingCode")
                                protected String ageQualifyingCode;
                                @XmlAttribute(name = "Count")
                                protected String count;

                                public String getAgeQualifyingCode() {
                                    return ageQualifyingCode;
                                }

                                public void setAgeQualifyingCode(String value) {
                                    this.ageQualifyingCode = value;
                                }

                                public String getCount() {
                                    return count;
                                }

                                public void setCount(String value) {
                                    this.count = value;
                                }
                            }
                        }
                    }
                }

                // Lists the hotels to search; each Criterion wraps a single HotelRef.
                @XmlAccessorType(XmlAccessType.FIELD)
                @XmlType(name = "", propOrder = {"criterion"})
                public static class HotelSearchCriteria {

                    @XmlElement(name = "Criterion")
                    protected List<Criterion> criterion;

                    // Created lazily; if no criteria are added but the HotelSearchCriteria object
                    // is set, an empty HotelSearchCriteria element is written.
                    public List<Criterion> getCriterion() {
                        if (criterion == null) {
                            criterion = new ArrayList<Criterion>();
                        }
                        return this.criterion;
                    }

                    // Only the HotelRef child is bound, so JAXB skips any other element found
                    // inside a Criterion when reading XML.
                    @XmlAccessorType(XmlAccessType.FIELD)
                    @XmlType(name = "", propOrder = {"hotelRef"})
                    public static class Criterion {

                        @XmlElement(name = "HotelRef")
                        protected HotelRef hotelRef;

                        // Returns null until setHotelRef is called, so a new Criterion needs a
                        // HotelRef before any codes can be set.
                        public HotelRef getHotelRef() {
                            return hotelRef;
                        }

                        public void setHotelRef(HotelRef value) {
                            this.hotelRef = value;
                        }

                        // Identifies a hotel through the HotelCode, ChainCode and AgentCode
                        // attributes; any left null is omitted from the element.
                        @XmlAccessorType(XmlAccessType.FIELD)
                        @XmlType(name = "", propOrder = {})
                        public static class HotelRef {

                            @XmlAttribute(name = "HotelCode")
                            protected String hotelCode;
                            @XmlAttribute(name = "ChainCode")
                            protected String chainCode;
                            @XmlAttribute(name = "AgentCode")
                            protected String agentCode;

                            public String getHotelCode() {
                                return hotelCode;
                            }

                            public void setHotelCode(String value) {
                                this.hotelCode = value;
                            }

                            public String getChainCode() {
                                return chainCode;
                            }

                            public void setChainCode(String value) {
                                this.chainCode = value;
                            }

                            public String getAgentCode() {
                                return agentCode;
                            }

                            public void setAgentCode(String value) {
                                this.agentCode = value;
                            }
                        }
                    }
                }
            }
        }
    }
}
