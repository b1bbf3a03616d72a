/*
 * Estimate request body with the same header, action, data layout as the cancel request input.
 * Only the type of data differs.
 */
package org.tempuri;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

/**
 * Zalvedor message GetEstimateInput.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "GetEstimateInput", propOrder = {
    "header",
    "action",
    "data"
})
public class GetEstimateInput {

    // Uses the same Header type as the cancel and reservation inputs, so identical login elements
    // are written here.
    protected Header header;
    protected Action action;
    protected GetEstimateInputData data;

    public Header getHeader() {
        return header;
    }

    public void setHeader(Header value) {
        this.header = value;
    }

    public void setAction(Action value) {
        this.action = value;
    }

    public GetEstimateInputData getData() {
        return data;
    }

    public void setData(GetEstimateInputData value) {
        this.data = value;
    }
}
