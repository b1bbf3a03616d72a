/*
 * Maps an OSI element holding a Carrier and a Text attribute. The getters and setters work on the
 * same fields that JAXB reads directly, and either attribute is left out when its value is null.
 */
package com.norrito.schema.common_v30_0;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "")
@XmlRootElement(name = "OSI")
public class OSI {

    @XmlAttribute(name = "Carrier")
    protected String carrier;

    @XmlAttribute(name = "Text")
    protected String text;

    public String getCarrier() {
        return carrier;
    }

    public void setCarrier(String value) {
        this.carrier = value;
    }

    public String getText() {
        return text;
    }

    public void setText(String value) {
        this.text = value;
    }
}
