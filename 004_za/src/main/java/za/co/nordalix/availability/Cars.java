package za.co.nordalix.availability;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

/**
 * The cars of a quote.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "Cars", propOrder = {
    "car"
})
public class Cars {

    // There is no setter, so add cars through the returned list. A quote with no car elements
    // gives an empty list, not null.
    protected List<Car> car;

    /**
     * Gets the value of the car property; the live list, created on first use.
     */
    public List<Car> getCar() {
        if (car == null) {
            car = new ArrayList<Car>();
        }
        return this.car;
    }
}
