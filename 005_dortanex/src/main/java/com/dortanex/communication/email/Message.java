/*
 * Abstract JAXB base for message bodies that holds one content string; the see-also list lets JAXB
 * bind both subclasses wherever a Message field is written or read.
 */
package com.dortanex.communication.email;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlSeeAlso;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "Message", propOrder = {
    "content"
})
@XmlSeeAlso({
    PlainTextMessage.class,
    HtmlMessage.class
})
public abstract class Message {

    protected String content;

    public String getContent() {
        return content;
    }

    public void setContent(String value) {
        this.content = value;
    }

}
