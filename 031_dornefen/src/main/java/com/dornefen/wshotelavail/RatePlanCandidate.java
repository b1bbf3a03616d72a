/*
 * Binds a candidate rate plan by a single RatePlanID string attribute. An unset ID leaves the
 * element with no attributes on output.
 */
package com.dornefen.wshotelavail;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "RatePlanCandidate", propOrder = {})
public class RatePlanCandidate {

    @XmlAttribute(name = "RatePlanID")
    protected String ratePlanID;

    public String getRatePlanID() {
        return ratePlanID;
    }

    public void setRatePlanID(String value) {
        this.ratePlanID = value;
    }

}
