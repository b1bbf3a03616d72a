package com.dortanex.transit._2008a.rental;

import com.dortanex.transit._2008a.vehicle.VehicleBasedTransit;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

/**
 * Hire of a vehicle, picked up at one location and dropped off at another.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "VehicleHire", propOrder = {})
public class VehicleHire extends VehicleBasedTransit {

}
