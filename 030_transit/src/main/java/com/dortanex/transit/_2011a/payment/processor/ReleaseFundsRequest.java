/*
 * Carries the input that releases a reservation, as the root element releaseFundsRequest: a client
 * reference, the initiating Person and a ReservedFundsReference, the same type that
 * ReserveFundsResponse returns as its reservation.
 */
package com.dortanex.transit._2011a.payment.processor;

import com.dortanex.transit._2008a.entities.Person;
import com.dortanex.transit._2008a.payment.ReservedFundsReference;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

/**
 * Input of PaymentProcessor#releaseFunds.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "ReleaseFundsRequest", propOrder = {
    "clientTransactionReference",
    "initiator",
    "funds"
})
@XmlRootElement(name = "releaseFundsRequest")
public class ReleaseFundsRequest {

    protected String clientTransactionReference;
    // Has only a setter here, but JAXB reads and writes the field directly through field access,
    // so the value still travels in the XML.
    protected Person initiator;
    // A ReservedFundsReference, so the reservation from a ReserveFundsResponse can be passed here
    // as it is.
    protected ReservedFundsReference funds;

    public String getClientTransactionReference() {
        return clientTransactionReference;
    }

    public void setClientTransactionReference(String value) {
        this.clientTransactionReference = value;
    }

    public void setInitiator(Person value) {
        this.initiator = value;
    }

    public ReservedFundsReference getFunds() {
        return funds;
    }

    public void setFunds(ReservedFundsReference value) {
        this.funds = value;
    }

}
