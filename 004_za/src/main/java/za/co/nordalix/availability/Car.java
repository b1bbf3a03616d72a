/*
 * Describes one offered car as JAXB binds it from the availability reply: names and codes as text,
 * an availability enum, and nested amenity and rate objects. Field access lets JAXB fill the
 * fields directly, and propOrder fixes the element order on output.
 */
package za.co.nordalix.availability;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

/**
 * One car on offer, with its rate.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "Car", propOrder = {
    "carName",
    "group",
    "category",
    "sipp",
    "transmission",
    "passengers",
    "available",
    "amenities",
    "rate"
})
public class Car {

    protected String carName;
    protected String group;
    protected String category;
    protected String sipp;
    /**
     * {@code Auto} or {@code Manual}.
     */
    protected String transmission;
    /**
     * Number of seats, as a decimal integer.
     */
    protected String passengers;
    // Bound through the enum's XmlEnumValue strings, so the text "On Request" arrives as
    // ON_REQUEST.
    protected Available available;
    // Null when the element is absent, because this getter does not create the object on demand
    // the way the list getters of the nested types do.
    protected Amenities amenities;
    // Null when the car element carries no rate.
    protected CarRate rate;

    public String getCarName() {
        return carName;
    }

    public void setCarName(String value) {
        this.carName = value;
    }

    public String getGroup() {
        return group;
    }

    public void setGroup(String value) {
        this.group = value;
    }

    public String getCategory() {
        return category;
    }

    public void setCategory(String value) {
        this.category = value;
    }

    public String getSipp() {
        return sipp;
    }

    public void setSipp(String value) {
        this.sipp = value;
    }

    public String getTransmission() {
        return transmission;
    }

    public void setTransmission(String value) {
        this.transmission = value;
    }

    public String getPassengers() {
        return passengers;
    }

    public void setPassengers(String value) {
        // The text is stored as given, and nothing here checks that it is a decimal integer.
        this.passengers = value;
    }

    public Available getAvailable() {
        return available;
    }

    public void setAvailable(Available value) {
        this.available = value;
    }

    public Amenities getAmenities() {
        return amenities;
    }

    public void setAmenities(Amenities value) {
        this.amenities = value;
    }

    // Returns the nested rate object itself, so changes made through it show up in this car.
    public CarRate getRate() {
        return rate;
    }

    public void setRate(CarRate value) {
        this.rate = value;
    }
}
