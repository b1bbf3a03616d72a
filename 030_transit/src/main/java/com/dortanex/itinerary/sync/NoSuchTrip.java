package com.dortanex.itinerary.sync;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

/**
 * The destination knows no such trip.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "NoSuchTrip")
public class NoSuchTrip {
}
