/*
 * Binds the OTA_CancelRQ root element to a Java bean through JAXB field access. The child elements
 * are marshalled in the propOrder sequence POS, UniqueID, Verification, TPA_Extensions, and
 * Version and CancelType are written as XML attributes. Single-valued parts use plain get/set
 * pairs. The repeated UniqueID and Verification elements are reached only through their getters,
 * so callers add entries to the returned list rather than replacing it.
 */
package org.opentravel.ota._2003._05;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = {
    "pos",
    "uniqueID",
    "verification",
    "tpaExtensions"
})
@XmlRootElement(name = "OTA_CancelRQ")
public class OTACancelRQ {

    // With FIELD access JAXB reads and writes these fields directly, so the XML names come from
    // these annotations and not from the getter names; the getters and setters play no part in
    // binding.
    @XmlElement(name = "POS")
    protected POSType pos;
    @XmlElement(name = "UniqueID")
    protected List<OTACancelRQ.UniqueID> uniqueID;
    @XmlElement(name = "Verification")
    protected List<VerificationType> verification;
    @XmlElement(name = "TPA_Extensions")
    protected TPAExtensionsType tpaExtensions;
    // Stays null unless it is set or read from input, and a null attribute is left out when
    // marshalling.
    @XmlAttribute(name = "Version")
    protected BigDecimal version;
    @XmlAttribute(name = "CancelType")
    protected TransactionActionType cancelType;

    public POSType getPOS() {
        return pos;
    }

    public void setPOS(POSType value) {
        this.pos = value;
    }

    /**
     * The live list of uniqueID: changes to it are changes to this object. Created on first use, never null.
     */
    public List<OTACancelRQ.UniqueID> getUniqueID() {
        if (uniqueID == null) {
            uniqueID = new ArrayList<OTACancelRQ.UniqueID>();
        }
        return this.uniqueID;
    }

    /**
     * The live list of verification: changes to it are changes to this object. Created on first use, never null.
     */
    public List<VerificationType> getVerification() {
        if (verification == null) {
            verification = new ArrayList<VerificationType>();
        }
        return this.verification;
    }

    public TPAExtensionsType getTPAExtensions() {
        return tpaExtensions;
    }

    public void setTPAExtensions(TPAExtensionsType value) {
        this.tpaExtensions = value;
    }

    public BigDecimal getVersion() {
        return version;
    }

    public void setVersion(BigDecimal value) {
        this.version = value;
    }

    public TransactionActionType getCancelType() {
        return cancelType;
    }

    public void setCancelType(TransactionActionType value) {
        this.cancelType = value;
    }

    // Adds nothing to UniqueIDType, so each UniqueID entry of this message carries exactly the
    // inherited fields. Its empty propOrder declares no elements of its own.
    @XmlAccessorType(XmlAccessType.FIELD)
    @XmlType(name = "", propOrder = {})
    public static class UniqueID extends UniqueIDType {
    }
}
