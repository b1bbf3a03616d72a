/**
 * Places this package's elements in the vehicle_v30_0 namespace, with local elements qualified.
 */
@XmlSchema(namespace = "http://www.norrito.com/schema/vehicle_v30_0", elementFormDefault = XmlNsForm.QUALIFIED)
package com.norrito.schema.vehicle_v30_0;

import javax.xml.bind.annotation.XmlNsForm;
import javax.xml.bind.annotation.XmlSchema;
