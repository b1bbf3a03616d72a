/*
 * Abstract, empty JAXB base for contact channels. The empty propOrder means it adds no elements of
 * its own, and XmlSeeAlso registers Telephone and EMail as subtypes.
 */
package com.dortanex.transit._2008a.contact;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlSeeAlso;
import javax.xml.bind.annotation.XmlType;

/**
 * A way to contact a person.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "CommunicationChannel", propOrder = {})
@XmlSeeAlso({
    Telephone.class,
    EMail.class
})
public abstract class CommunicationChannel {

}
