/**
 * Puts this package's types and local elements in the corporate namespace.
 */
@javax.xml.bind.annotation.XmlSchema(namespace = "http://dortanex.com/transIT/2008A/corporate", elementFormDefault = javax.xml.bind.annotation.XmlNsForm.QUALIFIED)
package com.dortanex.transit._2008a.corporate;
