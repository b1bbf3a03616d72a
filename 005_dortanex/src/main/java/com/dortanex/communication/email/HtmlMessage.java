/*
 * Message subtype with no fields of its own; only its XML type name sets it apart from
 * PlainTextMessage.
 */
package com.dortanex.communication.email;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "HtmlMessage")
public class HtmlMessage
    extends Message
{


}
