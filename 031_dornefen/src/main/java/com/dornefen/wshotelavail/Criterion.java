/*
 * Binds one search criterion as a list of HotelRef children plus an optional ExactMatch attribute,
 * so a single criterion can name several hotels.
 */
package com.dornefen.wshotelavail;

import java.util.ArrayList;
import java.util.List;
import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "Criterion", propOrder = {"hotelRef"})
public class Criterion {

    @XmlElement(name = "HotelRef")
    protected List<HotelRef> hotelRef;
    @XmlAttribute(name = "ExactMatch")
    protected Boolean exactMatch;

    public List<HotelRef> getHotelRef() {
        // There is no setter. Hotels are added to the list this getter creates on first use and
        // keeps returning.
        if (hotelRef == null) {
            hotelRef = new ArrayList<HotelRef>();
        }
        return this.hotelRef;
    }

    // Null means ExactMatch was absent, which is distinct from an explicit false.
    public Boolean isExactMatch() {
        return exactMatch;
    }

    public void setExactMatch(Boolean value) {
        this.exactMatch = value;
    }

}
