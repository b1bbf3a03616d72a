/**
 * Binds this package to the common_v28_0 schema namespace and qualifies its local elements with
 * it.
 */
@XmlSchema(namespace = "http://www.norrito.com/schema/common_v28_0", elementFormDefault = XmlNsForm.QUALIFIED)
package com.norrito.schema.common_v28_0;

import javax.xml.bind.annotation.XmlNsForm;
import javax.xml.bind.annotation.XmlSchema;
