/*
 * JAXB binding for one traveler: PersonName and TravelerRefNumber child elements in that order,
 * plus PassengerTypeCode and Gender attributes.
 */
package com.dornefen.wstravelbuild;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "Traveler", propOrder = {"personName", "travelerRefNumber"})
public class Traveler {

    @XmlElement(name = "PersonName")
    protected PersonName personName;
    // The reference number is its own child element, with the RPH as an attribute inside it rather
    // than an attribute of Traveler.
    @XmlElement(name = "TravelerRefNumber")
    protected TravelerRefNumber travelerRefNumber;
    // The passenger type code is free text and is not checked against any list of codes.
    @XmlAttribute(name = "PassengerTypeCode")
    protected String passengerTypeCode;
    // Gender is bound to the TravelerGender enum, so only Male or Female can be written; null
    // leaves the attribute out.
    @XmlAttribute(name = "Gender")
    protected TravelerGender gender;

    public PersonName getPersonName() {
        return personName;
    }

    public void setPersonName(PersonName value) {
        this.personName = value;
    }

    public TravelerRefNumber getTravelerRefNumber() {
        return travelerRefNumber;
    }

    public void setTravelerRefNumber(TravelerRefNumber value) {
        this.travelerRefNumber = value;
    }

    public String getPassengerTypeCode() {
        return passengerTypeCode;
    }

    public void setPassengerTypeCode(String value) {
        this.passengerTypeCode = value;
    }

    public TravelerGender getGender() {
        return gender;
    }

    public void setGender(TravelerGender value) {
        this.gender = value;
    }

}
