/*
 * Binds an element whose text content, through @XmlValue, lands in value and whose
 * UniversalModifyCmdKey attribute lands in the other field. Only getters exist, so instances are
 * filled by JAXB unmarshalling and read afterwards.
 */
package com.norrito.schema.universal_v30_0;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;
import javax.xml.bind.annotation.XmlValue;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "")
@XmlRootElement(name = "UniversalModifyCommandError")
public class UniversalModifyCommandError {

    @XmlValue
    protected String value;

    @XmlAttribute(name = "UniversalModifyCmdKey")
    protected String universalModifyCmdKey;

    public String getValue() {
        return value;
    }

    public String getUniversalModifyCmdKey() {
        return universalModifyCmdKey;
    }
}
