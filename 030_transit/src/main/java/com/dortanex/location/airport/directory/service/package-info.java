/**
 * QUALIFIED puts the local elements of this package's types in its namespace too.
 */
@XmlSchema(namespace = "http://dortanex.com/location/airport/directory/service", elementFormDefault = XmlNsForm.QUALIFIED)
package com.dortanex.location.airport.directory.service;

import javax.xml.bind.annotation.XmlNsForm;
import javax.xml.bind.annotation.XmlSchema;
