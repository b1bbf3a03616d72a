/**
 * QUALIFIED puts the local elements of this package's types in its namespace too.
 */
@XmlSchema(namespace = "http://dortanex.com/transIT/2008A/taxi", elementFormDefault = XmlNsForm.QUALIFIED)
package com.dortanex.transit._2008a.taxi;

import javax.xml.bind.annotation.XmlNsForm;
import javax.xml.bind.annotation.XmlSchema;
