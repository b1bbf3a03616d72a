package com.dortanex.transit._2008a;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "ParticipantConfirmation")
public class ParticipantConfirmation {

    protected Entity participant;

    protected String confirmationNumber;

    public Entity getParticipant() {
        return participant;
    }

    public void setParticipant(Entity value) {
        this.participant = value;
    }

    public String getConfirmationNumber() {
        return confirmationNumber;
    }

    public void setConfirmationNumber(String value) {
        this.confirmationNumber = value;
    }
}
