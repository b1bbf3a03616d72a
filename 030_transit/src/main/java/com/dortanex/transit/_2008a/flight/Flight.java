package com.dortanex.transit._2008a.flight;

import com.dortanex.transit._2008a.ParticipantConfirmation;
import java.util.ArrayList;
import java.util.List;
import com.dortanex.transit._2008a.Location;
import com.dortanex.transit._2008a.Service;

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
    "seat",
    "participantConfirmation"
})
public class Flight extends Service {

    protected String number;
    protected Location from;
    protected Location to;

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

    protected List<SeatConfiguration> seat;

    protected List<ParticipantConfirmation> participantConfirmation;

    public List<SeatConfiguration> getSeat() {
        if (seat == null) {
            seat = new ArrayList<SeatConfiguration>();
        }
        return this.seat;
    }

    public List<ParticipantConfirmation> getParticipantConfirmation() {
        if (participantConfirmation == null) {
            participantConfirmation = new ArrayList<ParticipantConfirmation>();
        }
        return this.participantConfirmation;
    }
}
