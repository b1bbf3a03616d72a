/*
 * Root XML element VehicleRate, nested in Vehicle, combining a SupplierRate child element with
 * rate attributes for the code, discount number, category, guarantee, period and mileage terms.
 * Several properties work in one direction only from Java: some have only a setter, and others,
 * such as MileageAllowance, only a getter. JAXB field access still reads and writes every field.
 * Null fields are left out of the marshalled XML.
 */
package com.norrito.schema.vehicle_v30_0;

import com.norrito.schema.common_v30_0.TypeDistance;
import com.norrito.schema.common_v30_0.TypeRateCategory;
import com.norrito.schema.common_v30_0.TypeRateGuarantee;
import com.norrito.schema.common_v30_0.TypeRateTimePeriod;
import java.math.BigInteger;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java class for anonymous complex type.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "")
@XmlRootElement(name = "VehicleRate")
public class VehicleRate {

    /**
     * Child element; null here omits SupplierRate on output.
     */
    @XmlElement(name = "SupplierRate")
    protected SupplierRate supplierRate;

    @XmlAttribute(name = "RateCode")
    protected String rateCode;

    @XmlAttribute(name = "DiscountNumber")
    protected String discountNumber;

    @XmlAttribute(name = "RateCategory")
    protected TypeRateCategory rateCategory;

    /**
     * Boxed so that null omits the attribute; no getter is declared, so Java code reads it only
     * through the field.
     */
    @XmlAttribute(name = "RateGuaranteed")
    protected Boolean rateGuaranteed;

    @XmlAttribute(name = "RateGuaranteeType")
    protected TypeRateGuarantee rateGuaranteeType;

    @XmlAttribute(name = "RatePeriod")
    protected TypeRateTimePeriod ratePeriod;

    @XmlAttribute(name = "UnlimitedMileage")
    protected Boolean unlimitedMileage;

    /**
     * A BigInteger cannot overflow, so any integer text in the attribute fits;
     * MileageAllowance="250" becomes the BigInteger 250.
     */
    @XmlAttribute(name = "MileageAllowance")
    protected BigInteger mileageAllowance;

    @XmlAttribute(name = "Units")
    protected TypeDistance units;

    public SupplierRate getSupplierRate() {
        return supplierRate;
    }

    public void setSupplierRate(SupplierRate value) {
        this.supplierRate = value;
    }

    public String getRateCode() {
        return rateCode;
    }

    public void setRateCode(String value) {
        this.rateCode = value;
    }

    public String getDiscountNumber() {
        return discountNumber;
    }

    public void setDiscountNumber(String value) {
        this.discountNumber = value;
    }

    /**
     * Rate category is readable but has no setter here, so it is filled from XML by JAXB.
     */
    public TypeRateCategory getRateCategory() {
        return rateCategory;
    }

    public void setRateGuaranteed(Boolean value) {
        this.rateGuaranteed = value;
    }

    public void setRateGuaranteeType(TypeRateGuarantee value) {
        this.rateGuaranteeType = value;
    }

    public TypeRateTimePeriod getRatePeriod() {
        return ratePeriod;
    }

    public void setRatePeriod(TypeRateTimePeriod value) {
        this.ratePeriod = value;
    }

    public void setUnlimitedMileage(Boolean value) {
        this.unlimitedMileage = value;
    }

    public BigInteger getMileageAllowance() {
        return mileageAllowance;
    }

    public TypeDistance getUnits() {
        return units;
    }

    public void setUnits(TypeDistance value) {
        this.units = value;
    }
}
