/*
 * Holds the three result values of a reservation reply, each kept as text exactly as read from the
 * XML.
 */
package org.tempuri;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * Zalvedor message MakeResOutputData.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "MakeResOutputData", propOrder = {
    "success",
    "resultMsg",
    "resId"
})
public class MakeResOutputData {

    // Element names are capitalised in the XML, so these explicit names map Success, ResultMsg and
    // ResId onto the lower-case fields.
    @XmlElement(name = "Success")
    protected String success;
    @XmlElement(name = "ResultMsg")
    protected String resultMsg;
    // Kept as text, so the identifier is stored in whatever form it arrives.
    @XmlElement(name = "ResId")
    protected String resId;

    public String getSuccess() {
        return success;
    }

    public void setSuccess(String value) {
        this.success = value;
    }

    public String getResultMsg() {
        return resultMsg;
    }

    public void setResultMsg(String value) {
        this.resultMsg = value;
    }

    public String getResId() {
        return resId;
    }

    public void setResId(String value) {
        this.resId = value;
    }
}
