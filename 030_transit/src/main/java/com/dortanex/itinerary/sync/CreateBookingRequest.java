package com.dortanex.itinerary.sync;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

/**
 * Tells the destination that a booking was added to a trip.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "CreateBookingRequest")
public class CreateBookingRequest {
}
