package com.dortanex.itinerary.sync;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

/**
 * The destination's answer when told that a trip was finalised.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "TripFinalisedResponse")
public class TripFinalisedResponse {
}
