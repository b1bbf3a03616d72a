package com.dortanex.transit._2008a.persistence;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

/**
 * Asks for stored quotes by their URIs.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "RetreiveQuotesRequest", propOrder = {
    "id"
})
@XmlRootElement(name = "retreiveQuotesRequest")
public class RetreiveQuotesRequest {

    // Each id is a quote URI. An empty list marshals as no id elements.
    protected List<String> id;

    /**
     * The live list of id: changes to it are changes to this object. Created on first use, never null.
     */
    public List<String> getId() {
        // Created on first call and returned live, so callers add ids straight into the request.
        if (id == null) {
            id = new ArrayList<String>();
        }
        return this.id;
    }

}
