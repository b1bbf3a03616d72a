/*
 * Marks a Location as a vehicle hire depot in the XML and adds no fields of its own.
 */
package com.dortanex.transit._2008a.vehicle;

import com.dortanex.transit._2008a.Location;
import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "VehicleHireDepot")
public class VehicleHireDepot extends Location {

}
