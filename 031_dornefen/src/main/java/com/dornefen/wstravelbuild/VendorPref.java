/*
 * JAXB binding for a vendor preference held in two string attributes, Code and CodeContext.
 */
package com.dornefen.wstravelbuild;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "VendorPref", propOrder = {})
public class VendorPref {

    @XmlAttribute(name = "Code")
    protected String code;
    // The context does not depend on the code here; either one can be set or left null on its own.
    @XmlAttribute(name = "CodeContext")
    protected String codeContext;

    public String getCode() {
        return code;
    }

    public void setCode(String value) {
        this.code = value;
    }

    public String getCodeContext() {
        return codeContext;
    }

    public void setCodeContext(String value) {
        this.codeContext = value;
    }

}
