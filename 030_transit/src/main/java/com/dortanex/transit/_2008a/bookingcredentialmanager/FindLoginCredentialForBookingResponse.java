/*
 * Response body of the credential lookup: a root element wrapping the CredentialInfo that
 * BookingCredentialManager returns for a booking it knows. An unknown booking is reported through
 * the BookingDoesNotExist fault instead.
 */
package com.dortanex.transit._2008a.bookingcredentialmanager;

import com.dortanex.transit._2008a.suppliers.CredentialInfo;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

/**
 * The login credential the booking was made under.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "FindLoginCredentialForBookingResponse", propOrder = {
    "credential"
})
@XmlRootElement(name = "findLoginCredentialForBookingResponse")
public class FindLoginCredentialForBookingResponse {

    protected CredentialInfo credential;

    public CredentialInfo getCredential() {
        return credential;
    }

    public void setCredential(CredentialInfo value) {
        this.credential = value;
    }

}
