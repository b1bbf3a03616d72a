/*
 * Cancellation request body. It holds a POS element, any number of UniqueID elements naming what
 * to cancel, and a CancelType attribute, with the elements written in propOrder sequence.
 */
package com.dornefen.wspnrcancel;

import java.util.ArrayList;
import java.util.List;
import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "OTA_CancelRQ", propOrder = {"pos", "uniqueID"})
public class OTACancelRQ {

    @XmlElement(name = "POS")
    protected POS pos;
    @XmlElement(name = "UniqueID")
    protected List<UniqueID> uniqueID;
    // OTACancelRQCancelType has only COMMIT, so this attribute is either Commit or absent.
    @XmlAttribute(name = "CancelType")
    protected OTACancelRQCancelType cancelType;

    public POS getPOS() {
        return pos;
    }

    public void setPOS(POS value) {
        this.pos = value;
    }

    // The list is created lazily and returned live, with no setter, so IDs are added to it
    // directly. An empty list writes no UniqueID elements.
    public List<UniqueID> getUniqueID() {
        if (uniqueID == null) {
            uniqueID = new ArrayList<UniqueID>();
        }
        return this.uniqueID;
    }

    public OTACancelRQCancelType getCancelType() {
        return cancelType;
    }

    public void setCancelType(OTACancelRQCancelType value) {
        this.cancelType = value;
    }

}
