/*
 * Counts guests as a list of GuestCount entries, each pairing an AgeQualifyingCode with a number.
 * An IsPerRoom flag applies to the list as a whole. For example, guests under two different codes
 * are two entries, such as counts 2 and 1, rather than one total of 3.
 */
package org.opentravel.ota._2003._05;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "GuestCountType", propOrder = {
    "guestCount"
})
public class GuestCountType {

    @XmlElement(name = "GuestCount")
    protected List<GuestCountType.GuestCount> guestCount;
    // This is an attribute on the outer element, so one flag covers every entry in the list.
    @XmlAttribute(name = "IsPerRoom")
    protected Boolean isPerRoom;

    /**
     * The live list of guestCount: changes to it are changes to this object. Created on first use, never null.
     */
    public List<GuestCountType.GuestCount> getGuestCount() {
        if (guestCount == null) {
            guestCount = new ArrayList<GuestCountType.GuestCount>();
        }
        return this.guestCount;
    }

    // Returns the Boolean wrapper; null means the attribute was absent and must be checked before
    // unboxing.
    public Boolean isIsPerRoom() {
        return isPerRoom;
    }

    public void setIsPerRoom(Boolean value) {
        this.isPerRoom = value;
    }

    // Each entry is an anonymous type whose two attributes have no ordering rule.
    @XmlAccessorType(XmlAccessType.FIELD)
    @XmlType(name = "", propOrder = {})
    public static class GuestCount {

        @XmlAttribute(name = "AgeQualifyingCode")
        protected String ageQualifyingCode;
        // The field is an Integer rather than an int, so an absent Count reads as null instead of
        // 0.
        @XmlAttribute(name = "Count")
        protected Integer count;

        public String getAgeQualifyingCode() {
            return ageQualifyingCode;
        }

        public void setAgeQualifyingCode(String value) {
            this.ageQualifyingCode = value;
        }

        public Integer getCount() {
            return count;
        }

        public void setCount(Integer value) {
            this.count = value;
        }
    }
}
