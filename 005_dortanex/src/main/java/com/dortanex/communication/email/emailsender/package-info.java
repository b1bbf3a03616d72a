/**
 * Maps this package's types and elements to the emailsender namespace.
 */
@XmlSchema(namespace = "http://dortanex.com/communication/email/emailsender")
package com.dortanex.communication.email.emailsender;

import javax.xml.bind.annotation.XmlSchema;
