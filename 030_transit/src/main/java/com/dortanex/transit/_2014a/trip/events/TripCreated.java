/*
 * JAXB bean for the trip-created event: to the agency and order of its base type it adds the
 * internal trip id, the person who performed the trip and the cost centre charged.
 */
package com.dortanex.transit._2014a.trip.events;

import com.dortanex.transit._2008a.corporate.CostCentre;
import com.dortanex.transit._2008a.entities.Person;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

/**
 * A trip was created: who performed it, the platform's internal trip id and the cost centre it
 * is charged to.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "TripCreated", propOrder = {"internalTripId", "performedBy", "costCentre"})
public class TripCreated extends TravelArrangementEvent {

    // In XML the inherited travelAgency and order come first, then these three in propOrder order;
    // none is checked, and a null one is left out.
    protected String internalTripId;
    protected Person performedBy;
    protected CostCentre costCentre;

    public String getInternalTripId() {
        return internalTripId;
    }

    public void setInternalTripId(String value) {
        this.internalTripId = value;
    }

    public Person getPerformedBy() {
        return performedBy;
    }

    public void setPerformedBy(Person value) {
        this.performedBy = value;
    }

    public CostCentre getCostCentre() {
        return costCentre;
    }

    public void setCostCentre(CostCentre value) {
        this.costCentre = value;
    }
}
