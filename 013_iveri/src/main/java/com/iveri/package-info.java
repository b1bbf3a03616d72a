/**
 * QUALIFIED puts the local elements of this package's types in its namespace too.
 */
@XmlSchema(namespace = "http://iveri.com/", elementFormDefault = XmlNsForm.QUALIFIED)
package com.iveri;

import javax.xml.bind.annotation.XmlNsForm;
import javax.xml.bind.annotation.XmlSchema;
