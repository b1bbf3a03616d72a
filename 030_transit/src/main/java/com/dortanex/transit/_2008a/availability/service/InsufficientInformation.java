package com.dortanex.transit._2008a.availability.service;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

/**
 * Detail of the InsufficientInformation fault: the request lacks what the service needs.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "InsufficientInformation", propOrder = {})
public class InsufficientInformation {

}
