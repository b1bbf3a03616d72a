package com.dortanex.transit._2008a.persistence;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

/**
 * Detail of the QuoteNotFound fault of the Persistence service.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "QuoteNotFound", propOrder = {})
public class QuoteNotFound {

}
