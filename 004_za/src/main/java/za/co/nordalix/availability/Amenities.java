package za.co.nordalix.availability;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

/**
 * The amenities of a car, by name.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "Amenities", propOrder = {
    "amenity"
})
public class Amenities {

    // There is no setter, so callers add names through the returned list. An empty or null list
    // marshals to no amenity elements.
    protected List<String> amenity;

    /**
     * Gets the value of the amenity property; the live list, created on first use.
     */
    public List<String> getAmenity() {
        if (amenity == null) {
            amenity = new ArrayList<String>();
        }
        return this.amenity;
    }
}
