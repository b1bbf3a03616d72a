/**
 * Places the XML elements mapped by this package's classes, local ones included, in the catalogue
 * namespace.
 */
@XmlSchema(namespace = "http://dortanex.com/supplier/price/catalogue", elementFormDefault = XmlNsForm.QUALIFIED)
package com.dortanex.supplier.price.catalogue;

import javax.xml.bind.annotation.XmlNsForm;
import javax.xml.bind.annotation.XmlSchema;
