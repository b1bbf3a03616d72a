/*
 * Builds a modify request on top of BaseReq: a RecordIdentifier element, a repeated list of
 * UniversalModifyCmd elements, and ReturnRecord and Version attributes. A caller sets the
 * identifier, adds commands to the live list from getUniversalModifyCmd, and then hands the object
 * to JAXB for marshalling.
 */
package com.norrito.schema.universal_v30_0;

import com.norrito.schema.common_v30_0.BaseReq;
import java.math.BigInteger;
import java.util.ArrayList;
import java.util.List;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java class for anonymous complex type.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "")
@XmlRootElement(name = "UniversalRecordModifyReq")
public class UniversalRecordModifyReq extends BaseReq {

    @XmlElement(name = "RecordIdentifier")
    protected RecordIdentifier recordIdentifier;

    @XmlElement(name = "UniversalModifyCmd")
    protected List<UniversalModifyCmd> universalModifyCmd;

    /**
     * Boolean rather than boolean, so the attribute can be left out: while this is null, no
     * ReturnRecord attribute is written.
     */
    @XmlAttribute(name = "ReturnRecord")
    protected Boolean returnRecord;

    @XmlAttribute(name = "Version")
    protected BigInteger version;

    public RecordIdentifier getRecordIdentifier() {
        return recordIdentifier;
    }

    public void setRecordIdentifier(RecordIdentifier value) {
        this.recordIdentifier = value;
    }

    /**
     * Creates the list lazily and returns the field itself. Commands are marshalled in the list's
     * order, and an empty list writes no UniversalModifyCmd elements.
     */
    public List<UniversalModifyCmd> getUniversalModifyCmd() {
        if (universalModifyCmd == null) {
            universalModifyCmd = new ArrayList<UniversalModifyCmd>();
        }
        return this.universalModifyCmd;
    }

    public void setReturnRecord(Boolean value) {
        this.returnRecord = value;
    }

    public BigInteger getVersion() {
        return version;
    }

    public void setVersion(BigInteger value) {
        this.version = value;
    }
}
