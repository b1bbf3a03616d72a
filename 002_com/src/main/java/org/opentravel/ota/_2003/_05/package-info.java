/**
 * The OTA (2003/05) messages that the hotel suppliers speak; QUALIFIED puts the local elements
 * in the namespace too, attributes stay unqualified.
 */
@XmlSchema(namespace = "http://www.opentravel.org/OTA/2003/05", elementFormDefault = XmlNsForm.QUALIFIED)
package org.opentravel.ota._2003._05;

import javax.xml.bind.annotation.XmlNsForm;
import javax.xml.bind.annotation.XmlSchema;
