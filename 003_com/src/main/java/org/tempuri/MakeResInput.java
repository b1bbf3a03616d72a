/*
 * Reservation request body laid out like the estimate and cancel inputs: header, then action, then
 * data. It differs only in carrying MakeResInputData.
 */
package org.tempuri;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

/**
 * Zalvedor message MakeResInput.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "MakeResInput", propOrder = {
    "header",
    "action",
    "data"
})
public class MakeResInput {

    protected Header header;
    protected Action action;
    // Its data type adds RenterNo and CostCenter to the fields of the estimate request data.
    protected MakeResInputData data;

    public Header getHeader() {
        return header;
    }

    public void setHeader(Header value) {
        this.header = value;
    }

    public void setAction(Action value) {
        this.action = value;
    }

    public MakeResInputData getData() {
        return data;
    }

    public void setData(MakeResInputData value) {
        this.data = value;
    }
}
