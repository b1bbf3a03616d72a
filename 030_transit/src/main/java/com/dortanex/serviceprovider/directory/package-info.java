/**
 * QUALIFIED puts the local elements of this package's types in its namespace too.
 */
@XmlSchema(namespace = "http://dortanex.com/serviceprovider/directory", elementFormDefault = XmlNsForm.QUALIFIED)
package com.dortanex.serviceprovider.directory;

import javax.xml.bind.annotation.XmlNsForm;
import javax.xml.bind.annotation.XmlSchema;
