/*
 * Binds an OTA_HotelResRS XML document to nested JAXB classes, so a hotel reservation reply can be
 * unmarshalled into Java objects or written back. Parameters holds a HotelReservations branch, an
 * Errors branch, or both, as the document gives. Each HotelReservation pairs its RoomStays with a
 * ResGlobalInfo that carries the reservation identifier. Only HotelReservations and RoomStays are
 * lists; below RoomStay each level down to Rate holds a single child, so a booked stay exposes one
 * rate path. All classes use field access, lists are created lazily by their getters, and every
 * attribute, amounts and dates included, is kept as a string.
 */
package org.opentravel.ota._2003._05.hotelres;

import java.util.ArrayList;
import java.util.List;
import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

/**
 * An OTA hotel reservation answer: the reservation made, or an error.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = {"parameters"})
@XmlRootElement(name = "OTA_HotelResRS")
public class OTAHotelResRS {

    // Null until it is set or read from a document with a Parameters element; every level below is
    // nullable as well, so a walk from the root must check each step.
    @XmlElement(name = "Parameters")
    protected Parameters parameters;

    public Parameters getParameters() {
        return parameters;
    }

    public void setParameters(Parameters value) {
        this.parameters = value;
    }

    // HotelReservations and Errors are independent nullable fields; nothing requires exactly one,
    // and when both are present the propOrder writes HotelReservations first.
    @XmlAccessorType(XmlAccessType.FIELD)
    @XmlType(name = "", propOrder = {"hotelReservations", "errors"})
    public static class Parameters {

        @XmlElement(name = "HotelReservations")
        protected HotelReservations hotelReservations;
        // A non-null value is the only place this tree reports an error.
        @XmlElement(name = "Errors")
        protected Errors errors;

        public HotelReservations getHotelReservations() {
            return hotelReservations;
        }

        public void setHotelReservations(HotelReservations value) {
            this.hotelReservations = value;
        }

        public Errors getErrors() {
            return errors;
        }

        public void setErrors(Errors value) {
            this.errors = value;
        }

        // Wrapper around the repeated HotelReservation element; it holds no data of its own.
        @XmlAccessorType(XmlAccessType.FIELD)
        @XmlType(name = "", propOrder = {"hotelReservation"})
        public static class HotelReservations {

            @XmlElement(name = "HotelReservation")
            protected List<HotelReservation> hotelReservation;

            // Returns the live list, creating and storing an empty ArrayList when the field is
            // null, so the result is never null and the elements added to it are what a marshaller
            // writes.
            public List<HotelReservation> getHotelReservation() {
                if (hotelReservation == null) {
                    hotelReservation = new ArrayList<HotelReservation>();
                }
                return this.hotelReservation;
            }

            // One reservation: RoomStays carries what was booked and priced, and ResGlobalInfo
            // carries its identifier; both are nullable and are written in that order.
            @XmlAccessorType(XmlAccessType.FIELD)
            @XmlType(name = "", propOrder = {"roomStays", "resGlobalInfo"})
            public static class HotelReservation {

                @XmlElement(name = "RoomStays")
                protected RoomStays roomStays;
                @XmlElement(name = "ResGlobalInfo")
                protected ResGlobalInfo resGlobalInfo;

                public RoomStays getRoomStays() {
                    return roomStays;
                }

                public void setRoomStays(RoomStays value) {
                    this.roomStays = value;
                }

                public ResGlobalInfo getResGlobalInfo() {
                    return resGlobalInfo;
                }

                public void setResGlobalInfo(ResGlobalInfo value) {
                    this.resGlobalInfo = value;
                }

                @XmlAccessorType(XmlAccessType.FIELD)
                @XmlType(name = "", propOrder = {"roomStay"})
                public static class RoomStays {

                    @XmlElement(name = "RoomStay")
                    protected List<RoomStay> roomStay;

                    // Lazy live-list getter, the same as getHotelReservation.
                    public List<RoomStay> getRoomStay() {
                        if (roomStay == null) {
                            roomStay = new ArrayList<RoomStay>();
                        }
                        return this.roomStay;
                    }

                    // A booked stay whose only mapped child is RoomRates; no room type or hotel
                    // details are kept at this level.
                    @XmlAccessorType(XmlAccessType.FIELD)
                    @XmlType(name = "", propOrder = {"roomRates"})
                    public static class RoomStay {

                        @XmlElement(name = "RoomRates")
                        protected RoomRates roomRates;

                        public RoomRates getRoomRates() {
                            return roomRates;
                        }

                        public void setRoomRates(RoomRates value) {
                            this.roomRates = value;
                        }

                        // Holds a single RoomRate field, not a list, so only one RoomRate per stay
                        // is reachable through getRoomRate.
                        @XmlAccessorType(XmlAccessType.FIELD)
                        @XmlType(name = "", propOrder = {"roomRate"})
                        public static class RoomRates {

                            @XmlElement(name = "RoomRate")
                            protected RoomRate roomRate;

                            public RoomRate getRoomRate() {
                                return roomRate;
                            }

                            public void setRoomRate(RoomRate value) {
                                this.roomRate = value;
                            }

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

                                // Also holds one Rate rather than a list. Reading the price takes
                                // getRoomRates().getRoomRate().getRates().getRate().getBase().getAmountAfterTax(),
                                // and each call in that chain can return null.
                                @XmlAccessorType(XmlAccessType.FIELD)
                                @XmlType(name = "", propOrder = {"rate"})
                                public static class Rates {

                                    @XmlElement(name = "Rate")
                                    protected Rate rate;

                                    public Rate getRate() {
                                        return rate;
                                    }

                                    public void setRate(Rate value) {
                                        this.rate = value;
                                    }

                                    // A priced rate with the child elements Base and
                                    // RateDescription, in that order, plus EffectiveDate and
                                    // ExpireDate as attributes on the Rate element itself.
                                    @XmlAccessorType(XmlAccessType.FIELD)
                                    @XmlType(name = "", propOrder = {"base", "rateDescription"})
                                    public static class Rate {

                                        @XmlElement(name = "Base")
                                        protected Base base;
                                        @XmlElement(name = "RateDescription")
                                        protected RateDescription rateDescription;
                                        // Stored as the raw attribute string and not parsed into a
                                        // date, so format checks and any comparison with
                                        // expireDate are left to the caller.
                                        @XmlAttribute(name = "EffectiveDate")
                                        protected String effectiveDate;
                                        // Same raw-string handling as effectiveDate.
                                        @XmlAttribute(name = "ExpireDate")
                                        protected String expireDate;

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

                                        public String getEffectiveDate() {
                                            return effectiveDate;
                                        }

                                        public void setEffectiveDate(String value) {
                                            this.effectiveDate = value;
                                        }

                                        public String getExpireDate() {
                                            return expireDate;
                                        }

                                        public void setExpireDate(String value) {
                                            this.expireDate = value;
                                        }

                                        @XmlAccessorType(XmlAccessType.FIELD)
                                        @XmlType(name = "", propOrder = {})
                                        public static class Base {

                                            // Exact attribute text: "250.00" stays that string,
                                            // with no numeric parsing, and is read together with
                                            // currencyCode.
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

                                        // Free-text description carried in a Text child element
                                        // rather than in an attribute.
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
                    }
                }

                // Wrapper for the reservation's identifier; null when the reservation has no
                // ResGlobalInfo element.
                @XmlAccessorType(XmlAccessType.FIELD)
                @XmlType(name = "", propOrder = {"hotelReservationIDs"})
                public static class ResGlobalInfo {

                    @XmlElement(name = "HotelReservationIDs")
                    protected HotelReservationIDs hotelReservationIDs;

                    public HotelReservationIDs getHotelReservationIDs() {
                        return hotelReservationIDs;
                    }

                    public void setHotelReservationIDs(HotelReservationIDs value) {
                        this.hotelReservationIDs = value;
                    }

                    // Holds a single HotelReservationID, not a list, so one identifier per
                    // reservation is reachable.
                    @XmlAccessorType(XmlAccessType.FIELD)
                    @XmlType(name = "", propOrder = {"hotelReservationID"})
                    public static class HotelReservationIDs {

                        @XmlElement(name = "HotelReservationID")
                        protected HotelReservationID hotelReservationID;

                        public HotelReservationID getHotelReservationID() {
                            return hotelReservationID;
                        }

                        public void setHotelReservationID(HotelReservationID value) {
                            this.hotelReservationID = value;
                        }

                        @XmlAccessorType(XmlAccessType.FIELD)
                        @XmlType(name = "", propOrder = {})
                        public static class HotelReservationID {

                            // The XML attribute ResID_Value maps to the field resIDValue, and
                            // renaming the field does not change the XML because the annotation
                            // fixes the attribute name. The identifier is read as
                            // getResGlobalInfo().getHotelReservationIDs().getHotelReservationID().getResIDValue(),
                            // and any step can be null.
                            @XmlAttribute(name = "ResID_Value")
                            protected String resIDValue;

                            public String getResIDValue() {
                                return resIDValue;
                            }

                            public void setResIDValue(String value) {
                                this.resIDValue = value;
                            }
                        }
                    }
                }
            }
        }

        // Holds one Error field, so at most one error is reachable through getError.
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

            // Attribute-only error record that keeps just ShortText; the field is null when the
            // attribute is missing.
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
