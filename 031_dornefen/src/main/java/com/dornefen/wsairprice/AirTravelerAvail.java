/*
 * Groups the passenger type quantities of one traveler entry as repeated PassengerTypeQuantity
 * elements.
 */
package com.dornefen.wsairprice;

import java.util.ArrayList;
import java.util.List;
import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "AirTravelerAvail", propOrder = {"passengerTypeQuantity"})
public class AirTravelerAvail {

    @XmlElement(name = "PassengerTypeQuantity")
    protected List<PassengerTypeQuantity> passengerTypeQuantity;

    // Lazily creates the list and returns that instance; counts are added by appending to it.
    public List<PassengerTypeQuantity> getPassengerTypeQuantity() {
        if (passengerTypeQuantity == null) {
            passengerTypeQuantity = new ArrayList<PassengerTypeQuantity>();
        }
        return this.passengerTypeQuantity;
    }

}
