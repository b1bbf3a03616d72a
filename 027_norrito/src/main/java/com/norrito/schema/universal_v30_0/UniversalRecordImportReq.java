/*
 * Builds an import request on top of BaseReq, adding two string attributes, ProviderCode and
 * ProviderLocatorCode, set through unchecked setters. ProviderCode has no getter in this class, so
 * outside code can only write it, and JAXB reads the field when it marshals the request.
 */
package com.norrito.schema.universal_v30_0;

import com.norrito.schema.common_v30_0.BaseReq;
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
@XmlRootElement(name = "UniversalRecordImportReq")
public class UniversalRecordImportReq extends BaseReq {

    @XmlAttribute(name = "ProviderCode")
    protected String providerCode;

    @XmlAttribute(name = "ProviderLocatorCode")
    protected String providerLocatorCode;

    public void setProviderCode(String value) {
        this.providerCode = value;
    }

    public String getProviderLocatorCode() {
        return providerLocatorCode;
    }

    public void setProviderLocatorCode(String value) {
        this.providerLocatorCode = value;
    }
}
