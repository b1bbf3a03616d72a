/*
 * Binds the request's point-of-sale block as a Source element followed by TPA_Extensions. Both are
 * optional and written in that order.
 */
package com.dornefen.wshotelavail;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "POS", propOrder = {"source", "tpaExtensions"})
public class POS {

    @XmlElement(name = "Source")
    protected Source source;
    // The XML name TPA_Extensions has an underscore, while the field and accessors use
    // tpaExtensions and TPAExtensions. The annotation, not the Java name, decides the element
    // name.
    @XmlElement(name = "TPA_Extensions")
    protected TPAExtensions tpaExtensions;

    public Source getSource() {
        return source;
    }

    public void setSource(Source value) {
        this.source = value;
    }

    public TPAExtensions getTPAExtensions() {
        return tpaExtensions;
    }

    public void setTPAExtensions(TPAExtensions value) {
        this.tpaExtensions = value;
    }

}
