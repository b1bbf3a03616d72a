/*
 * Holds one car's price as text: a package reference, the currency code, the total, an itemised
 * breakdown and the included daily distance. Amounts stay strings, so any arithmetic needs parsing
 * first.
 */
package za.co.nordalix.availability;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

/**
 * The rate of a car: its currency, total and cost breakdown.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "CarRate", propOrder = {
    "packageRef",
    "currency",
    "totalCost",
    "costBreakdown",
    "includedKmPerDay"
})
public class CarRate {

    protected String packageRef;
    protected String currency;
    // Stored apart from the breakdown, and nothing in this class checks that it equals the sum of
    // the components.
    protected String totalCost;
    // Its components are priced in the currency field above, so the two must be read together.
    protected CostBreakdown costBreakdown;
    /**
     * {@code Unlimited Km} when the distance is not limited.
     */
    protected String includedKmPerDay;

    public String getPackageRef() {
        return packageRef;
    }

    public void setPackageRef(String value) {
        this.packageRef = value;
    }

    public String getCurrency() {
        return currency;
    }

    public void setCurrency(String value) {
        this.currency = value;
    }

    public String getTotalCost() {
        return totalCost;
    }

    public void setTotalCost(String value) {
        this.totalCost = value;
    }

    public CostBreakdown getCostBreakdown() {
        return costBreakdown;
    }

    public void setCostBreakdown(CostBreakdown value) {
        this.costBreakdown = value;
    }

    public String getIncludedKmPerDay() {
        return includedKmPerDay;
    }

    public void setIncludedKmPerDay(String value) {
        this.includedKmPerDay = value;
    }
}
