/**
 * Puts all descriptive content elements, nested ones included, in one qualified namespace.
 */
@javax.xml.bind.annotation.XmlSchema(namespace = "http://www.opentravel.org/OTA/2003/05/hoteldescriptivecontentinfo", elementFormDefault = javax.xml.bind.annotation.XmlNsForm.QUALIFIED)
package org.opentravel.ota._2003._05.hoteldescriptivecontentinfo;
