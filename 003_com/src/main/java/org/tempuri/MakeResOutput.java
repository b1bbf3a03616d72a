/*
 * Carries the reply payload of a reservation call: JAXB fills the single data field straight from
 * XML, and the accessors only expose it.
 */
package org.tempuri;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

/**
 * Zalvedor message MakeResOutput.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "MakeResOutput", propOrder = {
    "data"
})
public class MakeResOutput {

    // Null when the reply has no data element.
    protected MakeResOutputData data;

    public MakeResOutputData getData() {
        return data;
    }

    public void setData(MakeResOutputData value) {
        this.data = value;
    }
}
