/**
 * Places this package's XML types and their local elements in the itinerary sync namespace.
 */
@javax.xml.bind.annotation.XmlSchema(namespace = "http://dortanex.com/itinerary/sync", elementFormDefault = javax.xml.bind.annotation.XmlNsForm.QUALIFIED)
package com.dortanex.itinerary.sync;
