/**
 * Puts this package's JAXB types in the gsm namespace, with qualified elements.
 */
@XmlSchema(namespace = "http://dortanex.com/communication/gsm", elementFormDefault = XmlNsForm.QUALIFIED)
package com.dortanex.communication.gsm;

import javax.xml.bind.annotation.XmlNsForm;
import javax.xml.bind.annotation.XmlSchema;
