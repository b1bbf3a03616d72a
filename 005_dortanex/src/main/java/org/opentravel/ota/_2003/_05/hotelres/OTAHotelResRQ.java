/*
 * Maps a hotel reservation request document onto a tree of nested JAXB-bound classes, so a JAXB
 * context can read such XML into objects and write the objects back out. The root holds one
 * Parameters node, which splits into point-of-sale details (POS) and the reservation itself
 * (HotelReservations); the reservation in turn holds room stays and guests, each reached through
 * several single-child wrapper levels. Every class uses field access, so JAXB binds the protected
 * fields directly and the getters and setters serve only application code. Single children are
 * plain references that stay null when their element is absent, while repeated children are lists
 * created lazily by their getters and have no setters. Instances share no state; building a
 * request means creating each level and attaching it to its parent before marshalling.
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
import javax.xml.bind.annotation.XmlValue;

/**
 * An OTA hotel reservation request as BookingCenter's OTA_HotelRes operation takes it.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = {"parameters"})
@XmlRootElement(name = "OTA_HotelResRQ")
public class OTAHotelResRQ {

    // The root's only child. When it is null, JAXB leaves the element out on marshal, so the
    // output is a bare OTA_HotelResRQ element with nothing inside it.
    @XmlElement(name = "Parameters")
    protected Parameters parameters;

    // Returns the stored reference itself, so edits made through it change what the next marshal
    // writes.
    public Parameters getParameters() {
        return parameters;
    }

    // Replaces the whole Parameters subtree at once. Passing null removes POS, the reservations
    // and both attributes from the output together.
    public void setParameters(Parameters value) {
        this.parameters = value;
    }

    // Holds both halves of the request plus two attributes. The propOrder makes POS come before
    // HotelReservations when written, and the empty type name makes this an anonymous type that
    // exists only inside its parent element.
    @XmlAccessorType(XmlAccessType.FIELD)
    @XmlType(name = "", propOrder = {"pos", "hotelReservations"})
    public static class Parameters {

        // Null means the request carries no POS element, and so no source or requestor details.
        @XmlElement(name = "POS")
        protected POS pos;
        // Null means no HotelReservations element is written. The room and guest data all hang
        // below this reference.
        @XmlElement(name = "HotelReservations")
        protected HotelReservations hotelReservations;
        // EchoToken and Version are attributes of the Parameters element, not child elements. Each
        // is kept as raw text, the code does no parsing or checking, and a null drops the
        // attribute.
        @XmlAttribute(name = "EchoToken")
        protected String echoToken;
        @XmlAttribute(name = "Version")
        protected String version;

        // The accessor is spelled POS while the field is pos. Under field access, the XML name
        // comes from the field annotation, so renaming either accessor leaves the document format
        // unchanged.
        public POS getPOS() {
            return pos;
        }

        // Setting null drops the whole POS element, including Source and RequestorID.
        public void setPOS(POS value) {
            this.pos = value;
        }

        // Returns the stored wrapper, or null if the input had no HotelReservations element.
        public HotelReservations getHotelReservations() {
            return hotelReservations;
        }

        // Replaces the reservation subtree. Nothing below it is copied or checked.
        public void setHotelReservations(HotelReservations value) {
            this.hotelReservations = value;
        }

        // Returns the attribute text exactly as it was stored. This class applies no trimming or
        // validation.
        public String getEchoToken() {
            return echoToken;
        }

        // A null value leaves the EchoToken attribute out of the marshalled XML.
        public void setEchoToken(String value) {
            this.echoToken = value;
        }

        // Version is plain text, so comparing versions numerically requires the caller to parse
        // it.
        public String getVersion() {
            return version;
        }

        // The value is written verbatim. The code does not check its format.
        public void setVersion(String value) {
            this.version = value;
        }

        // Groups where the request originates (Source) and who sends it (RequestorID). The
        // propOrder writes Source first, which matches the order in the field declarations.
        @XmlAccessorType(XmlAccessType.FIELD)
        @XmlType(name = "", propOrder = {"source", "requestorID"})
        public static class POS {

            // A single Source reference. Null omits the Source element.
            @XmlElement(name = "Source")
            protected Source source;
            // A single RequestorID reference. Null omits the element and all three of its
            // attributes.
            @XmlElement(name = "RequestorID")
            protected RequestorID requestorID;

            // Returns the stored Source, or null when none was read or set.
            public Source getSource() {
                return source;
            }

            public void setSource(Source value) {
                this.source = value;
            }

            // Returns the stored RequestorID, or null when none was read or set.
            public RequestorID getRequestorID() {
                return requestorID;
            }

            public void setRequestorID(RequestorID value) {
                this.requestorID = value;
            }

            // Has only an attribute, so its propOrder is empty because there are no child elements
            // to order.
            @XmlAccessorType(XmlAccessType.FIELD)
            @XmlType(name = "", propOrder = {})
            public static class Source {

                // Free text for the currency. Nothing here checks length, case or membership in a
                // code list.
                @XmlAttribute(name = "ISOCurrency")
                protected String isoCurrency;

                // The accessor is spelled ISOCurrency; the XML name comes from the annotation on
                // the field.
                public String getISOCurrency() {
                    return isoCurrency;
                }

                public void setISOCurrency(String value) {
                    this.isoCurrency = value;
                }
            }

            // Has only attributes, so its propOrder is empty. The three values are independent of
            // each other, and any of them may be null and is then omitted.
            @XmlAccessorType(XmlAccessType.FIELD)
            @XmlType(name = "", propOrder = {})
            public static class RequestorID {

                // The identifier is held as a String even if it looks numeric, so leading zeros
                // survive a read and write unchanged.
                @XmlAttribute(name = "ID")
                protected String id;
                // Stored and written as ordinary attribute text, just like the other two
                // attributes.
                @XmlAttribute(name = "MessagePassword")
                protected String messagePassword;
                // The XML name keeps its underscore from the annotation, while the Java field and
                // accessors use camel case.
                @XmlAttribute(name = "OTA_CodeType")
                protected String otaCodeType;

                // The accessor is spelled ID in capitals, but the XML name still comes from the
                // field annotation.
                public String getID() {
                    return id;
                }

                public void setID(String value) {
                    this.id = value;
                }

                // Returns the stored text, or null when the attribute was absent.
                public String getMessagePassword() {
                    return messagePassword;
                }

                public void setMessagePassword(String value) {
                    this.messagePassword = value;
                }

                // The Java name differs from the XML name OTA_CodeType, so searching the XML for
                // the accessor name will not find it.
                public String getOTACodeType() {
                    return otaCodeType;
                }

                public void setOTACodeType(String value) {
                    this.otaCodeType = value;
                }
            }
        }

        // Holds at most one HotelReservation, because the field is a single reference rather than
        // a list.
        @XmlAccessorType(XmlAccessType.FIELD)
        @XmlType(name = "", propOrder = {"hotelReservation"})
        public static class HotelReservations {

            // Null leaves HotelReservations as an empty element in the output.
            @XmlElement(name = "HotelReservation")
            protected HotelReservation hotelReservation;

            // Returns the stored reservation, or null when there is none.
            public HotelReservation getHotelReservation() {
                return hotelReservation;
            }

            public void setHotelReservation(HotelReservation value) {
                this.hotelReservation = value;
            }

            // Pairs what is booked (RoomStays) with who is staying (ResGuests). The propOrder
            // writes room stays first.
            @XmlAccessorType(XmlAccessType.FIELD)
            @XmlType(name = "", propOrder = {"roomStays", "resGuests"})
            public static class HotelReservation {

                // Null omits RoomStays. The individual stays live in a list inside it.
                @XmlElement(name = "RoomStays")
                protected RoomStays roomStays;
                // Null omits ResGuests. The individual guests live in a list inside it.
                @XmlElement(name = "ResGuests")
                protected ResGuests resGuests;

                // Returns the wrapper, not the list, so reaching a stay takes
                // getRoomStays().getRoomStay().
                public RoomStays getRoomStays() {
                    return roomStays;
                }

                public void setRoomStays(RoomStays value) {
                    this.roomStays = value;
                }

                // Returns the wrapper. The guests are reached through
                // getResGuests().getResGuest().
                public ResGuests getResGuests() {
                    return resGuests;
                }

                public void setResGuests(ResGuests value) {
                    this.resGuests = value;
                }

                // A list holder whose only child element, RoomStay, may repeat.
                @XmlAccessorType(XmlAccessType.FIELD)
                @XmlType(name = "", propOrder = {"roomStay"})
                public static class RoomStays {

                    // Stays null until the getter first runs or JAXB fills it during unmarshal. A
                    // null list and an empty list both marshal as a RoomStays element with no
                    // RoomStay children.
                    @XmlElement(name = "RoomStay")
                    protected List<RoomStay> roomStay;

                    // On the first call on a fresh object, creates an empty ArrayList, stores it
                    // and returns it; later calls return that same list. There is no setter, so
                    // callers add through it. For example, after getRoomStay().add(a) and then
                    // add(b), marshal writes two RoomStay elements, a then b.
                    public List<RoomStay> getRoomStay() {
                        if (roomStay == null) {
                            roomStay = new ArrayList<RoomStay>();
                        }
                        return this.roomStay;
                    }

                    // One booked stay. The propOrder fixes the order of its seven child elements
                    // in the output, and the two attributes sit on the RoomStay element itself.
                    @XmlAccessorType(XmlAccessType.FIELD)
                    @XmlType(name = "", propOrder = {"roomTypes", "ratePlans", "guestCounts", "timeSpan", "guarantee", "paymentPolicies", "basicPropertyInfo"})
                    public static class RoomStay {

                        // Null omits RoomTypes. The unit count lives two levels down, in RoomType.
                        @XmlElement(name = "RoomTypes")
                        protected RoomTypes roomTypes;
                        // Null omits RatePlans. The rate code lives two levels down, in RatePlan.
                        @XmlElement(name = "RatePlans")
                        protected RatePlans ratePlans;
                        // Null omits GuestCounts. The per-age counts are in a list inside it.
                        @XmlElement(name = "GuestCounts")
                        protected GuestCounts guestCounts;
                        // Null omits TimeSpan, and with it both the start and end values.
                        @XmlElement(name = "TimeSpan")
                        protected TimeSpan timeSpan;
                        // Null omits the whole four-level guarantee chain below it.
                        @XmlElement(name = "Guarantee")
                        protected Guarantee guarantee;
                        // Null omits the whole three-level payment chain below it.
                        @XmlElement(name = "PaymentPolicies")
                        protected PaymentPolicies paymentPolicies;
                        // Null omits BasicPropertyInfo, and with it the hotel, chain and agent
                        // codes.
                        @XmlElement(name = "BasicPropertyInfo")
                        protected BasicPropertyInfo basicPropertyInfo;
                        // Raw attribute text. Nothing here restricts its values.
                        @XmlAttribute(name = "SourceOfBusiness")
                        protected String sourceOfBusiness;
                        // Raw attribute text. A null leaves the attribute out.
                        @XmlAttribute(name = "MarketCode")
                        protected String marketCode;

                        // Returns the stored wrapper, or null.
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

                        public GuestCounts getGuestCounts() {
                            return guestCounts;
                        }

                        public void setGuestCounts(GuestCounts value) {
                            this.guestCounts = value;
                        }

                        // Returns the stored TimeSpan, or null when no dates were read or set.
                        public TimeSpan getTimeSpan() {
                            return timeSpan;
                        }

                        public void setTimeSpan(TimeSpan value) {
                            this.timeSpan = value;
                        }

                        // Returns the head of the guarantee chain, or null.
                        public Guarantee getGuarantee() {
                            return guarantee;
                        }

                        public void setGuarantee(Guarantee value) {
                            this.guarantee = value;
                        }

                        // Returns the head of the payment policy chain, or null.
                        public PaymentPolicies getPaymentPolicies() {
                            return paymentPolicies;
                        }

                        public void setPaymentPolicies(PaymentPolicies value) {
                            this.paymentPolicies = value;
                        }

                        // Returns the property codes holder, or null.
                        public BasicPropertyInfo getBasicPropertyInfo() {
                            return basicPropertyInfo;
                        }

                        public void setBasicPropertyInfo(BasicPropertyInfo value) {
                            this.basicPropertyInfo = value;
                        }

                        // Returns the attribute text as stored.
                        public String getSourceOfBusiness() {
                            return sourceOfBusiness;
                        }

                        public void setSourceOfBusiness(String value) {
                            this.sourceOfBusiness = value;
                        }

                        // Returns the attribute text as stored.
                        public String getMarketCode() {
                            return marketCode;
                        }

                        public void setMarketCode(String value) {
                            this.marketCode = value;
                        }

                        // Holds a single RoomType, not a list, so a stay carries at most one room
                        // type.
                        @XmlAccessorType(XmlAccessType.FIELD)
                        @XmlType(name = "", propOrder = {"roomType"})
                        public static class RoomTypes {

                            @XmlElement(name = "RoomType")
                            protected RoomType roomType;

                            public RoomType getRoomType() {
                                return roomType;
                            }

                            public void setRoomType(RoomType value) {
                                this.roomType = value;
                            }

                            // Has only an attribute, so its propOrder is empty.
                            @XmlAccessorType(XmlAccessType.FIELD)
                            @XmlType(name = "", propOrder = {})
                            public static class RoomType {

                                // Held as a String with no numeric parsing, so "2" and "02" pass
                                // through unchanged and non-numeric text is written as-is. Callers
                                // must parse it before doing any arithmetic.
                                @XmlAttribute(name = "NumberOfUnits")
                                protected String numberOfUnits;

                                public String getNumberOfUnits() {
                                    return numberOfUnits;
                                }

                                public void setNumberOfUnits(String value) {
                                    this.numberOfUnits = value;
                                }
                            }
                        }

                        // Holds a single RatePlan reference, so a stay carries at most one rate
                        // plan.
                        @XmlAccessorType(XmlAccessType.FIELD)
                        @XmlType(name = "", propOrder = {"ratePlan"})
                        public static class RatePlans {

                            @XmlElement(name = "RatePlan")
                            protected RatePlan ratePlan;

                            public RatePlan getRatePlan() {
                                return ratePlan;
                            }

                            public void setRatePlan(RatePlan value) {
                                this.ratePlan = value;
                            }

                            // Has only an attribute, so its propOrder is empty.
                            @XmlAccessorType(XmlAccessType.FIELD)
                            @XmlType(name = "", propOrder = {})
                            public static class RatePlan {

                                // The rate code as free text. Nothing here checks it against any
                                // list of rates.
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

                        // A list holder whose GuestCount entries may repeat, one per age group.
                        @XmlAccessorType(XmlAccessType.FIELD)
                        @XmlType(name = "", propOrder = {"guestCount"})
                        public static class GuestCounts {

                            // Null until the getter first runs or JAXB fills it. Whether null or
                            // empty, it writes no GuestCount children.
                            @XmlElement(name = "GuestCount")
                            protected List<GuestCount> guestCount;

                            // Creates and stores the list on the first call and returns that same
                            // list afterwards. Entries marshal in list order, so adding A then B
                            // writes A's GuestCount before B's.
                            public List<GuestCount> getGuestCount() {
                                if (guestCount == null) {
                                    guestCount = new ArrayList<GuestCount>();
                                }
                                return this.guestCount;
                            }

                            // Has only attributes, so its propOrder is empty. Each entry pairs an
                            // age code with a count.
                            @XmlAccessorType(XmlAccessType.FIELD)
                            @XmlType(name = "", propOrder = {})
                            public static class GuestCount {

                                // Kept as text. This class attaches no meaning to its values.
                                @XmlAttribute(name = "AgeQualifyingCode")
                                protected String ageQualifyingCode;
                                // Kept as text, so a total guest number has to be computed by
                                // parsing each entry's Count. For example, "2" and "1" give 3.
                                @XmlAttribute(name = "Count")
                                protected String count;

                                public String getAgeQualifyingCode() {
                                    return ageQualifyingCode;
                                }

                                public void setAgeQualifyingCode(String value) {
                                    this.ageQualifyingCode = value;
                                }

                                // Returns the count as a String, or null when the attribute was
                                // absent.
                                public String getCount() {
                                    return count;
                                }

                                public void setCount(String value) {
                                    this.count = value;
                                }
                            }
                        }

                        // Holds the stay's bounds as two attributes, with no child elements.
                        @XmlAccessorType(XmlAccessType.FIELD)
                        @XmlType(name = "", propOrder = {})
                        public static class TimeSpan {

                            // Stored as a plain String. Nothing here checks its format or that it
                            // comes before End.
                            @XmlAttribute(name = "Start")
                            protected String start;
                            // Stored as a plain String. Nothing here checks that it comes after
                            // Start.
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

                        // The first of four nested levels: Guarantee, GuaranteesAccepted,
                        // GuaranteeAccepted and PaymentTransactionTypeCode, each a single
                        // reference. Building one means creating and setting every level, and a
                        // null at any level drops everything below it.
                        @XmlAccessorType(XmlAccessType.FIELD)
                        @XmlType(name = "", propOrder = {"guaranteesAccepted"})
                        public static class Guarantee {

                            // A single reference, not a list, so at most one accepted guarantee is
                            // held.
                            @XmlElement(name = "GuaranteesAccepted")
                            protected GuaranteesAccepted guaranteesAccepted;

                            public GuaranteesAccepted getGuaranteesAccepted() {
                                return guaranteesAccepted;
                            }

                            public void setGuaranteesAccepted(GuaranteesAccepted value) {
                                this.guaranteesAccepted = value;
                            }

                            // The second level of the guarantee chain. It only wraps
                            // GuaranteeAccepted.
                            @XmlAccessorType(XmlAccessType.FIELD)
                            @XmlType(name = "", propOrder = {"guaranteeAccepted"})
                            public static class GuaranteesAccepted {

                                @XmlElement(name = "GuaranteeAccepted")
                                protected GuaranteeAccepted guaranteeAccepted;

                                public GuaranteeAccepted getGuaranteeAccepted() {
                                    return guaranteeAccepted;
                                }

                                public void setGuaranteeAccepted(GuaranteeAccepted value) {
                                    this.guaranteeAccepted = value;
                                }

                                // The third level. It only wraps the payment transaction type
                                // code.
                                @XmlAccessorType(XmlAccessType.FIELD)
                                @XmlType(name = "", propOrder = {"paymentTransactionTypeCode"})
                                public static class GuaranteeAccepted {

                                    @XmlElement(name = "PaymentTransactionTypeCode")
                                    protected PaymentTransactionTypeCode paymentTransactionTypeCode;

                                    public PaymentTransactionTypeCode getPaymentTransactionTypeCode() {
                                        return paymentTransactionTypeCode;
                                    }

                                    public void setPaymentTransactionTypeCode(PaymentTransactionTypeCode value) {
                                        this.paymentTransactionTypeCode = value;
                                    }

                                    // The leaf of the guarantee chain. Its code travels as the
                                    // element's text, not as an attribute.
                                    @XmlAccessorType(XmlAccessType.FIELD)
                                    @XmlType(name = "", propOrder = {})
                                    public static class PaymentTransactionTypeCode {

                                        // The @XmlValue field becomes the element's text content.
                                        // A class bound this way may have attributes besides it,
                                        // but no child elements.
                                        @XmlValue
                                        protected String value;

                                        // Returns the element text, or null when none was read or
                                        // set.
                                        public String getValue() {
                                            return value;
                                        }

                                        public void setValue(String value) {
                                            this.value = value;
                                        }
                                    }
                                }
                            }
                        }

                        // The first of three nested levels: PaymentPolicies, GuaranteePayment and
                        // AmountPercent. A null at any level omits everything below it.
                        @XmlAccessorType(XmlAccessType.FIELD)
                        @XmlType(name = "", propOrder = {"guaranteePayment"})
                        public static class PaymentPolicies {

                            // A single reference, so at most one guarantee payment is held per
                            // stay.
                            @XmlElement(name = "GuaranteePayment")
                            protected GuaranteePayment guaranteePayment;

                            public GuaranteePayment getGuaranteePayment() {
                                return guaranteePayment;
                            }

                            public void setGuaranteePayment(GuaranteePayment value) {
                                this.guaranteePayment = value;
                            }

                            // Wraps the AmountPercent element and nothing else.
                            @XmlAccessorType(XmlAccessType.FIELD)
                            @XmlType(name = "", propOrder = {"amountPercent"})
                            public static class GuaranteePayment {

                                // Null omits AmountPercent, and with it the amount, tax flag and
                                // basis type.
                                @XmlElement(name = "AmountPercent")
                                protected AmountPercent amountPercent;

                                public AmountPercent getAmountPercent() {
                                    return amountPercent;
                                }

                                public void setAmountPercent(AmountPercent value) {
                                    this.amountPercent = value;
                                }

                                // Has only attributes, so its propOrder is empty.
                                @XmlAccessorType(XmlAccessType.FIELD)
                                @XmlType(name = "", propOrder = {})
                                public static class AmountPercent {

                                    // The amount as unparsed text. The code does no rounding,
                                    // currency handling or numeric check.
                                    @XmlAttribute(name = "Amount")
                                    protected String amount;
                                    // Kept as a String rather than a boolean, so any text the
                                    // sender used is stored unchanged. Callers comparing it must
                                    // allow for those variants.
                                    @XmlAttribute(name = "TaxInclusive")
                                    protected String taxInclusive;
                                    // Free text. Nothing here ties it to the Amount value.
                                    @XmlAttribute(name = "BasisType")
                                    protected String basisType;

                                    // Returns the amount text, which must be parsed before any
                                    // calculation.
                                    public String getAmount() {
                                        return amount;
                                    }

                                    public void setAmount(String value) {
                                        this.amount = value;
                                    }

                                    public String getTaxInclusive() {
                                        return taxInclusive;
                                    }

                                    public void setTaxInclusive(String value) {
                                        this.taxInclusive = value;
                                    }

                                    public String getBasisType() {
                                        return basisType;
                                    }

                                    public void setBasisType(String value) {
                                        this.basisType = value;
                                    }
                                }
                            }
                        }

                        // Holds three identifying codes as attributes, with no child elements.
                        @XmlAccessorType(XmlAccessType.FIELD)
                        @XmlType(name = "", propOrder = {})
                        public static class BasicPropertyInfo {

                            // The hotel identifier as raw text, written exactly as set.
                            @XmlAttribute(name = "HotelCode")
                            protected String hotelCode;
                            // The chain identifier as raw text. Null omits it.
                            @XmlAttribute(name = "ChainCode")
                            protected String chainCode;
                            // The agent identifier as raw text. Null omits it.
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

                // A list holder whose ResGuest entries may repeat, one per guest.
                @XmlAccessorType(XmlAccessType.FIELD)
                @XmlType(name = "", propOrder = {"resGuest"})
                public static class ResGuests {

                    // Null until the getter first runs or JAXB fills it. Whether null or empty, it
                    // writes no ResGuest children.
                    @XmlElement(name = "ResGuest")
                    protected List<ResGuest> resGuest;

                    // Creates and stores the list on the first call and returns that same list
                    // afterwards. With no setter, guests are added in place, and they marshal in
                    // insertion order.
                    public List<ResGuest> getResGuest() {
                        if (resGuest == null) {
                            resGuest = new ArrayList<ResGuest>();
                        }
                        return this.resGuest;
                    }

                    // The first of four single-reference levels, ResGuest, Profiles, ProfileInfo
                    // and Profile, leading down to Customer. Each level must be created and set
                    // before the one below it can be attached.
                    @XmlAccessorType(XmlAccessType.FIELD)
                    @XmlType(name = "", propOrder = {"profiles"})
                    public static class ResGuest {

                        // Null omits Profiles, so the guest is written as an empty ResGuest
                        // element.
                        @XmlElement(name = "Profiles")
                        protected Profiles profiles;

                        public Profiles getProfiles() {
                            return profiles;
                        }

                        public void setProfiles(Profiles value) {
                            this.profiles = value;
                        }

                        // Holds one ProfileInfo, not a list, so each guest carries at most one
                        // profile.
                        @XmlAccessorType(XmlAccessType.FIELD)
                        @XmlType(name = "", propOrder = {"profileInfo"})
                        public static class Profiles {

                            @XmlElement(name = "ProfileInfo")
                            protected ProfileInfo profileInfo;

                            public ProfileInfo getProfileInfo() {
                                return profileInfo;
                            }

                            public void setProfileInfo(ProfileInfo value) {
                                this.profileInfo = value;
                            }

                            // Wraps a single Profile.
                            @XmlAccessorType(XmlAccessType.FIELD)
                            @XmlType(name = "", propOrder = {"profile"})
                            public static class ProfileInfo {

                                @XmlElement(name = "Profile")
                                protected Profile profile;

                                public Profile getProfile() {
                                    return profile;
                                }

                                public void setProfile(Profile value) {
                                    this.profile = value;
                                }

                                // Holds the customer details plus a ProfileType attribute on the
                                // Profile element.
                                @XmlAccessorType(XmlAccessType.FIELD)
                                @XmlType(name = "", propOrder = {"customer"})
                                public static class Profile {

                                    // Null omits all of the contact data written under Customer.
                                    @XmlElement(name = "Customer")
                                    protected Customer customer;
                                    // Free text. Nothing here restricts its values.
                                    @XmlAttribute(name = "ProfileType")
                                    protected String profileType;

                                    public Customer getCustomer() {
                                        return customer;
                                    }

                                    public void setCustomer(Customer value) {
                                        this.customer = value;
                                    }

                                    public String getProfileType() {
                                        return profileType;
                                    }

                                    public void setProfileType(String value) {
                                        this.profileType = value;
                                    }

                                    // Contact details for one guest. The propOrder fixes the
                                    // output order of its five children, and only Telephone and
                                    // Email may repeat.
                                    @XmlAccessorType(XmlAccessType.FIELD)
                                    @XmlType(name = "", propOrder = {"personName", "telephone", "email", "address", "company"})
                                    public static class Customer {

                                        // A single PersonName. Its three parts are separate child
                                        // elements.
                                        @XmlElement(name = "PersonName")
                                        protected PersonName personName;
                                        // Repeatable and lazily created by its getter. Null or
                                        // empty writes no Telephone elements.
                                        @XmlElement(name = "Telephone")
                                        protected List<Telephone> telephone;
                                        // Repeatable and lazily created by its getter. Null or
                                        // empty writes no Email elements.
                                        @XmlElement(name = "Email")
                                        protected List<Email> email;
                                        // A single Address reference. Null omits the element.
                                        @XmlElement(name = "Address")
                                        protected Address address;
                                        // A single Company reference. The company name is the
                                        // element's text.
                                        @XmlElement(name = "Company")
                                        protected Company company;

                                        public PersonName getPersonName() {
                                            return personName;
                                        }

                                        public void setPersonName(PersonName value) {
                                            this.personName = value;
                                        }

                                        // Creates and stores the list on the first call, then
                                        // always returns that same list. Numbers added here
                                        // marshal in insertion order.
                                        public List<Telephone> getTelephone() {
                                            if (telephone == null) {
                                                telephone = new ArrayList<Telephone>();
                                            }
                                            return this.telephone;
                                        }

                                        // Creates and stores the list on the first call. For
                                        // example, adding two Email objects writes two Email
                                        // elements in that order.
                                        public List<Email> getEmail() {
                                            if (email == null) {
                                                email = new ArrayList<Email>();
                                            }
                                            return this.email;
                                        }

                                        public Address getAddress() {
                                            return address;
                                        }

                                        public void setAddress(Address value) {
                                            this.address = value;
                                        }

                                        public Company getCompany() {
                                            return company;
                                        }

                                        public void setCompany(Company value) {
                                            this.company = value;
                                        }

                                        // The propOrder writes prefix, then given name, then
                                        // surname. Each part is its own class holding the
                                        // element's text.
                                        @XmlAccessorType(XmlAccessType.FIELD)
                                        @XmlType(name = "", propOrder = {"namePrefix", "givenName", "surname"})
                                        public static class PersonName {

                                            // Null omits the NamePrefix element, while the given
                                            // name and surname are unaffected.
                                            @XmlElement(name = "NamePrefix")
                                            protected NamePrefix namePrefix;
                                            @XmlElement(name = "GivenName")
                                            protected GivenName givenName;
                                            @XmlElement(name = "Surname")
                                            protected Surname surname;

                                            public NamePrefix getNamePrefix() {
                                                return namePrefix;
                                            }

                                            public void setNamePrefix(NamePrefix value) {
                                                this.namePrefix = value;
                                            }

                                            // Returns the wrapper, so the text itself is read with
                                            // getGivenName().getValue().
                                            public GivenName getGivenName() {
                                                return givenName;
                                            }

                                            public void setGivenName(GivenName value) {
                                                this.givenName = value;
                                            }

                                            // Returns the wrapper, so the text itself is read with
                                            // getSurname().getValue().
                                            public Surname getSurname() {
                                                return surname;
                                            }

                                            public void setSurname(Surname value) {
                                                this.surname = value;
                                            }

                                            // Holds its content as element text through @XmlValue,
                                            // with no attributes.
                                            @XmlAccessorType(XmlAccessType.FIELD)
                                            @XmlType(name = "", propOrder = {})
                                            public static class NamePrefix {

                                                // The element's text content. A null writes an empty
                                                // NamePrefix element while the wrapper is set.
                                                @XmlValue
                                                protected String value;

                                                public String getValue() {
                                                    return value;
                                                }

                                                public void setValue(String value) {
                                                    this.value = value;
                                                }
                                            }

                                            @XmlAccessorType(XmlAccessType.FIELD)
                                            @XmlType(name = "", propOrder = {})
                                            public static class GivenName {

                                                // The given name as the element's text content.
                                                @XmlValue
                                                protected String value;

                                                public String getValue() {
                                                    return value;
                                                }

                                                public void setValue(String value) {
                                                    this.value = value;
                                                }
                                            }

                                            @XmlAccessorType(XmlAccessType.FIELD)
                                            @XmlType(name = "", propOrder = {})
                                            public static class Surname {

                                                // The surname as the element's text content.
                                                @XmlValue
                                                protected String value;

                                                public String getValue() {
                                                    return value;
                                                }

                                                public void setValue(String value) {
                                                    this.value = value;
                                                }
                                            }
                                        }

                                        // Holds one phone entry entirely as attributes.
                                        @XmlAccessorType(XmlAccessType.FIELD)
                                        @XmlType(name = "", propOrder = {})
                                        public static class Telephone {

                                            // Kept as a String, so separators and leading zeros
                                            // pass through unchanged.
                                            @XmlAttribute(name = "PhoneNumber")
                                            protected String phoneNumber;
                                            // A boxed Byte, so null can mean the attribute is
                                            // absent. Any value set must fit the byte range of
                                            // -128 to 127.
                                            @XmlAttribute(name = "PhoneTechType")
                                            protected Byte phoneTechType;

                                            public String getPhoneNumber() {
                                                return phoneNumber;
                                            }

                                            public void setPhoneNumber(String value) {
                                                this.phoneNumber = value;
                                            }

                                            // Returns null rather than 0 when the attribute was
                                            // absent, so unboxing it without a null check can
                                            // throw.
                                            public Byte getPhoneTechType() {
                                                return phoneTechType;
                                            }

                                            public void setPhoneTechType(Byte value) {
                                                this.phoneTechType = value;
                                            }
                                        }

                                        // One address held as the element's text content, with no
                                        // attributes.
                                        @XmlAccessorType(XmlAccessType.FIELD)
                                        @XmlType(name = "", propOrder = {})
                                        public static class Email {

                                            // The address text is stored and written exactly as
                                            // set.
                                            @XmlValue
                                            protected String value;

                                            public String getValue() {
                                                return value;
                                            }

                                            public void setValue(String value) {
                                                this.value = value;
                                            }
                                        }

                                        // Binds no fields, so a set Address marshals as an element
                                        // with no attributes or content.
                                        @XmlAccessorType(XmlAccessType.FIELD)
                                        @XmlType(name = "", propOrder = {})
                                        public static class Address {

                                        }

                                        // Holds the company name as the element's text content,
                                        // with no attributes.
                                        @XmlAccessorType(XmlAccessType.FIELD)
                                        @XmlType(name = "", propOrder = {})
                                        public static class Company {

                                            // The name text. A null writes an empty Company
                                            // element while the wrapper is set.
                                            @XmlValue
                                            protected String value;

                                            public String getValue() {
                                                return value;
                                            }

                                            public void setValue(String value) {
                                                this.value = value;
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
    }
}
