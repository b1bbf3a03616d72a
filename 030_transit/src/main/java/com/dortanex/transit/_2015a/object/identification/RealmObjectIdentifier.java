/*
 * Identifies an object by the realm it belongs to and its id within that realm, both as plain
 * strings.
 */
package com.dortanex.transit._2015a.object.identification;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "RealmObjectIdentifier")
public class RealmObjectIdentifier {

    /**
     * Neither field is checked, so either may be null.
     */
    protected String realm;

    protected String id;

    public String getRealm() {
        return realm;
    }

    public void setRealm(String value) {
        this.realm = value;
    }

    public String getId() {
        return id;
    }

    public void setId(String value) {
        this.id = value;
    }
}
