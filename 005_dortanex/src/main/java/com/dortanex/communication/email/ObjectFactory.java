/*
 * JAXB registry for the email namespace. The no-argument methods return empty beans for
 * unmarshalling or for building requests. The one-argument overloads wrap a bean in a JAXBElement
 * that carries its global element name, and JAXB reads their declarations to map each root element
 * to its class. Message has only a wrapping method, because the abstract class cannot be created,
 * so callers build HtmlMessage or PlainTextMessage beans instead.
 */
package com.dortanex.communication.email;

import javax.xml.bind.JAXBElement;
import javax.xml.bind.annotation.XmlElementDecl;
import javax.xml.bind.annotation.XmlRegistry;
import javax.xml.namespace.QName;

@XmlRegistry
public class ObjectFactory {

    /**
     * Element names used by the wrapping methods below; each pairs the package namespace with one
     * local name, so renaming one also means changing the matching declaration annotation.
     */
    private final static QName _SendEmailResponse_QNAME = new QName("http://dortanex.com/communication/email", "sendEmailResponse");
    private final static QName _Message_QNAME = new QName("http://dortanex.com/communication/email", "message");
    private final static QName _PlainTextMessage_QNAME = new QName("http://dortanex.com/communication/email", "plainTextMessage");
    private final static QName _HtmlMessage_QNAME = new QName("http://dortanex.com/communication/email", "htmlMessage");
    private final static QName _Attachment_QNAME = new QName("http://dortanex.com/communication/email", "attachment");
    private final static QName _SendEmailRequest_QNAME = new QName("http://dortanex.com/communication/email", "sendEmailRequest");
    private final static QName _EmailAddress_QNAME = new QName("http://dortanex.com/communication/email", "emailAddress");

    /**
     * JAXB creates the registry by reflection, so it needs this public no-argument constructor.
     */
    public ObjectFactory() {
    }

    public SendEmailResponse createSendEmailResponse() {
        return new SendEmailResponse();
    }

    public PlainTextMessage createPlainTextMessage() {
        return new PlainTextMessage();
    }

    public HtmlMessage createHtmlMessage() {
        return new HtmlMessage();
    }

    public Attachment createAttachment() {
        return new Attachment();
    }

    public SendEmailRequest createSendEmailRequest() {
        return new SendEmailRequest();
    }

    public EmailAddress createEmailAddress() {
        return new EmailAddress();
    }

    /**
     * The null scope declares a global element rather than one local to another type.
     */
    @XmlElementDecl(namespace = "http://dortanex.com/communication/email", name = "sendEmailResponse")
    public JAXBElement<SendEmailResponse> createSendEmailResponse(SendEmailResponse value) {
        return new JAXBElement<SendEmailResponse>(_SendEmailResponse_QNAME, SendEmailResponse.class, null, value);
    }

    /**
     * Lets any Message subclass be written under the generic message element; the declared type
     * stays Message, so JAXB records the actual subtype beside it.
     */
    @XmlElementDecl(namespace = "http://dortanex.com/communication/email", name = "message")
    public JAXBElement<Message> createMessage(Message value) {
        return new JAXBElement<Message>(_Message_QNAME, Message.class, null, value);
    }

    @XmlElementDecl(namespace = "http://dortanex.com/communication/email", name = "plainTextMessage")
    public JAXBElement<PlainTextMessage> createPlainTextMessage(PlainTextMessage value) {
        return new JAXBElement<PlainTextMessage>(_PlainTextMessage_QNAME, PlainTextMessage.class, null, value);
    }

    @XmlElementDecl(namespace = "http://dortanex.com/communication/email", name = "htmlMessage")
    public JAXBElement<HtmlMessage> createHtmlMessage(HtmlMessage value) {
        return new JAXBElement<HtmlMessage>(_HtmlMessage_QNAME, HtmlMessage.class, null, value);
    }

    @XmlElementDecl(namespace = "http://dortanex.com/communication/email", name = "attachment")
    public JAXBElement<Attachment> createAttachment(Attachment value) {
        return new JAXBElement<Attachment>(_Attachment_QNAME, Attachment.class, null, value);
    }

    @XmlElementDecl(namespace = "http://dortanex.com/communication/email", name = "sendEmailRequest")
    public JAXBElement<SendEmailRequest> createSendEmailRequest(SendEmailRequest value) {
        return new JAXBElement<SendEmailRequest>(_SendEmailRequest_QNAME, SendEmailRequest.class, null, value);
    }

    /**
     * Wraps a lone address as a root element, so an address can be marshalled on its own outside a
     * request.
     */
    @XmlElementDecl(namespace = "http://dortanex.com/communication/email", name = "emailAddress")
    public JAXBElement<EmailAddress> createEmailAddress(EmailAddress value) {
        return new JAXBElement<EmailAddress>(_EmailAddress_QNAME, EmailAddress.class, null, value);
    }

}
