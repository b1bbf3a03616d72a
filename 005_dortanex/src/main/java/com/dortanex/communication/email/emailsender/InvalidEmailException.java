/*
 * Empty JAXB bean carried as the fault detail inside InvalidEmailException_Exception; it holds no
 * data.
 */
package com.dortanex.communication.email.emailsender;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "InvalidEmailException")
public class InvalidEmailException {


}
