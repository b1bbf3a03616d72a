/*
 * Binds the cancel request body, which JAXB marshals as three child elements in the fixed order
 * header, action, data. Each element is named after its field because none of the fields carries
 * @XmlElement.
 */
package org.tempuri;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

/**
 * Zalvedor message CancelResInput.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "CancelResInput", propOrder = {
    "header",
    "action",
    "data"
})
public class CancelResInput {

    // Login block of the request. If this field is null, JAXB leaves the element out of the
    // marshalled XML.
    protected Header header;
    protected Action action;
    protected CancelResInputData data;

    public Header getHeader() {
        return header;
    }

    public void setHeader(Header value) {
        this.header = value;
    }

    public void setAction(Action value) {
        this.action = value;
    }

    public CancelResInputData getData() {
        return data;
    }

    public void setData(CancelResInputData value) {
        this.data = value;
    }
}
