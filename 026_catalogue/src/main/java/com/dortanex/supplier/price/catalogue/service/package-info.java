/**
 * Makes every element in this package namespace-qualified under the catalogue service namespace.
 */
@XmlSchema(namespace = "http://dortanex.com/supplier/price/catalogue/service", elementFormDefault = XmlNsForm.QUALIFIED)
package com.dortanex.supplier.price.catalogue.service;

import javax.xml.bind.annotation.XmlNsForm;
import javax.xml.bind.annotation.XmlSchema;
