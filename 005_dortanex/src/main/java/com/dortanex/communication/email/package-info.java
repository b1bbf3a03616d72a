/**
 * Puts this package's types and elements, including local ones, in the email namespace.
 */
@XmlSchema(namespace = "http://dortanex.com/communication/email", elementFormDefault = XmlNsForm.QUALIFIED)
package com.dortanex.communication.email;

import javax.xml.bind.annotation.XmlNsForm;
import javax.xml.bind.annotation.XmlSchema;
