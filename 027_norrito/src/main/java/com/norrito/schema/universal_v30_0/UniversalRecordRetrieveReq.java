/*
 * Extends BaseReq with one UniversalRecordLocatorCode value, bound as a child element with text
 * content rather than as an attribute, unlike the locator codes on RecordIdentifier and
 * UniversalRecord. The setter stores the string unchecked, and a null value leaves the element
 * out.
 */
package com.norrito.schema.universal_v30_0;

import com.norrito.schema.common_v30_0.BaseReq;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java class for anonymous complex type.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "")
@XmlRootElement(name = "UniversalRecordRetrieveReq")
public class UniversalRecordRetrieveReq extends BaseReq {

    @XmlElement(name = "UniversalRecordLocatorCode")
    protected String universalRecordLocatorCode;

    public String getUniversalRecordLocatorCode() {
        return universalRecordLocatorCode;
    }

    public void setUniversalRecordLocatorCode(String value) {
        this.universalRecordLocatorCode = value;
    }
}
