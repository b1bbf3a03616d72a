package com.norrito.schema.uprofile_v20_0;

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
@XmlRootElement(name = "RailPreference")
public class RailPreference
    extends TypeBasePreference
{

    /**
     * Journey hours here are a boxed Integer with no nonNegativeInteger schema type. Null means
     * absent, and negative values are neither rejected nor flagged by a schema type. Do not unbox
     * without a null check.
     */
    @XmlAttribute(name = "DomesticTripJourneyHours")
    protected Integer domesticTripJourneyHours;
    /**
     * Train numbers are held as text, so leading zeros and letters survive. Nothing here keeps the
     * starting and ending numbers in order or requires both to be set.
     */
    @XmlAttribute(name = "StartingTrainNumber")
    protected String startingTrainNumber;
    @XmlAttribute(name = "EndingTrainNumber")
    protected String endingTrainNumber;
    /**
     * Same as DomesticTripJourneyHours: a boxed Integer, null when absent, and no range constraint
     * declared here.
     */
    @XmlAttribute(name = "InternationalTripJourneyHours")
    protected Integer internationalTripJourneyHours;
    /**
     * Boxed Integer: null means the attribute is absent. Unboxing it unchecked throws
     * NullPointerException.
     */
    @XmlAttribute(name = "MaxEmployeesPerTrain")
    protected Integer maxEmployeesPerTrain;
    /**
     * The fare limit is kept as text and never parsed in this class. String comparison does not
     * order amounts numerically, so parse before comparing.
     */
    @XmlAttribute(name = "MaxFareAmount")
    protected String maxFareAmount;
    /**
     * A free String, unlike the enum-bound compartment and seating attributes below. Any value is
     * accepted and written back unchanged.
     */
    @XmlAttribute(name = "CabinType")
    protected String cabinType;
    /**
     * Enum-bound. On unmarshalling, JAXB turns a value that matches no constant into null, so null
     * can mean absent or unrecognised. The same holds for the other enum-typed attributes in this
     * class.
     */
    @XmlAttribute(name = "GenderCompartmentType")
    protected TypeRailGenderCompartment genderCompartmentType;
    @XmlAttribute(name = "CoachCompartmentType")
    protected TypeRailCoachCompartment coachCompartmentType;
    @XmlAttribute(name = "SeatArrangementType")
    protected TypeRailSeatArrangement seatArrangementType;
    @XmlAttribute(name = "SeatingType")
    protected TypeRailSeating seatingType;
    @XmlAttribute(name = "Smoking")
    protected Boolean smoking;
    /**
     * Enum-bound, with the same null-on-unknown behaviour as the compartment and seating types.
     */
    @XmlAttribute(name = "TicketFulfillmentType")
    protected TypeRailTicketFulfillmentOption ticketFulfillmentType;
    @XmlAttribute(name = "AccountCode")
    protected String accountCode;
    /**
     * An enum type paired with the String code below. The pair is not checked for consistency.
     */
    @XmlAttribute(name = "ArrivalGeoPoliticalAreaType")
    protected TypeGeoPoliticalAreaType arrivalGeoPoliticalAreaType;
    @XmlAttribute(name = "ArrivalGeoPoliticalAreaCode")
    protected String arrivalGeoPoliticalAreaCode;
    /**
     * Text amount like MaxFareAmount. Parse it before doing arithmetic.
     */
    @XmlAttribute(name = "BenchMarkAmount")
    protected String benchMarkAmount;
    /**
     * An enum type paired with a free String code, with no cross-check between them.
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
     * The schema type "date" means only the date part and any timezone are written out.
     * Time-of-day fields on the calendar are dropped.
     */
    @XmlAttribute(name = "TravelStartDate")
    @XmlSchemaType(name = "date")
    protected XMLGregorianCalendar travelStartDate;
    /**
     * Date-only like TravelStartDate. No check here that the end falls on or after the start.
     */
    @XmlAttribute(name = "TravelEndDate")
    @XmlSchemaType(name = "date")
    protected XMLGregorianCalendar travelEndDate;
    @XmlAttribute(name = "SeatPositionMiscTravel")
    protected String seatPositionMiscTravel;
    @XmlAttribute(name = "SeatPositionRefCategory")
    protected String seatPositionRefCategory;

    /**
     * Gets the value of the domesticTripJourneyHours property.
     * 
     * @return
     *     possible object is
     *     {@link Integer }
     *     
     */
    public Integer getDomesticTripJourneyHours() {
        return domesticTripJourneyHours;
    }

    /**
     * Sets the value of the domesticTripJourneyHours property.
     * 
     * @param value
     *     allowed object is
     *     {@link Integer }
     *     
     */
    public void setDomesticTripJourneyHours(Integer value) {
        // Setters in this class store values as given, with no validation. Passing null removes
        // the attribute on the next marshal.
        this.domesticTripJourneyHours = value;
    }

    /**
     * Gets the value of the startingTrainNumber property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getStartingTrainNumber() {
        return startingTrainNumber;
    }

    /**
     * Sets the value of the startingTrainNumber property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setStartingTrainNumber(String value) {
        this.startingTrainNumber = value;
    }

    /**
     * Gets the value of the endingTrainNumber property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getEndingTrainNumber() {
        return endingTrainNumber;
    }

    /**
     * Sets the value of the endingTrainNumber property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setEndingTrainNumber(String value) {
        this.endingTrainNumber = value;
    }

    /**
     * Gets the value of the internationalTripJourneyHours property.
     * 
     * @return
     *     possible object is
     *     {@link Integer }
     *     
     */
    public Integer getInternationalTripJourneyHours() {
        return internationalTripJourneyHours;
    }

    /**
     * Sets the value of the internationalTripJourneyHours property.
     * 
     * @param value
     *     allowed object is
     *     {@link Integer }
     *     
     */
    public void setInternationalTripJourneyHours(Integer value) {
        this.internationalTripJourneyHours = value;
    }

    /**
     * Gets the value of the maxEmployeesPerTrain property.
     * 
     * @return
     *     possible object is
     *     {@link Integer }
     *     
     */
    public Integer getMaxEmployeesPerTrain() {
        return maxEmployeesPerTrain;
    }

    /**
     * Sets the value of the maxEmployeesPerTrain property.
     * 
     * @param value
     *     allowed object is
     *     {@link Integer }
     *     
     */
    public void setMaxEmployeesPerTrain(Integer value) {
        this.maxEmployeesPerTrain = value;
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
     * Gets the value of the cabinType property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getCabinType() {
        return cabinType;
    }

    /**
     * Sets the value of the cabinType property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setCabinType(String value) {
        this.cabinType = value;
    }

    /**
     * Gets the value of the genderCompartmentType property.
     * 
     * @return
     *     possible object is
     *     {@link TypeRailGenderCompartment }
     *     
     */
    public TypeRailGenderCompartment getGenderCompartmentType() {
        return genderCompartmentType;
    }

    /**
     * Sets the value of the genderCompartmentType property.
     * 
     * @param value
     *     allowed object is
     *     {@link TypeRailGenderCompartment }
     *     
     */
    public void setGenderCompartmentType(TypeRailGenderCompartment value) {
        this.genderCompartmentType = value;
    }

    /**
     * Gets the value of the coachCompartmentType property.
     * 
     * @return
     *     possible object is
     *     {@link TypeRailCoachCompartment }
     *     
     */
    public TypeRailCoachCompartment getCoachCompartmentType() {
        return coachCompartmentType;
    }

    /**
     * Sets the value of the coachCompartmentType property.
     * 
     * @param value
     *     allowed object is
     *     {@link TypeRailCoachCompartment }
     *     
     */
    public void setCoachCompartmentType(TypeRailCoachCompartment value) {
        this.coachCompartmentType = value;
    }

    /**
     * Gets the value of the seatArrangementType property.
     * 
     * @return
     *     possible object is
     *     {@link TypeRailSeatArrangement }
     *     
     */
    public TypeRailSeatArrangement getSeatArrangementType() {
        return seatArrangementType;
    }

    /**
     * Sets the value of the seatArrangementType property.
     * 
     * @param value
     *     allowed object is
     *     {@link TypeRailSeatArrangement }
     *     
     */
    public void setSeatArrangementType(TypeRailSeatArrangement value) {
        this.seatArrangementType = value;
    }

    /**
     * Gets the value of the seatingType property.
     * 
     * @return
     *     possible object is
     *     {@link TypeRailSeating }
     *     
     */
    public TypeRailSeating getSeatingType() {
        return seatingType;
    }

    /**
     * Sets the value of the seatingType property.
     * 
     * @param value
     *     allowed object is
     *     {@link TypeRailSeating }
     *     
     */
    public void setSeatingType(TypeRailSeating value) {
        this.seatingType = value;
    }

    /**
     * Gets the value of the smoking property.
     * 
     * @return
     *     possible object is
     *     {@link Boolean }
     *     
     */
    public boolean isSmoking() {
        // A missing Smoking attribute reads as false. The setter accepts null, so absent, cleared
        // and explicit false all look the same here. The primitive return spares callers an
        // unboxing check.
        if (smoking == null) {
            return false;
        } else {
            return smoking;
        }
    }

    /**
     * Sets the value of the smoking property.
     * 
     * @param value
     *     allowed object is
     *     {@link Boolean }
     *     
     */
    public void setSmoking(Boolean value) {
        this.smoking = value;
    }

    /**
     * Gets the value of the ticketFulfillmentType property.
     * 
     * @return
     *     possible object is
     *     {@link TypeRailTicketFulfillmentOption }
     *     
     */
    public TypeRailTicketFulfillmentOption getTicketFulfillmentType() {
        return ticketFulfillmentType;
    }

    /**
     * Sets the value of the ticketFulfillmentType property.
     * 
     * @param value
     *     allowed object is
     *     {@link TypeRailTicketFulfillmentOption }
     *     
     */
    public void setTicketFulfillmentType(TypeRailTicketFulfillmentOption value) {
        this.ticketFulfillmentType = value;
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
        // Stores the caller's mutable calendar by reference. Later changes to that object alter
        // this preference too.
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
        // Same as setTravelStartDate: the caller's calendar is kept by reference, not copied.
        this.travelEndDate = value;
    }

    /**
     * Gets the value of the seatPositionMiscTravel property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getSeatPositionMiscTravel() {
        return seatPositionMiscTravel;
    }

    /**
     * Sets the value of the seatPositionMiscTravel property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setSeatPositionMiscTravel(String value) {
        this.seatPositionMiscTravel = value;
    }

    /**
     * Gets the value of the seatPositionRefCategory property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getSeatPositionRefCategory() {
        // Unlike the category getters in AirPreference, this getter applies no fallback: an unset
        // SeatPositionRefCategory comes back as null. Callers must handle null.
        return seatPositionRefCategory;
    }

    /**
     * Sets the value of the seatPositionRefCategory property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setSeatPositionRefCategory(String value) {
        this.seatPositionRefCategory = value;
    }

}
