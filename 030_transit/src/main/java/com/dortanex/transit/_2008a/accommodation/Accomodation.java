package com.dortanex.transit._2008a.accommodation;

import com.dortanex.transit._2008a.Location;
import com.dortanex.transit._2008a.Service;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

/**
 * A stay at an accommodation (the service provider): where it is and the facilities booked.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "Accomodation", propOrder = {
    "location",
    "facility"
})
public class Accomodation extends Service {

    protected Location location;
    protected List<AccomodationFacility> facility;

    public Location getLocation() {
        return location;
    }

    public void setLocation(Location value) {
        this.location = value;
    }

    /**
     * The live list of facility: changes to it are changes to this object. Created on first use, never null.
     */
    public List<AccomodationFacility> getFacility() {
        if (facility == null) {
            facility = new ArrayList<AccomodationFacility>();
        }
        return this.facility;
    }

}
