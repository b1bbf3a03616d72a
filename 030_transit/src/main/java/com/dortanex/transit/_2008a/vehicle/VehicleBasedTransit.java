/*
 * Models a Service that moves from one Location to another in a Vehicle and carries a list of
 * embedded statements. VehicleHire and ChaufferDrivenVehicle reuse these fields, and
 * ChaufferDrivenVehicle adds a description. Field access writes from, to, vehicle and meta in that
 * order.
 */
package com.dortanex.transit._2008a.vehicle;

import com.dortanex.transit._2008a.Location;
import com.dortanex.transit._2008a.Service;
import com.dortanex.transit._2008a.rental.VehicleHire;
import com.dortanex.transit._2008a.taxi.ChaufferDrivenVehicle;
import com.dortanex.transit._2012a.metadata.EmbeddedAtomicStatement;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlSeeAlso;
import javax.xml.bind.annotation.XmlType;

/**
 * Transit in a vehicle from one location to another.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "VehicleBasedTransit", propOrder = {
    "from",
    "to",
    "vehicle",
    "meta"
})
@XmlSeeAlso({
    // Listing the subclasses lets a context built from this class bind them too, telling them
    // apart by xsi:type.
    VehicleHire.class,
    ChaufferDrivenVehicle.class
})
public class VehicleBasedTransit extends Service {

    protected Location from;
    protected Location to;
    // Vehicle is abstract, so the XML must name a concrete subclass such as Car through xsi:type.
    protected Vehicle vehicle;
    protected List<EmbeddedAtomicStatement> meta;

    public Location getFrom() {
        return from;
    }

    public void setFrom(Location value) {
        this.from = value;
    }

    public Location getTo() {
        return to;
    }

    public void setTo(Location value) {
        this.to = value;
    }

    public Vehicle getVehicle() {
        return vehicle;
    }

    public void setVehicle(Vehicle value) {
        this.vehicle = value;
    }

    /**
     * The live list of statements embedded in this transit (such as the order number). Created on first use, never null.
     */
    public List<EmbeddedAtomicStatement> getMeta() {
        // Creating the list here covers objects unmarshalled without meta elements, so callers
        // never get null.
        if (meta == null) {
            meta = new ArrayList<EmbeddedAtomicStatement>();
        }
        return this.meta;
    }

}
