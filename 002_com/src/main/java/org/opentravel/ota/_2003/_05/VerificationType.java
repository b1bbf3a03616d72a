/*
 * JAXB binding for verification data holding one optional Email element of EmailType; when email
 * is null no Email element is written.
 */
package org.opentravel.ota._2003._05;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "VerificationType", propOrder = {
    "email"
})
public class VerificationType {

    @XmlElement(name = "Email")
    protected EmailType email;

    public EmailType getEmail() {
        return email;
    }

    public void setEmail(EmailType value) {
        this.email = value;
    }
}
