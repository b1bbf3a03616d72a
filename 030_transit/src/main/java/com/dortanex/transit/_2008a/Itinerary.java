package com.dortanex.transit._2008a;

import com.dortanex.transit._2015a.object.identification.RealmObjectIdentifier;
import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

/**
 * The services of one itinerary.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "Itinerary", propOrder = {
    "service",
    "roid"
})
public class Itinerary {

    // There is no setter; callers fill the list through getService().
    protected List<Service> service;

    /**
     * The live list of service: changes to it are changes to this object. Created on first use, never null.
     */
    public List<Service> getService() {
        if (service == null) {
            service = new ArrayList<Service>();
        }
        return this.service;
    }

    // This is written after all services, as propOrder sets; it is null when absent.
    protected RealmObjectIdentifier roid;

    public RealmObjectIdentifier getRoid() {
        return roid;
    }

    // Stores the given reference as it is.
    public void setRoid(RealmObjectIdentifier value) {
        this.roid = value;
    }
}
