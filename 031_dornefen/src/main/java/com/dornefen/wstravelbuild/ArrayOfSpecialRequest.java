/*
 * Wraps the repeated SpecialRequest elements of a request list and keeps their document order.
 */
package com.dornefen.wstravelbuild;

import java.util.ArrayList;
import java.util.List;
import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "ArrayOfSpecialRequest", propOrder = {"specialRequest"})
public class ArrayOfSpecialRequest {

    @XmlElement(name = "SpecialRequest")
    protected List<SpecialRequest> specialRequest;

    // Builds an empty list the first time it is called, so the result is never null. Adding to the
    // returned list is how requests get marshalled, because no setter exists.
    public List<SpecialRequest> getSpecialRequest() {
        if (specialRequest == null) {
            specialRequest = new ArrayList<SpecialRequest>();
        }
        return this.specialRequest;
    }

}
