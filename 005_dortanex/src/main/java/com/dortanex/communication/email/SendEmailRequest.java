/*
 * Bean for one outgoing mail: attachments, three recipient lists, sender, body and subject,
 * written in the fixed order given by propOrder. The list fields have no setters, so callers fill
 * the live list that each getter returns.
 */
package com.dortanex.communication.email;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "SendEmailRequest", propOrder = {
    "attachments",
    "bccRecipients",
    "ccRecipients",
    "from",
    "message",
    "subject",
    "recipients"
})
public class SendEmailRequest {

    // Lists stay null until a getter runs; with field access JAXB writes no elements for a null or
    // empty list.
    protected List<Attachment> attachments;
    protected List<EmailAddress> bccRecipients;
    protected List<EmailAddress> ccRecipients;
    protected EmailAddress from;
    // Declared as the abstract Message, so callers set a PlainTextMessage or HtmlMessage, and its
    // subtype is recorded when marshalled.
    protected Message message;
    protected String subject;
    protected List<EmailAddress> recipients;

    public List<Attachment> getAttachments() {
        // The first call creates the list and later calls return that same list, so anything added
        // through it stays on the request.
        if (attachments == null) {
            attachments = new ArrayList<Attachment>();
        }
        return this.attachments;
    }

    public List<EmailAddress> getBccRecipients() {
        if (bccRecipients == null) {
            bccRecipients = new ArrayList<EmailAddress>();
        }
        return this.bccRecipients;
    }

    public List<EmailAddress> getCcRecipients() {
        if (ccRecipients == null) {
            ccRecipients = new ArrayList<EmailAddress>();
        }
        return this.ccRecipients;
    }

    public EmailAddress getFrom() {
        return from;
    }

    public void setFrom(EmailAddress value) {
        this.from = value;
    }

    public Message getMessage() {
        return message;
    }

    public void setMessage(Message value) {
        this.message = value;
    }

    public String getSubject() {
        return subject;
    }

    public void setSubject(String value) {
        this.subject = value;
    }

    public List<EmailAddress> getRecipients() {
        if (recipients == null) {
            recipients = new ArrayList<EmailAddress>();
        }
        return this.recipients;
    }

}
