package com.dortanex.transit._2008a.suppliers;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

/**
 * Detail of the NotAuthorised fault of the Supplier service.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "NotAuthorised", propOrder = {})
public class NotAuthorised {

}
