/*
 * Extends TypeErrorInfo, keeping whatever that type binds, and adds a repeated list of
 * UniversalModifyCommandError child elements.
 */
package com.norrito.schema.universal_v30_0;

import com.norrito.schema.common_v30_0.TypeErrorInfo;
import java.util.ArrayList;
import java.util.List;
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
@XmlRootElement(name = "UniversalModifyErrorInfo")
public class UniversalModifyErrorInfo extends TypeErrorInfo {

    @XmlElement(name = "UniversalModifyCommandError")
    protected List<UniversalModifyCommandError> universalModifyCommandError;

    /**
     * Lazily creates the list and returns the live field, so callers read the unmarshalled command
     * errors or add to them directly. When the XML had none, the result is an empty list, never
     * null.
     */
    public List<UniversalModifyCommandError> getUniversalModifyCommandError() {
        if (universalModifyCommandError == null) {
            universalModifyCommandError = new ArrayList<UniversalModifyCommandError>();
        }
        return this.universalModifyCommandError;
    }
}
