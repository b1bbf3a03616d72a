/*
 * Base response type that holds the list of ResponseMessage children a response carries.
 */
package com.norrito.schema.common_v30_0;

import java.util.ArrayList;
import java.util.List;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java class for BaseRsp complex type.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "BaseRsp")
public class BaseRsp {

    @XmlElement(name = "ResponseMessage")
    protected List<ResponseMessage> responseMessage;

    /**
     * Creates the list lazily, so it is never null; messages read from XML keep their document
     * order.
     */
    public List<ResponseMessage> getResponseMessage() {
        if (responseMessage == null) {
            responseMessage = new ArrayList<ResponseMessage>();
        }
        return this.responseMessage;
    }
}
