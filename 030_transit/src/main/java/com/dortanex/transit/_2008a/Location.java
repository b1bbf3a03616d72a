package com.dortanex.transit._2008a;

import com.dortanex.transit._2008a.vehicle.VehicleHireDepot;
import com.dortanex.transit._2008a.flight.Airport;
import com.dortanex.transit._2008a.location.Region;
import com.dortanex.transit._2012a.metadata.EmbeddedAtomicStatement;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlSeeAlso;
import javax.xml.bind.annotation.XmlType;

/**
 * A place, named by its URI.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "Location", propOrder = {
    "uri",
    "locator",
    "region",
    "name",
    "meta",
    "operatedBy"
})
@XmlSeeAlso({
    // Listing these lets a Location-typed field hold a VehicleHireDepot or an Airport and keep its
    // type through XML.
    VehicleHireDepot.class,
    Airport.class
})
public class Location {

    // propOrder, not declaration or accessor order, fixes the element order in XML.
    protected String uri;
    // The list fields have no setters; callers change them through the lazy getters.
    protected List<Locator> locator;
    protected List<Region> region;
    protected String name;
    protected List<EmbeddedAtomicStatement> meta;
    // A plain string, not a ServiceProvider, so nothing ties it to a provider object.
    protected String operatedBy;

    public String getUri() {
        return uri;
    }

    public void setUri(String value) {
        this.uri = value;
    }

    /**
     * The live list of region: changes to it are changes to this object. Created on first use, never null.
     */
    public List<Region> getRegion() {
        // Calling the getter creates an empty list, so the field is never null after this call.
        if (region == null) {
            region = new ArrayList<Region>();
        }
        return this.region;
    }

    public String getName() {
        return name;
    }

    public void setName(String value) {
        this.name = value;
    }

    /**
     * The live list of locator: changes to it are changes to this object. Created on first use, never null.
     */
    public List<Locator> getLocator() {
        if (locator == null) {
            locator = new ArrayList<Locator>();
        }
        return this.locator;
    }

    /**
     * The live list of statements embedded in this location. Created on first use, never null.
     */
    public List<EmbeddedAtomicStatement> getMeta() {
        if (meta == null) {
            meta = new ArrayList<EmbeddedAtomicStatement>();
        }
        return this.meta;
    }

    public String getOperatedBy() {
        return operatedBy;
    }

    public void setOperatedBy(String value) {
        this.operatedBy = value;
    }

}
