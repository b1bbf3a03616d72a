/*
 * Binds one UniversalModifyCmd element with up to four optional child elements, AirAdd, AirUpdate,
 * UniversalAdd and UniversalDelete, plus a Key attribute. Each child is a single field rather than
 * a list, so calling a setter again replaces the earlier value. A field left null is not written
 * when the object is marshalled, so a command normally carries only the children a caller has set.
 */
package com.norrito.schema.universal_v30_0;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "")
@XmlRootElement(name = "UniversalModifyCmd")
public class UniversalModifyCmd {

    @XmlElement(name = "AirAdd")
    protected AirAdd airAdd;

    @XmlElement(name = "AirUpdate")
    protected AirUpdate airUpdate;

    @XmlElement(name = "UniversalAdd")
    protected UniversalAdd universalAdd;

    @XmlElement(name = "UniversalDelete")
    protected UniversalDelete universalDelete;

    /**
     * Stored as given; nothing here checks that keys are unique among the commands in one
     * UniversalRecordModifyReq list.
     */
    @XmlAttribute(name = "Key")
    protected String key;

    public void setAirAdd(AirAdd value) {
        this.airAdd = value;
    }

    public AirUpdate getAirUpdate() {
        return airUpdate;
    }

    public void setAirUpdate(AirUpdate value) {
        this.airUpdate = value;
    }

    public UniversalAdd getUniversalAdd() {
        return universalAdd;
    }

    public void setUniversalAdd(UniversalAdd value) {
        this.universalAdd = value;
    }

    public UniversalDelete getUniversalDelete() {
        return universalDelete;
    }

    public void setUniversalDelete(UniversalDelete value) {
        this.universalDelete = value;
    }

    public void setKey(String value) {
        this.key = value;
    }
}
