/*
 * Maps a SearchPassenger element with Code and Key attributes, filled in through its two setters.
 * JAXB writes the fields directly, and a null in either one omits that attribute.
 */
package com.norrito.schema.common_v30_0;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "")
@XmlRootElement(name = "SearchPassenger")
public class SearchPassenger {

    @XmlAttribute(name = "Code")
    protected String code;

    @XmlAttribute(name = "Key")
    protected String key;

    public void setCode(String value) {
        this.code = value;
    }

    public void setKey(String value) {
        this.key = value;
    }
}
