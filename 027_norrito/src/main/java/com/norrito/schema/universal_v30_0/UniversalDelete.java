/*
 * Binds the UniversalDelete element, which carries only two attributes: Element, held as
 * TypeElement, and Key, a string. Both are plain fields with unchecked setters. Either one stays
 * null until set, and while null it is left off the marshalled element.
 */
package com.norrito.schema.universal_v30_0;

import com.norrito.schema.common_v30_0.TypeElement;
import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "")
@XmlRootElement(name = "UniversalDelete")
public class UniversalDelete {

    @XmlAttribute(name = "Element")
    protected TypeElement element;

    @XmlAttribute(name = "Key")
    protected String key;

    public void setElement(TypeElement value) {
        this.element = value;
    }

    public String getKey() {
        return key;
    }

    public void setKey(String value) {
        this.key = value;
    }
}
