package com.dortanex.itinerary.sync;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

/**
 * The destination failed to handle the call.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "Failure")
public class Failure {
}
