/*
 * Wraps the estimate result in one data child. An absent data element leaves the field null, so
 * code reading getData() must check for null before going deeper.
 */
package org.tempuri;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

/**
 * Zalvedor message GetEstimateOutput.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "GetEstimateOutput", propOrder = {
    "data"
})
public class GetEstimateOutput {

    protected GetEstimateOutputData data;

    public GetEstimateOutputData getData() {
        return data;
    }

    public void setData(GetEstimateOutputData value) {
        this.data = value;
    }
}
