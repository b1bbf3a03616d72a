package com.norrito.schema.uprofile_v20_0;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlSchemaType;
import javax.xml.bind.annotation.XmlType;
import javax.xml.datatype.XMLGregorianCalendar;

/**
 * Declared as the root element VehiclePreference with an anonymous type. The fields are bound
 * directly, so the getter defaults never reach the XML; the attributes mirror
 * TypeVehiclePreferenceHistory.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "")
@XmlRootElement(name = "VehiclePreference")
public class VehiclePreference extends TypeBasePreference {

    @XmlAttribute(name = "CorporateID")
    protected String corporateID;
    /**
     * Bound as xs:date. No ordering against PickUpEndDate is enforced in this class.
     */
    @XmlAttribute(name = "PickUpStartDate")
    @XmlSchemaType(name = "date")
    protected XMLGregorianCalendar pickUpStartDate;
    @XmlAttribute(name = "PickUpEndDate")
    @XmlSchemaType(name = "date")
    protected XMLGregorianCalendar pickUpEndDate;
    @XmlAttribute(name = "RateCode")
    protected String rateCode;
    @XmlAttribute(name = "VehicleTypeMiscTravel")
    protected String vehicleTypeMiscTravel;
    @XmlAttribute(name = "VehicleTypeRefCategory")
    protected String vehicleTypeRefCategory;
    @XmlAttribute(name = "SpecialEquipMiscTravel")
    protected String specialEquipMiscTravel;
    @XmlAttribute(name = "SpecialEquipRefCategory")
    protected String specialEquipRefCategory;
    @XmlAttribute(name = "SpecialRequestMiscTravel")
    protected String specialRequestMiscTravel;
    @XmlAttribute(name = "SpecialRequestRefCategory")
    protected String specialRequestRefCategory;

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
     * Gets the value of the pickUpStartDate property.
     * 
     * @return
     *     possible object is
     *     {@link XMLGregorianCalendar }
     *     
     */
    public XMLGregorianCalendar getPickUpStartDate() {
        return pickUpStartDate;
    }

    /**
     * Sets the value of the pickUpStartDate property.
     * 
     * @param value
     *     allowed object is
     *     {@link XMLGregorianCalendar }
     *     
     */
    public void setPickUpStartDate(XMLGregorianCalendar value) {
        this.pickUpStartDate = value;
    }

    /**
     * Gets the value of the pickUpEndDate property.
     * 
     * @return
     *     possible object is
     *     {@link XMLGregorianCalendar }
     *     
     */
    public XMLGregorianCalendar getPickUpEndDate() {
        return pickUpEndDate;
    }

    /**
     * Sets the value of the pickUpEndDate property.
     * 
     * @param value
     *     allowed object is
     *     {@link XMLGregorianCalendar }
     *     
     */
    public void setPickUpEndDate(XMLGregorianCalendar value) {
        this.pickUpEndDate = value;
    }

    /**
     * Gets the value of the rateCode property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getRateCode() {
        return rateCode;
    }

    /**
     * Sets the value of the rateCode property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setRateCode(String value) {
        this.rateCode = value;
    }

    /**
     * Gets the value of the vehicleTypeMiscTravel property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getVehicleTypeMiscTravel() {
        return vehicleTypeMiscTravel;
    }

    /**
     * Sets the value of the vehicleTypeMiscTravel property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setVehicleTypeMiscTravel(String value) {
        this.vehicleTypeMiscTravel = value;
    }

    /**
     * Gets the value of the vehicleTypeRefCategory property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getVehicleTypeRefCategory() {
        // A missing VehicleTypeRefCategory reads as "CTP", the same default the history type uses.
        // The field stays null, so the attribute is omitted on marshalling.
        if (vehicleTypeRefCategory == null) {
            return "CTP";
        } else {
            return vehicleTypeRefCategory;
        }
    }

    /**
     * Sets the value of the vehicleTypeRefCategory property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setVehicleTypeRefCategory(String value) {
        // Null clears the value and brings back the "CTP" fallback on read.
        this.vehicleTypeRefCategory = value;
    }

    /**
     * Gets the value of the specialEquipMiscTravel property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getSpecialEquipMiscTravel() {
        return specialEquipMiscTravel;
    }

    /**
     * Sets the value of the specialEquipMiscTravel property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setSpecialEquipMiscTravel(String value) {
        this.specialEquipMiscTravel = value;
    }

    /**
     * Gets the value of the specialEquipRefCategory property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getSpecialEquipRefCategory() {
        // A missing SpecialEquipRefCategory reads as "CEQ". The default is applied only on read
        // and is not written back.
        if (specialEquipRefCategory == null) {
            return "CEQ";
        } else {
            return specialEquipRefCategory;
        }
    }

    /**
     * Sets the value of the specialEquipRefCategory property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setSpecialEquipRefCategory(String value) {
        // Null clears the value and brings back the "CEQ" fallback on read.
        this.specialEquipRefCategory = value;
    }

    /**
     * Gets the value of the specialRequestMiscTravel property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getSpecialRequestMiscTravel() {
        return specialRequestMiscTravel;
    }

    /**
     * Sets the value of the specialRequestMiscTravel property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setSpecialRequestMiscTravel(String value) {
        this.specialRequestMiscTravel = value;
    }

    /**
     * Gets the value of the specialRequestRefCategory property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getSpecialRequestRefCategory() {
        // This reference category has no default and returns null when the attribute is absent.
        return specialRequestRefCategory;
    }

    /**
     * Sets the value of the specialRequestRefCategory property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setSpecialRequestRefCategory(String value) {
        this.specialRequestRefCategory = value;
    }

}
