package com.dortanex.vehicle.hire.depots.service;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

/**
 * Detail of the UnknownSupplier fault of the VehicleHireDepots service.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "UnknownSupplier", propOrder = {})
public class UnknownSupplier {

}
