package com.dortanex.transit._2008a.availability;

import com.dortanex.transit._2008a.Service;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

/**
 * A requested service and the services available for it.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "ServiceAvailabilityGroup", propOrder = {
    "requested",
    "available"
})
public class ServiceAvailabilityGroup {

    // JAXB reads and writes these fields directly, bypassing the accessors. An absent available
    // element leaves the field null until getAvailable runs.
    protected Service requested;
    protected List<Service> available;

    public Service getRequested() {
        return requested;
    }

    public void setRequested(Service value) {
        this.requested = value;
    }

    /**
     * The live list of available: changes to it are changes to this object. Created on first use, never null.
     */
    public List<Service> getAvailable() {
        // There is no setter. To replace the contents, clear and refill the returned list.
        if (available == null) {
            available = new ArrayList<Service>();
        }
        return this.available;
    }

}
