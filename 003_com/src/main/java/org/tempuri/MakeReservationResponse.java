/*
 * Root reply element of the reservation call, with error written before output. Either element may
 * be absent, which leaves its field null after unmarshalling.
 */
package org.tempuri;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

/**
 * Response wrapper of the MakeReservation operation.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = {
    "error",
    "output"
})
@XmlRootElement(name = "MakeReservationResponse")
public class MakeReservationResponse {

    protected String error;
    protected MakeResOutput output;
}
