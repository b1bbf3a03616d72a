package com.dortanex.transit._2008a.flight;

import com.dortanex.transit._2008a.Location;
import com.dortanex.transit._2008a.Service;
import com.dortanex.transit._2008a.ServiceProvider;
import com.dortanex.transit._2012a.metadata.EmbeddedAtomicStatement;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

/**
 * A flight from one location (usually an airport) to another.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "Flight", propOrder = {
    "number",
    "from",
    "to",
    "via",
    "seat",
    "connections",
    "outsourcedServiceProvider",
    "meta"
})
public class Flight extends Service {

    // The XML order is propOrder's: number, from, to, via, seat, connections,
    // outsourcedServiceProvider, meta. Renaming a field means updating propOrder, or building the
    // JAXB context fails.
    protected String number;
    // from and to are typed as Location, so any Location subclass known to the context can fill
    // them, Airport among them.
    protected Location from;
    protected Location to;
    // via holds only Airports, unlike from and to. It is kept in list order, and an empty list
    // writes no element.
    protected List<Airport> via;
    protected List<SeatConfiguration> seat;
    protected Connections connections;
    protected List<ServiceProvider> outsourcedServiceProvider;
    protected List<EmbeddedAtomicStatement> meta;

    public String getNumber() {
        return number;
    }

    public void setNumber(String value) {
        this.number = value;
    }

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

    /**
     * The live list of via: changes to it are changes to this object. Created on first use, never null.
     */
    public List<Airport> getVia() {
        if (via == null) {
            via = new ArrayList<Airport>();
        }
        return this.via;
    }

    /**
     * The live list of seat: changes to it are changes to this object. Created on first use, never null.
     */
    public List<SeatConfiguration> getSeat() {
        if (seat == null) {
            seat = new ArrayList<SeatConfiguration>();
        }
        return this.seat;
    }

    public Connections getConnections() {
        return connections;
    }

    public void setConnections(Connections value) {
        this.connections = value;
    }

    /**
     * The live list of outsourcedServiceProvider: changes to it are changes to this object. Created on first use, never null.
     */
    public List<ServiceProvider> getOutsourcedServiceProvider() {
        if (outsourcedServiceProvider == null) {
            outsourcedServiceProvider = new ArrayList<ServiceProvider>();
        }
        return this.outsourcedServiceProvider;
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
