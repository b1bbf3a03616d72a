/*
 * Identifies the party making the request: zero or more Source entries, written before an optional
 * TPA_Extensions block.
 */
package com.dornefen.wscaravail;

import java.util.ArrayList;
import java.util.List;
import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "POS", propOrder = {"source", "tpaExtensions"})
public class POS {

    @XmlElement(name = "Source")
    protected List<Source> source;
    @XmlElement(name = "TPA_Extensions")
    protected TPAExtensions tpaExtensions;

    // Creates the list on first call and returns that live list, so callers add sources through
    // it; there is no setter, and the result is never null.
    public List<Source> getSource() {
        if (source == null) {
            source = new ArrayList<Source>();
        }
        return this.source;
    }

    public TPAExtensions getTPAExtensions() {
        return tpaExtensions;
    }

    public void setTPAExtensions(TPAExtensions value) {
        this.tpaExtensions = value;
    }

}
