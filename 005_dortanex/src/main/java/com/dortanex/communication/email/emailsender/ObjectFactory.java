/*
 * JAXB registry for the emailsender namespace. It creates the empty fault bean and wraps request,
 * response and fault beans in JAXBElements named in this namespace. The request and response
 * classes come from the email package, but their root elements here use this namespace, matching
 * the element names that the EmailSender interface declares.
 */
package com.dortanex.communication.email.emailsender;

import com.dortanex.communication.email.SendEmailRequest;
import com.dortanex.communication.email.SendEmailResponse;

import javax.xml.bind.JAXBElement;
import javax.xml.bind.annotation.XmlElementDecl;
import javax.xml.bind.annotation.XmlRegistry;
import javax.xml.namespace.QName;

@XmlRegistry
public class ObjectFactory {

    /**
     * Same local names as in the email registry but a different namespace, so these are distinct
     * elements.
     */
    private final static QName _SendEmailRequest_QNAME = new QName("http://dortanex.com/communication/email/emailsender", "sendEmailRequest");
    private final static QName _InvalidEmailException_QNAME = new QName("http://dortanex.com/communication/email/emailsender", "InvalidEmailException");
    private final static QName _SendEmailResponse_QNAME = new QName("http://dortanex.com/communication/email/emailsender", "sendEmailResponse");

    public ObjectFactory() {
    }

    public InvalidEmailException createInvalidEmailException() {
        return new InvalidEmailException();
    }

    @XmlElementDecl(namespace = "http://dortanex.com/communication/email/emailsender", name = "sendEmailRequest")
    public JAXBElement<SendEmailRequest> createSendEmailRequest(SendEmailRequest value) {
        return new JAXBElement<SendEmailRequest>(_SendEmailRequest_QNAME, SendEmailRequest.class, null, value);
    }

    /**
     * The element name keeps its capital initial, matching the fault name in the WebFault
     * annotation.
     */
    @XmlElementDecl(namespace = "http://dortanex.com/communication/email/emailsender", name = "InvalidEmailException")
    public JAXBElement<InvalidEmailException> createInvalidEmailException(InvalidEmailException value) {
        return new JAXBElement<InvalidEmailException>(_InvalidEmailException_QNAME, InvalidEmailException.class, null, value);
    }

    @XmlElementDecl(namespace = "http://dortanex.com/communication/email/emailsender", name = "sendEmailResponse")
    public JAXBElement<SendEmailResponse> createSendEmailResponse(SendEmailResponse value) {
        return new JAXBElement<SendEmailResponse>(_SendEmailResponse_QNAME, SendEmailResponse.class, null, value);
    }

}
