package com.dortanex.itinerary.sync;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

/**
 * The destination's answer when told that a booking of a trip changed.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "UpdateBookingResponse")
public class UpdateBookingResponse {
}
