package com.dortanex.itinerary.sync;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

/**
 * Tells the destination that a booking was removed from a trip.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "RemoveBookingRequest")
public class RemoveBookingRequest {
}
