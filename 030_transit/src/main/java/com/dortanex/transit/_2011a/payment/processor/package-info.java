/**
 * QUALIFIED puts the local elements of this package's types in its namespace too.
 */
@XmlSchema(namespace = "http://dortanex.com/transIT/2011A/payment/processor", elementFormDefault = XmlNsForm.QUALIFIED)
package com.dortanex.transit._2011a.payment.processor;

import javax.xml.bind.annotation.XmlNsForm;
import javax.xml.bind.annotation.XmlSchema;
