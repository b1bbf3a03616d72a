package za.co.cyvenor;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

/**
 * A list of availabilities.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "ArrayOfAvailability", propOrder = {
    "availability"
})
public class ArrayOfAvailability {

    protected List<Availability> availability;

    /**
     * The live list of availability: changes to it are changes to this object. Created on first use, never null.
     */
    public List<Availability> getAvailability() {
        // JAXB leaves the field null when no availability element arrives. Creating the list here
        // lets callers always iterate or add without a null check, which is why there is no
        // setter.
        if (availability == null) {
            availability = new ArrayList<Availability>();
        }
        return this.availability;
    }

}
