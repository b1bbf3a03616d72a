/**
 * Binds this package's classes to the hotel namespace and qualifies their local element names.
 */
@XmlSchema(namespace = "http://www.norrito.com/schema/hotel_v30_0", elementFormDefault = XmlNsForm.QUALIFIED)
package com.norrito.schema.hotel_v30_0;

import javax.xml.bind.annotation.XmlNsForm;
import javax.xml.bind.annotation.XmlSchema;
