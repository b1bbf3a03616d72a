package com.dortanex.itinerary.sync;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

/**
 * Tells the destination that a booking of a trip changed.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "UpdateBookingRequest")
public class UpdateBookingRequest {
}
