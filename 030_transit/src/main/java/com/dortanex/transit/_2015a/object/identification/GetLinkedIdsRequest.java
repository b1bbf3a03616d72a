/*
 * Root element getLinkedIdsRequest, the body of IdentifierMapping's getLinkedIds call, carrying
 * the identifier whose links are asked for.
 */
package com.dortanex.transit._2015a.object.identification;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "GetLinkedIdsRequest")
@XmlRootElement(name = "getLinkedIdsRequest")
public class GetLinkedIdsRequest {

    /**
     * A realm plus id pair, written as the qualified element id.
     */
    protected RealmObjectIdentifier id;

    public RealmObjectIdentifier getId() {
        return id;
    }

    public void setId(RealmObjectIdentifier value) {
        this.id = value;
    }
}
