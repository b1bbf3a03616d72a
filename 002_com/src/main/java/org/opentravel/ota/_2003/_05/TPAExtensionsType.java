package org.opentravel.ota._2003._05;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAnyElement;
import javax.xml.bind.annotation.XmlType;

import org.w3c.dom.Element;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "TPAExtensionsType", propOrder = {
    "any"
})
public class TPAExtensionsType {

    // Every child element, whatever its name, is kept as a raw DOM Element rather than bound to a
    // class, and it is written back as is.
    @XmlAnyElement
    protected List<Element> any;

    /**
     * The live list of any: changes to it are changes to this object. Created on first use, never null.
     */
    public List<Element> getAny() {
        if (any == null) {
            any = new ArrayList<Element>();
        }
        return this.any;
    }
}
