package com.norrito.schema.uprofile_v20_0;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlSchemaType;
import javax.xml.bind.annotation.XmlType;
import javax.xml.datatype.XMLGregorianCalendar;

/**
 * JAXB binds the fields directly rather than the accessors, so the read-time defaults in getters
 * never reach the XML. Every property maps to an XML attribute, and an unset attribute leaves its
 * field null.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "typeAirPreferenceHistory")
public class TypeAirPreferenceHistory extends TypeBasePreferenceHistory {

    @XmlAttribute(name = "AirFareType")
    protected TypeAirFare airFareType;
    @XmlAttribute(name = "CRSCode")
    protected String crsCode;
    @XmlAttribute(name = "EndingFlightNumber")
    protected String endingFlightNumber;
    @XmlAttribute(name = "FareType")
    protected String fareType;
    @XmlAttribute(name = "Interline")
    protected Boolean interline;
    /**
     * The amount is kept as text exactly as received; no numeric parsing or range check happens in
     * this class.
     */
    @XmlAttribute(name = "MaxFareAmount")
    protected String maxFareAmount;
    /**
     * A boxed type lets an absent attribute stay null instead of reading as zero.
     */
    @XmlAttribute(name = "MaxConnectionMinutes")
    protected Integer maxConnectionMinutes;
    @XmlAttribute(name = "MaxDomesticTripHours")
    protected Integer maxDomesticTripHours;
    @XmlAttribute(name = "MaxEmployeesPerFlight")
    protected Integer maxEmployeesPerFlight;
    @XmlAttribute(name = "MaxInternationalTripHours")
    protected Integer maxInternationalTripHours;
    @XmlAttribute(name = "MealTypeCRS")
    protected String mealTypeCRS;
    @XmlAttribute(name = "MealTypeSSR")
    protected String mealTypeSSR;
    @XmlAttribute(name = "SeatNumber")
    protected String seatNumber;
    @XmlAttribute(name = "SSRCode")
    protected String ssrCode;
    @XmlAttribute(name = "StartingFlightNumber")
    protected String startingFlightNumber;
    @XmlAttribute(name = "AccountCode")
    protected String accountCode;
    @XmlAttribute(name = "ArrivalGeoPoliticalAreaType")
    protected TypeGeoPoliticalAreaType arrivalGeoPoliticalAreaType;
    @XmlAttribute(name = "ArrivalGeoPoliticalAreaCode")
    protected String arrivalGeoPoliticalAreaCode;
    /**
     * Kept as text like MaxFareAmount, with no numeric check.
     */
    @XmlAttribute(name = "BenchMarkAmount")
    protected String benchMarkAmount;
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
     * Bound as xs:date, so only the date part of the calendar is meaningful in the XML form. No
     * ordering against TravelEndDate is enforced here.
     */
    @XmlAttribute(name = "TravelStartDate")
    @XmlSchemaType(name = "date")
    protected XMLGregorianCalendar travelStartDate;
    @XmlAttribute(name = "TravelEndDate")
    @XmlSchemaType(name = "date")
    protected XMLGregorianCalendar travelEndDate;
    @XmlAttribute(name = "CabinTypeMiscTravel")
    protected String cabinTypeMiscTravel;
    @XmlAttribute(name = "CabinTypeRefCategory")
    protected String cabinTypeRefCategory;
    @XmlAttribute(name = "SeatTypeMiscTravel")
    protected String seatTypeMiscTravel;
    @XmlAttribute(name = "SeatTypeMiscRefCategory")
    protected String seatTypeMiscRefCategory;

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
        // Setting null removes the attribute from the next marshalled output.
        this.airFareType = value;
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
     * Gets the value of the fareType property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getFareType() {
        return fareType;
    }

    /**
     * Sets the value of the fareType property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setFareType(String value) {
        this.fareType = value;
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
        // A missing Interline attribute reads as false, so callers cannot tell an absent attribute
        // from an explicit false through this getter; the raw null stays in the field and is not
        // written back on marshalling.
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
        // Passing null restores the absent state, which the getter then reports as false.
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
        // Returns null when the attribute was absent, so callers must check before unboxing.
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
     * Gets the value of the maxDomesticTripHours property.
     * 
     * @return
     *     possible object is
     *     {@link Integer }
     *     
     */
    public Integer getMaxDomesticTripHours() {
        return maxDomesticTripHours;
    }

    /**
     * Sets the value of the maxDomesticTripHours property.
     * 
     * @param value
     *     allowed object is
     *     {@link Integer }
     *     
     */
    public void setMaxDomesticTripHours(Integer value) {
        this.maxDomesticTripHours = value;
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
     * Gets the value of the maxInternationalTripHours property.
     * 
     * @return
     *     possible object is
     *     {@link Integer }
     *     
     */
    public Integer getMaxInternationalTripHours() {
        return maxInternationalTripHours;
    }

    /**
     * Sets the value of the maxInternationalTripHours property.
     * 
     * @param value
     *     allowed object is
     *     {@link Integer }
     *     
     */
    public void setMaxInternationalTripHours(Integer value) {
        this.maxInternationalTripHours = value;
    }

    /**
     * Gets the value of the mealTypeCRS property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getMealTypeCRS() {
        return mealTypeCRS;
    }

    /**
     * Sets the value of the mealTypeCRS property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setMealTypeCRS(String value) {
        this.mealTypeCRS = value;
    }

    /**
     * Gets the value of the mealTypeSSR property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getMealTypeSSR() {
        return mealTypeSSR;
    }

    /**
     * Sets the value of the mealTypeSSR property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setMealTypeSSR(String value) {
        this.mealTypeSSR = value;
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
        this.travelEndDate = value;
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
        // A missing CabinTypeRefCategory reads as "ASC". The field itself stays null, so the
        // default is applied only on read and is never emitted as an attribute unless set
        // explicitly.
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
        // Passing null clears the value, and the getter falls back to "ASC" again.
        this.cabinTypeRefCategory = value;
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
        // A missing SeatTypeMiscRefCategory reads as "ASS". The field stays null, so marshalling
        // leaves the attribute out unless a value was set.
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
        // Passing null clears the value, and the getter falls back to "ASS" again.
        this.seatTypeMiscRefCategory = value;
    }

}
