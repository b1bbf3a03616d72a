/*
 * Pairs a cost name with its amount, both as text. A list of these makes up a rate's breakdown.
 */
package za.co.nordalix.availability;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

/**
 * One named amount of a rate.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "CostComponent", propOrder = {
    "name",
    "amount"
})
public class CostComponent {

    protected String name;
    /**
     * Decimal amount in the rate's currency.
     */
    protected String amount;

    public String getName() {
        return name;
    }

    public void setName(String value) {
        this.name = value;
    }

    public String getAmount() {
        return amount;
    }

    // Stored unparsed, so a value such as 120.50 must be converted before it can be summed.
    public void setAmount(String value) {
        this.amount = value;
    }
}
