package com.dortanex.location.airport.directory.service;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

/**
 * Detail of the UnknownAirport fault of the AirportDirectory service.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "UnknownAirport", propOrder = {})
public class UnknownAirport {

}
