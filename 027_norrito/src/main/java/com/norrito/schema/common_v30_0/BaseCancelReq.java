/*
 * Adds four attributes to the inherited BaseReq fields: the supplier and provider locator codes, a
 * provider code and a version. All four are written on the same XML element as the inherited
 * TargetBranch.
 */
package com.norrito.schema.common_v30_0;

import java.math.BigInteger;
import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "baseCancelReq")
public class BaseCancelReq extends BaseReq {

    @XmlAttribute(name = "SupplierLocatorCode")
    protected String supplierLocatorCode;

    /**
     * BigInteger holds any integer the XML carries without overflow; null means there was no
     * Version attribute.
     */
    @XmlAttribute(name = "Version")
    protected BigInteger version;

    @XmlAttribute(name = "ProviderCode")
    protected String providerCode;

    @XmlAttribute(name = "ProviderLocatorCode")
    protected String providerLocatorCode;

    public void setSupplierLocatorCode(String value) {
        this.supplierLocatorCode = value;
    }

    public void setVersion(BigInteger value) {
        this.version = value;
    }

    public void setProviderCode(String value) {
        this.providerCode = value;
    }

    /**
     * Only the provider locator code can be read back; the other three attributes are set-only.
     */
    public String getProviderLocatorCode() {
        return providerLocatorCode;
    }

    public void setProviderLocatorCode(String value) {
        this.providerLocatorCode = value;
    }
}
