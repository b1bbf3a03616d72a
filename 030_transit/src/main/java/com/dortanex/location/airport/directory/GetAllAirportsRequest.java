package com.dortanex.location.airport.directory;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

/**
 * Asks for every airport the platform knows.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "GetAllAirportsRequest", propOrder = {})
@XmlRootElement(name = "getAllAirportsRequest")
public class GetAllAirportsRequest {

}
