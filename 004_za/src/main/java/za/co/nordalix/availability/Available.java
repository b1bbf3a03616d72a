package za.co.nordalix.availability;

import javax.xml.bind.annotation.XmlEnum;
import javax.xml.bind.annotation.XmlEnumValue;
import javax.xml.bind.annotation.XmlType;

/**
 * Whether a car can be had: only {@code Yes} makes it bookable straight away.
 */
@XmlType(name = "Available")
@XmlEnum
public enum Available {

    @XmlEnumValue("Yes")
    YES("Yes"),
    @XmlEnumValue("No")
    NO("No"),
    @XmlEnumValue("On Request")
    ON_REQUEST("On Request");
    private final String value;

    Available(String v) {
        value = v;
    }

    /**
     * Returns the wire text, which differs from name(): ON_REQUEST.value() is "On Request", with a
     * space.
     */
    public String value() {
        return value;
    }
}
