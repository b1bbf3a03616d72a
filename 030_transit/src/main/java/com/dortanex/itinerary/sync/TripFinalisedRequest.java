package com.dortanex.itinerary.sync;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

/**
 * Tells the destination that a trip was finalised.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "TripFinalisedRequest")
public class TripFinalisedRequest {
}
