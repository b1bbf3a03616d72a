/*
 * Extension block holding mixed content (text, Provider elements and any other elements), kept in
 * document order in one list.
 */
package com.dornefen.wscaravail;

import java.util.ArrayList;
import java.util.List;
import javax.xml.bind.JAXBElement;
import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAnyElement;
import javax.xml.bind.annotation.XmlElementRef;
import javax.xml.bind.annotation.XmlElementRefs;
import javax.xml.bind.annotation.XmlMixed;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "TPA_Extensions", propOrder = {"content"})
public class TPAExtensions {

    // Provider elements in the service namespace come back as JAXBElement<Provider> through
    // ObjectFactory. With lax any-element, other known elements become bound objects, unknown ones
    // become DOM Elements, and text becomes String.
    @XmlElementRefs({
        @XmlElementRef(name = "Provider", namespace = "http://dornefen.com/wsCarAvail", type = JAXBElement.class, required = false)
    })
    @XmlMixed
    @XmlAnyElement(lax = true)
    protected List<Object> content;

    // Lazily created live list; readers must check each item's type because items of several kinds
    // may be mixed.
    public List<Object> getContent() {
        if (content == null) {
            content = new ArrayList<Object>();
        }
        return this.content;
    }

}
