package com.dortanex.itinerary.sync;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

/**
 * The call lacks information that the destination needs.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "InsufficientInformation")
public class InsufficientInformation {
}
