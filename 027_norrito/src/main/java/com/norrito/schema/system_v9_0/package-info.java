/**
 * Places this package's bound elements, local ones included, in the system schema namespace.
 */
@XmlSchema(namespace = "http://www.norrito.com/schema/system_v9_0", elementFormDefault = XmlNsForm.QUALIFIED)
package com.norrito.schema.system_v9_0;

import javax.xml.bind.annotation.XmlNsForm;
import javax.xml.bind.annotation.XmlSchema;
