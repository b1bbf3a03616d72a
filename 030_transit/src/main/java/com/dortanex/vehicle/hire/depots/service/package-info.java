/**
 * QUALIFIED puts the local elements of this package's types in its namespace too.
 */
@XmlSchema(namespace = "http://dortanex.com/vehicle/hire/depots/service", elementFormDefault = XmlNsForm.QUALIFIED)
package com.dortanex.vehicle.hire.depots.service;

import javax.xml.bind.annotation.XmlNsForm;
import javax.xml.bind.annotation.XmlSchema;
