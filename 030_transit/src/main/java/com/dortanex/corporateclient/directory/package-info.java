/**
 * Puts the elements of this package's JAXB types in one namespace, and qualifies child elements as
 * well as roots.
 */
@XmlSchema(namespace = "http://dortanex.com/corporateclient/directory", elementFormDefault = XmlNsForm.QUALIFIED)
package com.dortanex.corporateclient.directory;

import javax.xml.bind.annotation.XmlNsForm;
import javax.xml.bind.annotation.XmlSchema;
