/**
 * Puts this package's types and their local elements in the metadata namespace.
 */
@javax.xml.bind.annotation.XmlSchema(namespace = "http://dortanex.com/transIT/2012A/metadata", elementFormDefault = javax.xml.bind.annotation.XmlNsForm.QUALIFIED)
package com.dortanex.transit._2012a.metadata;
