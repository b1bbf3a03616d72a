/*
 * Wraps a repeated AdditionalDetail element list. There is no setter, so callers fill the list
 * through the getter.
 */
package com.dornefen.wshotelavail;

import java.util.ArrayList;
import java.util.List;
import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "AdditionalDetails", propOrder = {"additionalDetail"})
public class AdditionalDetails {

    @XmlElement(name = "AdditionalDetail")
    protected List<AdditionalDetail> additionalDetail;

    public List<AdditionalDetail> getAdditionalDetail() {
        // The field stays null until the first read. After that the same list instance is
        // returned, and changes made to it are what gets marshalled.
        if (additionalDetail == null) {
            additionalDetail = new ArrayList<AdditionalDetail>();
        }
        return this.additionalDetail;
    }

}
