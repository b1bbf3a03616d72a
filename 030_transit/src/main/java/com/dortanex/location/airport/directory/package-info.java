/**
 * QUALIFIED puts the local elements of this package's types in its namespace too.
 */
@XmlSchema(namespace = "http://dortanex.com/location/airport/directory", elementFormDefault = XmlNsForm.QUALIFIED)
package com.dortanex.location.airport.directory;

import javax.xml.bind.annotation.XmlNsForm;
import javax.xml.bind.annotation.XmlSchema;
