package za.co.nordalix.availability;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

/**
 * The parts that make up a car's rate.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "CostBreakdown", propOrder = {
    "costComponent"
})
public class CostBreakdown {

    // Components keep document order. Nothing here checks that their amounts add up to the rate's
    // totalCost.
    protected List<CostComponent> costComponent;

    /**
     * Gets the value of the costComponent property; the live list, created on first use.
     */
    public List<CostComponent> getCostComponent() {
        if (costComponent == null) {
            costComponent = new ArrayList<CostComponent>();
        }
        return this.costComponent;
    }
}
