/**
 * Puts this package's JAXB types in the corporate grouping namespace, with namespace-qualified
 * local elements.
 */
@XmlSchema(namespace = "http://dortanex.com/integration/suppliers/norrito/uapi/corporate/grouping", elementFormDefault = XmlNsForm.QUALIFIED)
package com.dortanex.integration.suppliers.norrito.uapi.corporate.grouping;

import javax.xml.bind.annotation.XmlNsForm;
import javax.xml.bind.annotation.XmlSchema;
