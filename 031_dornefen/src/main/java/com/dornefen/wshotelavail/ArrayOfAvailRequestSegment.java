/*
 * Holds the AvailRequestSegment elements of a hotel availability request. The list order is the
 * order in which the elements are written out.
 */
package com.dornefen.wshotelavail;

import java.util.ArrayList;
import java.util.List;
import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "ArrayOfAvailRequestSegment", propOrder = {"availRequestSegment"})
public class ArrayOfAvailRequestSegment {

    @XmlElement(name = "AvailRequestSegment")
    protected List<AvailRequestSegment> availRequestSegment;

    public List<AvailRequestSegment> getAvailRequestSegment() {
        // Created lazily on the first call, so a freshly built or empty-unmarshalled instance
        // still returns a usable empty list, never null.
        if (availRequestSegment == null) {
            availRequestSegment = new ArrayList<AvailRequestSegment>();
        }
        return this.availRequestSegment;
    }

}
