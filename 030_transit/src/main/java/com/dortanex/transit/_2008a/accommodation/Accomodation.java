package com.dortanex.transit._2008a.accommodation;

import com.dortanex.transit._2008a.Location;
import com.dortanex.transit._2008a.Service;
import com.dortanex.transit._2008a.dining.ServedMeal;
import com.dortanex.transit._2012a.metadata.EmbeddedAtomicStatement;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

/**
 * A stay at an accommodation: where, the facilities (rooms), the meals served and statements about it (e.g. check-in and check-out dates).
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "Accomodation", propOrder = {
    "location",
    "facility",
    "serviceArrangement",
    "meta"
})
public class Accomodation extends Service {

    protected Location location;
    protected List<AccomodationFacility> facility;
    protected List<ServedMeal> serviceArrangement;
    protected List<EmbeddedAtomicStatement> meta;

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

    /**
     * The live list of serviceArrangement: changes to it are changes to this object. Created on first use, never null.
     */
    public List<ServedMeal> getServiceArrangement() {
        if (serviceArrangement == null) {
            serviceArrangement = new ArrayList<ServedMeal>();
        }
        return this.serviceArrangement;
    }

    /**
     * The live list of meta: changes to it are changes to this object. Created on first use, never null.
     */
    public List<EmbeddedAtomicStatement> getMeta() {
        if (meta == null) {
            meta = new ArrayList<EmbeddedAtomicStatement>();
        }
        return this.meta;
    }

}
