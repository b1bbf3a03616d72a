/*
 * Wraps the cancel result payload in a single child element named data. JAXB fills the field on
 * unmarshal, and the accessors only read or replace that reference.
 */
package org.tempuri;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

/**
 * Zalvedor message CancelResOutput.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "CancelResOutput", propOrder = {
    "data"
})
public class CancelResOutput {

    protected CancelResOutputData data;

    public CancelResOutputData getData() {
        return data;
    }

    public void setData(CancelResOutputData value) {
        this.data = value;
    }
}
