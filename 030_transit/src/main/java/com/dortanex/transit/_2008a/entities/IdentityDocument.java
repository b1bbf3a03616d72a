package com.dortanex.transit._2008a.entities;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

/**
 * A person's identity document (ID book or card); its identifier is the ID number.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "IdentityDocument")
public class IdentityDocument extends LegalDocument {

}
