package com.dortanex.transit._2008a.suppliers.accommodation.manager.service;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

/**
 * Fault bean: the accommodation manager knows no such region.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "RegionDoesNotExist")
@XmlRootElement(name = "regionDoesNotExist")
public class RegionDoesNotExist {


}
