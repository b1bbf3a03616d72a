/*
 * Forms the root element CancelReservation, an anonymous type holding sessionId and then input.
 * With field access, JAXB reads and writes both fields directly.
 */
package org.tempuri;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

/**
 * Request wrapper of the CancelReservation operation.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = {
    "sessionId",
    "input"
})
@XmlRootElement(name = "CancelReservation")
public class CancelReservation {

    protected String sessionId;
    protected CancelResInput input;
}
