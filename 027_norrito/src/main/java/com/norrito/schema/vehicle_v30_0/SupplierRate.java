/*
 * Root XML element SupplierRate with BaseRate and ExtraMileageCharge attributes kept as strings,
 * so amounts pass through unparsed. ExtraMileageCharge has a getter but no setter, so it is filled
 * by JAXB from XML or through the field.
 */
package com.norrito.schema.vehicle_v30_0;

import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java class for anonymous complex type.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "")
@XmlRootElement(name = "SupplierRate")
public class SupplierRate {

    @XmlAttribute(name = "BaseRate")
    protected String baseRate;

    @XmlAttribute(name = "ExtraMileageCharge")
    protected String extraMileageCharge;

    public String getBaseRate() {
        return baseRate;
    }

    public void setBaseRate(String value) {
        this.baseRate = value;
    }

    public String getExtraMileageCharge() {
        return extraMileageCharge;
    }
}
