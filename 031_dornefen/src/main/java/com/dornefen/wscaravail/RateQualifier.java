/*
 * Describes a rate with six optional attributes and no child elements. The same type appears in
 * the request core and inside each RentalRate of the response. Each field left null is omitted on
 * output, and no value is checked against any format.
 */
package com.dornefen.wscaravail;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "RateQualifier", propOrder = {})
public class RateQualifier {

    // Every attribute except RatePeriod is a free-form string, so codes and ids pass through
    // unchanged.
    @XmlAttribute(name = "RateCategory")
    protected String rateCategory;
    @XmlAttribute(name = "RateQualifier")
    protected String rateQualifier;
    @XmlAttribute(name = "TravelPurpose")
    protected String travelPurpose;
    // RatePeriod is an enum, so only the texts Daily, Weekly and Total map to a constant when
    // reading XML.
    @XmlAttribute(name = "RatePeriod")
    protected RateQualifierRatePeriod ratePeriod;
    @XmlAttribute(name = "VendorRateID")
    protected String vendorRateID;
    @XmlAttribute(name = "CorpDiscountNmbr")
    protected String corpDiscountNmbr;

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

    public String getTravelPurpose() {
        return travelPurpose;
    }

    public void setTravelPurpose(String value) {
        this.travelPurpose = value;
    }

    public RateQualifierRatePeriod getRatePeriod() {
        return ratePeriod;
    }

    public void setRatePeriod(RateQualifierRatePeriod value) {
        this.ratePeriod = value;
    }

    public String getVendorRateID() {
        return vendorRateID;
    }

    public void setVendorRateID(String value) {
        this.vendorRateID = value;
    }

    public String getCorpDiscountNmbr() {
        return corpDiscountNmbr;
    }

    public void setCorpDiscountNmbr(String value) {
        this.corpDiscountNmbr = value;
    }

}
