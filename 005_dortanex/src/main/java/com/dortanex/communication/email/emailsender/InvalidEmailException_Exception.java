/*
 * Checked exception mapped to the InvalidEmailException SOAP fault and thrown by sendEmail; it
 * carries a message, an optional cause and a fault-info bean.
 */
package com.dortanex.communication.email.emailsender;

import javax.xml.ws.WebFault;

@WebFault(name = "InvalidEmailException", targetNamespace = "http://dortanex.com/communication/email/emailsender")
public class InvalidEmailException_Exception
    extends Exception
{

    /**
     * Stored exactly as passed, so a null argument stays null.
     */
    private InvalidEmailException faultInfo;

    public InvalidEmailException_Exception(String message, InvalidEmailException faultInfo) {
        super(message);
        this.faultInfo = faultInfo;
    }

    public InvalidEmailException_Exception(String message, InvalidEmailException faultInfo, Throwable cause) {
        super(message, cause);
        this.faultInfo = faultInfo;
    }

    public InvalidEmailException getFaultInfo() {
        return faultInfo;
    }

}
