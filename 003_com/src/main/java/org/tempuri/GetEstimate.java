/*
 * Root element GetEstimate is an anonymous type whose children, sessionId and then input, are
 * bound straight to the fields by JAXB.
 */
package org.tempuri;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

/**
 * Request wrapper of the GetEstimate operation.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = {
    "sessionId",
    "input"
})
@XmlRootElement(name = "GetEstimate")
public class GetEstimate {

    protected String sessionId;
    protected GetEstimateInput input;
}
