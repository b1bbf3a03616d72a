/*
 * Maps an AccountCode element whose code, supplier code and provider code are attributes. The
 * class offers only setters, yet JAXB still writes the values because it reads the fields
 * directly.
 */
package com.norrito.schema.common_v30_0;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "")
@XmlRootElement(name = "AccountCode")
public class AccountCode {

    /**
     * Fields left null are omitted from the marshalled element.
     */
    @XmlAttribute(name = "Code")
    protected String code;

    @XmlAttribute(name = "SupplierCode")
    protected String supplierCode;

    @XmlAttribute(name = "ProviderCode")
    protected String providerCode;

    public void setCode(String value) {
        this.code = value;
    }

    public void setSupplierCode(String value) {
        this.supplierCode = value;
    }

    public void setProviderCode(String value) {
        this.providerCode = value;
    }
}
