/**
 * Puts every JAXB-bound type of the package in one schema namespace, with qualified element names.
 */
@XmlSchema(namespace = "http://www.norrito.com/schema/uprofile_v20_0", elementFormDefault = XmlNsForm.QUALIFIED)
package com.norrito.schema.uprofile_v20_0;

import javax.xml.bind.annotation.XmlNsForm;
import javax.xml.bind.annotation.XmlSchema;
