package com.dortanex.transit._2008a.suppliers;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

/**
 * Detail of the TermsAndConditionsNotAccepted fault of the Supplier service.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "TermsAndConditionsNotAccepted", propOrder = {})
public class TermsAndConditionsNotAccepted {

}
