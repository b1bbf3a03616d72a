/*
 * Root element getLinkedIdsResponse, the body of getLinkedIds' answer, holding the identifiers
 * linked to the requested one.
 */
package com.dortanex.transit._2015a.object.identification;

import java.util.ArrayList;
import java.util.List;
import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "GetLinkedIdsResponse")
@XmlRootElement(name = "getLinkedIdsResponse")
public class GetLinkedIdsResponse {

    protected List<RealmObjectIdentifier> otherId;

    /**
     * Returns the live list, created empty on first call so it is never null; there is no setter,
     * so callers add to this list.
     */
    public List<RealmObjectIdentifier> getOtherId() {
        if (otherId == null) {
            otherId = new ArrayList<RealmObjectIdentifier>();
        }
        return this.otherId;
    }
}
