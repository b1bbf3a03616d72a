/*
 * Maps the root element CancelReservationResponse onto two fields, the error text and then the
 * output body. JAXB sets them directly on unmarshal because access is field-based.
 */
package org.tempuri;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

/**
 * Response wrapper of the CancelReservation operation.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = {
    "error",
    "output"
})
@XmlRootElement(name = "CancelReservationResponse")
public class CancelReservationResponse {

    protected String error;
    protected CancelResOutput output;
}
