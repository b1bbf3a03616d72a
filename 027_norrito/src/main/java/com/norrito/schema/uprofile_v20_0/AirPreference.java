package com.norrito.schema.uprofile_v20_0;

import java.math.BigInteger;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlSchemaType;
import javax.xml.bind.annotation.XmlType;
import javax.xml.datatype.XMLGregorianCalendar;

/**
 * <p>Java class for anonymous complex type.
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "")
@XmlRootElement(name = "AirPreference")
public class AirPreference
    extends TypeBasePreference
{

    /**
     * The attribute is bound to an enum type. On unmarshalling, JAXB turns a value that matches no
     * enum constant into null instead of failing. A null here can therefore mean "absent" or
     * "unrecognised".
     */
    @XmlAttribute(name = "AirFareType")
    protected TypeAirFare airFareType;
    /**
     * Flight numbers are held as text, not numbers. Any leading zeros or letters survive, and
     * comparing two values as strings orders them lexically, not numerically. This field and
     * EndingFlightNumber are independent; nothing here keeps them in order.
     */
    @XmlAttribute(name = "StartingFlightNumber")
    protected String startingFlightNumber;
    @XmlAttribute(name = "EndingFlightNumber")
    protected String endingFlightNumber;
    @XmlAttribute(name = "Interline")
    protected Boolean interline;
    /**
     * The amount is kept as text and never parsed in this class. Any number format or currency
     * rule lives with whoever produces or consumes it. Comparing two amounts as strings does not
     * order them numerically.
     */
    @XmlAttribute(name = "MaxFareAmount")
    protected String maxFareAmount;
    /**
     * Boxed so that null means the attribute is absent. Unboxing into an int without a null check
     * throws NullPointerException for profiles that never set it.
     */
    @XmlAttribute(name = "MaxConnectionMinutes")
    protected Integer maxConnectionMinutes;
    /**
     * Boxed for the same reason as MaxConnectionMinutes: null means the attribute is absent.
     */
    @XmlAttribute(name = "MaxEmployeesPerFlight")
    protected Integer maxEmployeesPerFlight;
    /**
     * The nonNegativeInteger schema type is a schema rule only. The setter stores any BigInteger,
     * negatives included, and nothing checks the sign unless schema validation is switched on
     * during marshalling or unmarshalling. BigInteger keeps large values exact where an int would
     * overflow.
     */
    @XmlAttribute(name = "MaxDomesticTripHours")
    @XmlSchemaType(name = "nonNegativeInteger")
    protected BigInteger maxDomesticTripHours;
    /**
     * Same range rule as MaxDomesticTripHours: a non-negative integer per the schema, with no
     * check in the setter.
     */
    @XmlAttribute(name = "MaxInternationalTripHours")
    @XmlSchemaType(name = "nonNegativeInteger")
    protected BigInteger maxInternationalTripHours;
    @XmlAttribute(name = "SeatNumber")
    protected String seatNumber;
    /**
     * The getter and setter use the upper-case form getCRSCode and setCRSCode. Bean tools that
     * derive the property name from the accessor may expect "CRSCode" rather than the field name.
     */
    @XmlAttribute(name = "CRSCode")
    protected String crsCode;
    /**
     * Accessors are getSSRCode and setSSRCode, with the same naming caveat as CRSCode.
     */
    @XmlAttribute(name = "SSRCode")
    protected String ssrCode;
    @XmlAttribute(name = "AccountCode")
    protected String accountCode;
    /**
     * Enum-bound like AirFareType; an unknown value unmarshals to null. The paired code attribute
     * below is a free String. The two are not checked against each other.
     */
    @XmlAttribute(name = "ArrivalGeoPoliticalAreaType")
    protected TypeGeoPoliticalAreaType arrivalGeoPoliticalAreaType;
    @XmlAttribute(name = "ArrivalGeoPoliticalAreaCode")
    protected String arrivalGeoPoliticalAreaCode;
    /**
     * Kept as a String like MaxFareAmount. Treat it the same way: parse it before any arithmetic
     * or comparison.
     */
    @XmlAttribute(name = "BenchMarkAmount")
    protected String benchMarkAmount;
    /**
     * Enum-bound, with the same null-on-unknown behaviour. It is paired with the String code
     * below, with no cross-check between them.
     */
    @XmlAttribute(name = "ConnectionGeoPoliticalAreaType")
    protected TypeGeoPoliticalAreaType connectionGeoPoliticalAreaType;
    @XmlAttribute(name = "ConnectionGeoPoliticalAreaCode")
    protected String connectionGeoPoliticalAreaCode;
    @XmlAttribute(name = "ContractCode")
    protected String contractCode;
    @XmlAttribute(name = "CorporateID")
    protected String corporateID;
    @XmlAttribute(name = "PseudoCityCode")
    protected String pseudoCityCode;
    /**
     * Declared with the schema type "date", so only the date part, plus any timezone, appears in
     * the attribute. Any time-of-day fields set on the calendar are not written out.
     */
    @XmlAttribute(name = "TravelStartDate")
    @XmlSchemaType(name = "date")
    protected XMLGregorianCalendar travelStartDate;
    /**
     * Same date-only form as TravelStartDate. Nothing in this class checks that the end date is on
     * or after the start date.
     */
    @XmlAttribute(name = "TravelEndDate")
    @XmlSchemaType(name = "date")
    protected XMLGregorianCalendar travelEndDate;
    /**
     * Plain text with no default. Only the paired RefCategory getter supplies a fallback value.
     */
    @XmlAttribute(name = "SeatTypeMiscTravel")
    protected String seatTypeMiscTravel;
    @XmlAttribute(name = "SeatTypeMiscRefCategory")
    protected String seatTypeMiscRefCategory;
    /**
     * Plain text with no default. The paired CabinTypeRefCategory getter has one.
     */
    @XmlAttribute(name = "CabinTypeMiscTravel")
    protected String cabinTypeMiscTravel;
    @XmlAttribute(name = "CabinTypeRefCategory")
    protected String cabinTypeRefCategory;

    /**
     * Gets the value of the airFareType property.
     * 
     * @return
     *     possible object is
     *     {@link TypeAirFare }
     *     
     */
    public TypeAirFare getAirFareType() {
        return airFareType;
    }

    /**
     * Sets the value of the airFareType property.
     * 
     * @param value
     *     allowed object is
     *     {@link TypeAirFare }
     *     
     */
    public void setAirFareType(TypeAirFare value) {
        // All setters in this class store the value as given, with no validation. Null clears the
        // attribute, so it is left out on the next marshal.
        this.airFareType = value;
    }

    /**
     * Gets the value of the startingFlightNumber property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getStartingFlightNumber() {
        return startingFlightNumber;
    }

    /**
     * Sets the value of the startingFlightNumber property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setStartingFlightNumber(String value) {
        this.startingFlightNumber = value;
    }

    /**
     * Gets the value of the endingFlightNumber property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getEndingFlightNumber() {
        return endingFlightNumber;
    }

    /**
     * Sets the value of the endingFlightNumber property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setEndingFlightNumber(String value) {
        this.endingFlightNumber = value;
    }

    /**
     * Gets the value of the interline property.
     * 
     * @return
     *     possible object is
     *     {@link Boolean }
     *     
     */
    public boolean isInterline() {
        // A missing Interline attribute reads as false. The getter returns a primitive, so callers
        // never unbox a null themselves. The setter still accepts null, so a cleared value, an
        // absent attribute and an explicit false all read the same here.
        if (interline == null) {
            return false;
        } else {
            return interline;
        }
    }

    /**
     * Sets the value of the interline property.
     * 
     * @param value
     *     allowed object is
     *     {@link Boolean }
     *     
     */
    public void setInterline(Boolean value) {
        this.interline = value;
    }

    /**
     * Gets the value of the maxFareAmount property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getMaxFareAmount() {
        return maxFareAmount;
    }

    /**
     * Sets the value of the maxFareAmount property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setMaxFareAmount(String value) {
        this.maxFareAmount = value;
    }

    /**
     * Gets the value of the maxConnectionMinutes property.
     * 
     * @return
     *     possible object is
     *     {@link Integer }
     *     
     */
    public Integer getMaxConnectionMinutes() {
        return maxConnectionMinutes;
    }

    /**
     * Sets the value of the maxConnectionMinutes property.
     * 
     * @param value
     *     allowed object is
     *     {@link Integer }
     *     
     */
    public void setMaxConnectionMinutes(Integer value) {
        this.maxConnectionMinutes = value;
    }

    /**
     * Gets the value of the maxEmployeesPerFlight property.
     * 
     * @return
     *     possible object is
     *     {@link Integer }
     *     
     */
    public Integer getMaxEmployeesPerFlight() {
        return maxEmployeesPerFlight;
    }

    /**
     * Sets the value of the maxEmployeesPerFlight property.
     * 
     * @param value
     *     allowed object is
     *     {@link Integer }
     *     
     */
    public void setMaxEmployeesPerFlight(Integer value) {
        this.maxEmployeesPerFlight = value;
    }

    /**
     * Gets the value of the maxDomesticTripHours property.
     * 
     * @return
     *     possible object is
     *     {@link BigInteger }
     *     
     */
    public BigInteger getMaxDomesticTripHours() {
        return maxDomesticTripHours;
    }

    /**
     * Sets the value of the maxDomesticTripHours property.
     * 
     * @param value
     *     allowed object is
     *     {@link BigInteger }
     *     
     */
    public void setMaxDomesticTripHours(BigInteger value) {
        this.maxDomesticTripHours = value;
    }

    /**
     * Gets the value of the maxInternationalTripHours property.
     * 
     * @return
     *     possible object is
     *     {@link BigInteger }
     *     
     */
    public BigInteger getMaxInternationalTripHours() {
        return maxInternationalTripHours;
    }

    /**
     * Sets the value of the maxInternationalTripHours property.
     * 
     * @param value
     *     allowed object is
     *     {@link BigInteger }
     *     
     */
    public void setMaxInternationalTripHours(BigInteger value) {
        this.maxInternationalTripHours = value;
    }

    /**
     * Gets the value of the seatNumber property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getSeatNumber() {
        return seatNumber;
    }

    /**
     * Sets the value of the seatNumber property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setSeatNumber(String value) {
        this.seatNumber = value;
    }

    /**
     * Gets the value of the crsCode property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getCRSCode() {
        return crsCode;
    }

    /**
     * Sets the value of the crsCode property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setCRSCode(String value) {
        this.crsCode = value;
    }

    /**
     * Gets the value of the ssrCode property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getSSRCode() {
        return ssrCode;
    }

    /**
     * Sets the value of the ssrCode property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setSSRCode(String value) {
        this.ssrCode = value;
    }

    /**
     * Gets the value of the accountCode property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getAccountCode() {
        return accountCode;
    }

    /**
     * Sets the value of the accountCode property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setAccountCode(String value) {
        this.accountCode = value;
    }

    /**
     * Gets the value of the arrivalGeoPoliticalAreaType property.
     * 
     * @return
     *     possible object is
     *     {@link TypeGeoPoliticalAreaType }
     *     
     */
    public TypeGeoPoliticalAreaType getArrivalGeoPoliticalAreaType() {
        return arrivalGeoPoliticalAreaType;
    }

    /**
     * Sets the value of the arrivalGeoPoliticalAreaType property.
     * 
     * @param value
     *     allowed object is
     *     {@link TypeGeoPoliticalAreaType }
     *     
     */
    public void setArrivalGeoPoliticalAreaType(TypeGeoPoliticalAreaType value) {
        this.arrivalGeoPoliticalAreaType = value;
    }

    /**
     * Gets the value of the arrivalGeoPoliticalAreaCode property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getArrivalGeoPoliticalAreaCode() {
        return arrivalGeoPoliticalAreaCode;
    }

    /**
     * Sets the value of the arrivalGeoPoliticalAreaCode property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setArrivalGeoPoliticalAreaCode(String value) {
        this.arrivalGeoPoliticalAreaCode = value;
    }

    /**
     * Gets the value of the benchMarkAmount property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getBenchMarkAmount() {
        return benchMarkAmount;
    }

    /**
     * Sets the value of the benchMarkAmount property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setBenchMarkAmount(String value) {
        this.benchMarkAmount = value;
    }

    /**
     * Gets the value of the connectionGeoPoliticalAreaType property.
     * 
     * @return
     *     possible object is
     *     {@link TypeGeoPoliticalAreaType }
     *     
     */
    public TypeGeoPoliticalAreaType getConnectionGeoPoliticalAreaType() {
        return connectionGeoPoliticalAreaType;
    }

    /**
     * Sets the value of the connectionGeoPoliticalAreaType property.
     * 
     * @param value
     *     allowed object is
     *     {@link TypeGeoPoliticalAreaType }
     *     
     */
    public void setConnectionGeoPoliticalAreaType(TypeGeoPoliticalAreaType value) {
        this.connectionGeoPoliticalAreaType = value;
    }

    /**
     * Gets the value of the connectionGeoPoliticalAreaCode property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getConnectionGeoPoliticalAreaCode() {
        return connectionGeoPoliticalAreaCode;
    }

    /**
     * Sets the value of the connectionGeoPoliticalAreaCode property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setConnectionGeoPoliticalAreaCode(String value) {
        this.connectionGeoPoliticalAreaCode = value;
    }

    /**
     * Gets the value of the contractCode property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getContractCode() {
        return contractCode;
    }

    /**
     * Sets the value of the contractCode property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setContractCode(String value) {
        this.contractCode = value;
    }

    /**
     * Gets the value of the corporateID property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getCorporateID() {
        return corporateID;
    }

    /**
     * Sets the value of the corporateID property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setCorporateID(String value) {
        this.corporateID = value;
    }

    /**
     * Gets the value of the pseudoCityCode property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getPseudoCityCode() {
        return pseudoCityCode;
    }

    /**
     * Sets the value of the pseudoCityCode property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setPseudoCityCode(String value) {
        this.pseudoCityCode = value;
    }

    /**
     * Gets the value of the travelStartDate property.
     * 
     * @return
     *     possible object is
     *     {@link XMLGregorianCalendar }
     *     
     */
    public XMLGregorianCalendar getTravelStartDate() {
        return travelStartDate;
    }

    /**
     * Sets the value of the travelStartDate property.
     * 
     * @param value
     *     allowed object is
     *     {@link XMLGregorianCalendar }
     *     
     */
    public void setTravelStartDate(XMLGregorianCalendar value) {
        // The setter keeps the caller's calendar object, not a copy. XMLGregorianCalendar is
        // mutable, so later changes the caller makes to that object show up in this preference.
        this.travelStartDate = value;
    }

    /**
     * Gets the value of the travelEndDate property.
     * 
     * @return
     *     possible object is
     *     {@link XMLGregorianCalendar }
     *     
     */
    public XMLGregorianCalendar getTravelEndDate() {
        return travelEndDate;
    }

    /**
     * Sets the value of the travelEndDate property.
     * 
     * @param value
     *     allowed object is
     *     {@link XMLGregorianCalendar }
     *     
     */
    public void setTravelEndDate(XMLGregorianCalendar value) {
        // Same as setTravelStartDate: the caller's mutable calendar is stored as is, so copy it
        // first if it will be reused.
        this.travelEndDate = value;
    }

    /**
     * Gets the value of the seatTypeMiscTravel property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getSeatTypeMiscTravel() {
        return seatTypeMiscTravel;
    }

    /**
     * Sets the value of the seatTypeMiscTravel property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setSeatTypeMiscTravel(String value) {
        this.seatTypeMiscTravel = value;
    }

    /**
     * Gets the value of the seatTypeMiscRefCategory property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getSeatTypeMiscRefCategory() {
        // When the SeatTypeMiscRefCategory attribute is absent or was set to null, this getter
        // answers "ASS" but leaves the field null. The class uses field access, so the marshaller
        // reads the field and not this getter. The default is therefore never written out as an
        // attribute. Through this getter an explicit "ASS" and an unset value look the same; read
        // the field if the difference matters.
        if (seatTypeMiscRefCategory == null) {
            return "ASS";
        } else {
            return seatTypeMiscRefCategory;
        }
    }

    /**
     * Sets the value of the seatTypeMiscRefCategory property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setSeatTypeMiscRefCategory(String value) {
        this.seatTypeMiscRefCategory = value;
    }

    /**
     * Gets the value of the cabinTypeMiscTravel property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getCabinTypeMiscTravel() {
        return cabinTypeMiscTravel;
    }

    /**
     * Sets the value of the cabinTypeMiscTravel property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setCabinTypeMiscTravel(String value) {
        this.cabinTypeMiscTravel = value;
    }

    /**
     * Gets the value of the cabinTypeRefCategory property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getCabinTypeRefCategory() {
        // Same pattern as the seat category getter, with "ASC" as the fallback. The field stays
        // null, so marshalling omits CabinTypeRefCategory rather than emitting the fallback.
        // Changing the literal changes what callers see for every profile that never set the
        // attribute.
        if (cabinTypeRefCategory == null) {
            return "ASC";
        } else {
            return cabinTypeRefCategory;
        }
    }

    /**
     * Sets the value of the cabinTypeRefCategory property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setCabinTypeRefCategory(String value) {
        this.cabinTypeRefCategory = value;
    }

}
