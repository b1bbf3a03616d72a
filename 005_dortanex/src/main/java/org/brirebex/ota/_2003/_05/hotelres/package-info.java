@javax.xml.bind.annotation.XmlSchema(namespace = "http://www.brirebex.org/OTA/2003/05/hotelres", elementFormDefault = javax.xml.bind.annotation.XmlNsForm.QUALIFIED)
package org.brirebex.ota._2003._05.hotelres;
