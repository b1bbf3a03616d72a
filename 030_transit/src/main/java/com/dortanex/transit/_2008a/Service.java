package com.dortanex.transit._2008a;

import com.dortanex.transit._2008a.accommodation.Accomodation;
import com.dortanex.transit._2008a.flight.Flight;
import com.dortanex.transit._2008a.vehicle.VehicleBasedTransit;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlID;
import javax.xml.bind.annotation.XmlSchemaType;
import javax.xml.bind.annotation.XmlSeeAlso;
import javax.xml.bind.annotation.XmlType;
import javax.xml.bind.annotation.adapters.CollapsedStringAdapter;
import javax.xml.bind.annotation.adapters.XmlJavaTypeAdapter;

/**
 * A travel service (vehicle hire, flight, ...). The id is an XML ID so that quotes can refer to the
 * services they price.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "Service", propOrder = {
    "uri",
    "timeFrame",
    "participant",
    "serviceProvider",
    "serviceProviderConfirmationNumber",
    "participantConfirmation"
})
@XmlSeeAlso({
    VehicleBasedTransit.class,
    Flight.class,
    Accomodation.class
})
public abstract class Service {

    @XmlAttribute(name = "id")
    @XmlJavaTypeAdapter(CollapsedStringAdapter.class)
    @XmlID
    @XmlSchemaType(name = "ID")
    protected String id;
    protected String uri;
    protected TimeFrame timeFrame;
    protected List<Entity> participant;
    protected ServiceProvider serviceProvider;
    protected String serviceProviderConfirmationNumber;
    protected List<ParticipantConfirmation> participantConfirmation;

    public String getId() {
        return id;
    }

    public void setId(String value) {
        this.id = value;
    }

    public String getUri() {
        return uri;
    }

    public void setUri(String value) {
        this.uri = value;
    }

    public TimeFrame getTimeFrame() {
        return timeFrame;
    }

    public void setTimeFrame(TimeFrame value) {
        this.timeFrame = value;
    }

    /**
     * The live list of participant: changes to it are changes to this object. Created on first use, never null.
     */
    public List<Entity> getParticipant() {
        if (participant == null) {
            participant = new ArrayList<Entity>();
        }
        return this.participant;
    }

    public ServiceProvider getServiceProvider() {
        return serviceProvider;
    }

    public void setServiceProvider(ServiceProvider value) {
        this.serviceProvider = value;
    }

    public String getServiceProviderConfirmationNumber() {
        return serviceProviderConfirmationNumber;
    }

    public void setServiceProviderConfirmationNumber(String value) {
        this.serviceProviderConfirmationNumber = value;
    }

    public List<ParticipantConfirmation> getParticipantConfirmation() {
        if (participantConfirmation == null) {
            participantConfirmation = new ArrayList<ParticipantConfirmation>();
        }
        return this.participantConfirmation;
    }

}
