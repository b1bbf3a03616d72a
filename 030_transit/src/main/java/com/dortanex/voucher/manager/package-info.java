/**
 * QUALIFIED puts the local elements of this package's types in its namespace too.
 */
@XmlSchema(namespace = "http://dortanex.com/voucher/manager", elementFormDefault = XmlNsForm.QUALIFIED)
package com.dortanex.voucher.manager;

import javax.xml.bind.annotation.XmlNsForm;
import javax.xml.bind.annotation.XmlSchema;
