package com.dortanex.transit._2008a;

import com.dortanex.transit._2008a.entities.Person;
import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

/**
 * A participant whose place in a service is confirmed.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "ParticipantConfirmation", propOrder = {"participant"})
public class ParticipantConfirmation {

    protected Person participant;

    public Person getParticipant() {
        return participant;
    }

    public void setParticipant(Person value) {
        this.participant = value;
    }

}
