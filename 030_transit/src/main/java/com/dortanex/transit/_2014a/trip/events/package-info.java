/**
 * Binds the trip event types and their local elements to the trip events namespace.
 */
@javax.xml.bind.annotation.XmlSchema(namespace = "http://dortanex.com/transIT/2014A/trip/events", elementFormDefault = javax.xml.bind.annotation.XmlNsForm.QUALIFIED)
package com.dortanex.transit._2014a.trip.events;
