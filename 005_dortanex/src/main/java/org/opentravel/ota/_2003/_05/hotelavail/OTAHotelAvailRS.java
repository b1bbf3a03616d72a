/*
 * Binds an OTA_HotelAvailRS XML document to a tree of nested static classes through JAXB
 * annotations. An unmarshaller can turn a hotel availability reply into plain Java objects, and a
 * marshaller can write such a tree back out. Data runs from the root down: Parameters holds a
 * RoomStays branch of offered stays, an Errors branch, or both, as the document gives. Each
 * RoomStay carries its room types, rate plans, rates and hotel identity. Every class uses field
 * access, so JAXB reads and writes the fields directly and the getters and setters serve only
 * application code. Repeated elements are lists created lazily by getters that have no matching
 * setter, single children are nullable fields, and every attribute value, counts and amounts
 * included, is kept as a string.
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
 * An OTA hotel availability answer: the room stays on offer, or an error.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = {"parameters"})
@XmlRootElement(name = "OTA_HotelAvailRS")
public class OTAHotelAvailRS {

    // Null until it is set or until an unmarshalled document contains a Parameters element;
    // getParameters returns it as is, so callers must check for null before walking down the tree.
    @XmlElement(name = "Parameters")
    protected Parameters parameters;

    public Parameters getParameters() {
        return parameters;
    }

    public void setParameters(Parameters value) {
        this.parameters = value;
    }

    // Body of the reply; roomStays and errors are independent nullable fields, so nothing here
    // forces exactly one of them to be present, and when both are written the propOrder puts
    // RoomStays before Errors.
    @XmlAccessorType(XmlAccessType.FIELD)
    @XmlType(name = "", propOrder = {"roomStays", "errors"})
    public static class Parameters {

        // Null when the document has no RoomStays element.
        @XmlElement(name = "RoomStays")
        protected RoomStays roomStays;
        // A non-null value is how this tree surfaces a reported error; no other field marks a
        // failed request.
        @XmlElement(name = "Errors")
        protected Errors errors;

        public RoomStays getRoomStays() {
            return roomStays;
        }

        public void setRoomStays(RoomStays value) {
            this.roomStays = value;
        }

        public Errors getErrors() {
            return errors;
        }

        public void setErrors(Errors value) {
            this.errors = value;
        }

        // Wrapper whose only content is the repeated RoomStay element; it adds no data of its own,
        // so callers reach the stays through getRoomStay.
        @XmlAccessorType(XmlAccessType.FIELD)
        @XmlType(name = "", propOrder = {"roomStay"})
        public static class RoomStays {

            // Has no setter: JAXB fills this field directly while unmarshalling, and application
            // code adds stays through the list returned by getRoomStay.
            @XmlElement(name = "RoomStay")
            protected List<RoomStay> roomStay;

            // Returns the live backing list, not a copy, so adding or removing through it changes
            // what a marshaller will write. On the first call with a null field it creates an
            // empty ArrayList and stores it, so the result is never null; for example, a RoomStays
            // read from a document with no RoomStay children yields an empty list that then stays
            // attached to this object.
            public List<RoomStay> getRoomStay() {
                if (roomStay == null) {
                    roomStay = new ArrayList<RoomStay>();
                }
                return this.roomStay;
            }

            // One offered stay, with its four children written in the order RoomTypes, RatePlans,
            // RoomRates, BasicPropertyInfo. Nothing in these classes links a given RoomType to a
            // RatePlan or RoomRate, so any pairing has to be made by the code that reads the tree.
            @XmlAccessorType(XmlAccessType.FIELD)
            @XmlType(name = "", propOrder = {"roomTypes", "ratePlans", "roomRates", "basicPropertyInfo"})
            public static class RoomStay {

                @XmlElement(name = "RoomTypes")
                protected RoomTypes roomTypes;
                @XmlElement(name = "RatePlans")
                protected RatePlans ratePlans;
                @XmlElement(name = "RoomRates")
                protected RoomRates roomRates;
                // Identifies the hotel this stay belongs to; null when the stay has no
                // BasicPropertyInfo element.
                @XmlElement(name = "BasicPropertyInfo")
                protected BasicPropertyInfo basicPropertyInfo;

                public RoomTypes getRoomTypes() {
                    return roomTypes;
                }

                public void setRoomTypes(RoomTypes value) {
                    this.roomTypes = value;
                }

                public RatePlans getRatePlans() {
                    return ratePlans;
                }

                public void setRatePlans(RatePlans value) {
                    this.ratePlans = value;
                }

                public RoomRates getRoomRates() {
                    return roomRates;
                }

                public void setRoomRates(RoomRates value) {
                    this.roomRates = value;
                }

                public BasicPropertyInfo getBasicPropertyInfo() {
                    return basicPropertyInfo;
                }

                public void setBasicPropertyInfo(BasicPropertyInfo value) {
                    this.basicPropertyInfo = value;
                }

                // Wrapper around the repeated RoomType element, following the same lazy-list
                // pattern as RoomStays.
                @XmlAccessorType(XmlAccessType.FIELD)
                @XmlType(name = "", propOrder = {"roomType"})
                public static class RoomTypes {

                    @XmlElement(name = "RoomType")
                    protected List<RoomType> roomType;

                    // Creates and keeps an empty list on first use and hands back the live list,
                    // as getRoomStay does.
                    public List<RoomType> getRoomType() {
                        if (roomType == null) {
                            roomType = new ArrayList<RoomType>();
                        }
                        return this.roomType;
                    }

                    // Carries data only in XML attributes, so the empty propOrder has no child
                    // elements to order; each field is null when its attribute is missing.
                    @XmlAccessorType(XmlAccessType.FIELD)
                    @XmlType(name = "", propOrder = {})
                    public static class RoomType {

                        @XmlAttribute(name = "RoomTypeCode")
                        protected String roomTypeCode;
                        @XmlAttribute(name = "Name")
                        protected String name;
                        // Kept as raw text: a value such as "2" is neither parsed nor
                        // range-checked here, so callers must convert it and handle a missing or
                        // non-numeric value themselves.
                        @XmlAttribute(name = "NumberOfUnits")
                        protected String numberOfUnits;
                        // Same raw-string handling as numberOfUnits.
                        @XmlAttribute(name = "NumberOfGuests")
                        protected String numberOfGuests;

                        public String getRoomTypeCode() {
                            return roomTypeCode;
                        }

                        public void setRoomTypeCode(String value) {
                            this.roomTypeCode = value;
                        }

                        public String getName() {
                            return name;
                        }

                        public void setName(String value) {
                            this.name = value;
                        }

                        public String getNumberOfUnits() {
                            return numberOfUnits;
                        }

                        public void setNumberOfUnits(String value) {
                            this.numberOfUnits = value;
                        }

                        public String getNumberOfGuests() {
                            return numberOfGuests;
                        }

                        public void setNumberOfGuests(String value) {
                            this.numberOfGuests = value;
                        }
                    }
                }

                // Wrapper around the repeated RatePlan element; each plan holds only its code
                // attribute.
                @XmlAccessorType(XmlAccessType.FIELD)
                @XmlType(name = "", propOrder = {"ratePlan"})
                public static class RatePlans {

                    @XmlElement(name = "RatePlan")
                    protected List<RatePlan> ratePlan;

                    // Lazily created live list, as in the other list getters.
                    public List<RatePlan> getRatePlan() {
                        if (ratePlan == null) {
                            ratePlan = new ArrayList<RatePlan>();
                        }
                        return this.ratePlan;
                    }

                    @XmlAccessorType(XmlAccessType.FIELD)
                    @XmlType(name = "", propOrder = {})
                    public static class RatePlan {

                        @XmlAttribute(name = "RatePlanCode")
                        protected String ratePlanCode;

                        public String getRatePlanCode() {
                            return ratePlanCode;
                        }

                        public void setRatePlanCode(String value) {
                            this.ratePlanCode = value;
                        }
                    }
                }

                // Wrapper for the repeated RoomRate element. The price sits several levels further
                // down, reached as
                // getRoomRate().get(i).getRates().getRate().get(j).getBase().getAmountAfterTax(),
                // and every non-list step on that path may return null.
                @XmlAccessorType(XmlAccessType.FIELD)
                @XmlType(name = "", propOrder = {"roomRate"})
                public static class RoomRates {

                    @XmlElement(name = "RoomRate")
                    protected List<RoomRate> roomRate;

                    public List<RoomRate> getRoomRate() {
                        if (roomRate == null) {
                            roomRate = new ArrayList<RoomRate>();
                        }
                        return this.roomRate;
                    }

                    // One rate entry whose only child is the Rates wrapper; getRates returns null
                    // when that element is absent.
                    @XmlAccessorType(XmlAccessType.FIELD)
                    @XmlType(name = "", propOrder = {"rates"})
                    public static class RoomRate {

                        @XmlElement(name = "Rates")
                        protected Rates rates;

                        public Rates getRates() {
                            return rates;
                        }

                        public void setRates(Rates value) {
                            this.rates = value;
                        }

                        @XmlAccessorType(XmlAccessType.FIELD)
                        @XmlType(name = "", propOrder = {"rate"})
                        public static class Rates {

                            @XmlElement(name = "Rate")
                            protected List<Rate> rate;

                            // Lazily creates and keeps an empty list, so a RoomRate with an empty
                            // Rates wrapper yields zero rates rather than null.
                            public List<Rate> getRate() {
                                if (rate == null) {
                                    rate = new ArrayList<Rate>();
                                }
                                return this.rate;
                            }

                            // A single priced rate: Base holds the amount and currency as
                            // attributes, and RateDescription holds free text in a child element;
                            // both are nullable and are written in that order.
                            @XmlAccessorType(XmlAccessType.FIELD)
                            @XmlType(name = "", propOrder = {"base", "rateDescription"})
                            public static class Rate {

                                @XmlElement(name = "Base")
                                protected Base base;
                                @XmlElement(name = "RateDescription")
                                protected RateDescription rateDescription;

                                public Base getBase() {
                                    return base;
                                }

                                public void setBase(Base value) {
                                    this.base = value;
                                }

                                public RateDescription getRateDescription() {
                                    return rateDescription;
                                }

                                public void setRateDescription(RateDescription value) {
                                    this.rateDescription = value;
                                }

                                @XmlAccessorType(XmlAccessType.FIELD)
                                @XmlType(name = "", propOrder = {})
                                public static class Base {

                                    // Raw attribute text; an amount written as "120.50" comes back
                                    // as that exact string, with no decimal parsing or rounding,
                                    // and it is read together with currencyCode.
                                    @XmlAttribute(name = "AmountAfterTax")
                                    protected String amountAfterTax;
                                    @XmlAttribute(name = "CurrencyCode")
                                    protected String currencyCode;

                                    public String getAmountAfterTax() {
                                        return amountAfterTax;
                                    }

                                    public void setAmountAfterTax(String value) {
                                        this.amountAfterTax = value;
                                    }

                                    public String getCurrencyCode() {
                                        return currencyCode;
                                    }

                                    public void setCurrencyCode(String value) {
                                        this.currencyCode = value;
                                    }
                                }

                                // Holds its text as a child element, not an attribute, so under
                                // the package's qualified element form that element also sits in
                                // the schema namespace.
                                @XmlAccessorType(XmlAccessType.FIELD)
                                @XmlType(name = "", propOrder = {"text"})
                                public static class RateDescription {

                                    @XmlElement(name = "Text")
                                    protected String text;

                                    public String getText() {
                                        return text;
                                    }

                                    public void setText(String value) {
                                        this.text = value;
                                    }
                                }
                            }
                        }
                    }
                }

                // Hotel identity for the stay, held as two attributes; either may be null
                // independently of the other.
                @XmlAccessorType(XmlAccessType.FIELD)
                @XmlType(name = "", propOrder = {})
                public static class BasicPropertyInfo {

                    @XmlAttribute(name = "HotelCode")
                    protected String hotelCode;
                    @XmlAttribute(name = "HotelName")
                    protected String hotelName;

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

        // Holds a single Error field rather than a list, so at most one Error is reachable through
        // getError.
        @XmlAccessorType(XmlAccessType.FIELD)
        @XmlType(name = "", propOrder = {"error"})
        public static class Errors {

            @XmlElement(name = "Error")
            protected Error error;

            public Error getError() {
                return error;
            }

            public void setError(Error value) {
                this.error = value;
            }

            // Attribute-only error record; shortText is the only detail it keeps, and it is null
            // when the attribute is missing.
            @XmlAccessorType(XmlAccessType.FIELD)
            @XmlType(name = "", propOrder = {})
            public static class Error {

                @XmlAttribute(name = "ShortText")
                protected String shortText;

                public String getShortText() {
                    return shortText;
                }

                public void setShortText(String value) {
                    this.shortText = value;
                }
            }
        }
    }
}
