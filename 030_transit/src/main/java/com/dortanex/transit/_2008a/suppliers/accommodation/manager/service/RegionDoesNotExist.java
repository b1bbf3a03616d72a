package com.dortanex.transit._2008a.suppliers.accommodation.manager.service;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

/**
 * Detail of the RegionDoesNotExist fault of the AccommodationManager service.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "RegionDoesNotExist", propOrder = {})
public class RegionDoesNotExist {

}
