/*
 * Describes a requested rate through five optional attributes: category, qualifier, rate period,
 * corporate discount number and promotion code. Each attribute is written only when its field is
 * non-null.
 */
package com.dornefen.wstravelbuild;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "RateQualifier", propOrder = {})
public class RateQualifier {

    @XmlAttribute(name = "RateCategory")
    protected String rateCategory;
    // This field holds the RateQualifier attribute, which has the same name as the class. The XML
    // attribute and the Java type are separate things.
    @XmlAttribute(name = "RateQualifier")
    protected String rateQualifier;
    // Typed as RateQualifierRatePeriod, so only the strings Daily, Weekly and Total match a value.
    // Setting it to null drops the attribute.
    @XmlAttribute(name = "RatePeriod")
    protected RateQualifierRatePeriod ratePeriod;
    // Kept as a string rather than a number, so leading zeros or letters in a discount number pass
    // through unchanged.
    @XmlAttribute(name = "CorpDiscountNmbr")
    protected String corpDiscountNmbr;
    @XmlAttribute(name = "PromotionCode")
    protected String promotionCode;

    public String getRateCategory() {
        return rateCategory;
    }

    public void setRateCategory(String value) {
        this.rateCategory = value;
    }

    public String getRateQualifier() {
        return rateQualifier;
    }

    public void setRateQualifier(String value) {
        this.rateQualifier = value;
    }

    public RateQualifierRatePeriod getRatePeriod() {
        return ratePeriod;
    }

    public void setRatePeriod(RateQualifierRatePeriod value) {
        this.ratePeriod = value;
    }

    public String getCorpDiscountNmbr() {
        return corpDiscountNmbr;
    }

    public void setCorpDiscountNmbr(String value) {
        this.corpDiscountNmbr = value;
    }

    public String getPromotionCode() {
        return promotionCode;
    }

    public void setPromotionCode(String value) {
        this.promotionCode = value;
    }

}
