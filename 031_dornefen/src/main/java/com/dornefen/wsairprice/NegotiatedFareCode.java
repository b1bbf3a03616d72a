/*
 * Holds one negotiated fare code entry as three string attributes on an empty element: the code, a
 * secondary code and a supplier code. PriceRequestInformation keeps a list of these, and any
 * attribute that is null at marshalling time is left off the element.
 */
package com.dornefen.wsairprice;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "NegotiatedFareCode", propOrder = {})
public class NegotiatedFareCode {

    @XmlAttribute(name = "Code")
    protected String code;
    @XmlAttribute(name = "SecondaryCode")
    protected String secondaryCode;
    @XmlAttribute(name = "SupplierCode")
    protected String supplierCode;

    public String getCode() {
        return code;
    }

    public void setCode(String value) {
        this.code = value;
    }

    public String getSecondaryCode() {
        return secondaryCode;
    }

    public void setSecondaryCode(String value) {
        this.secondaryCode = value;
    }

    public String getSupplierCode() {
        return supplierCode;
    }

    public void setSupplierCode(String value) {
        this.supplierCode = value;
    }

}
