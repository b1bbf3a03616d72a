/*
 * Maps an ActionStatus element made entirely of five string attributes. Each has a getter and a
 * setter, and JAXB reads or writes it through its field.
 */
package com.norrito.schema.common_v30_0;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "")
@XmlRootElement(name = "ActionStatus")
public class ActionStatus {

    /**
     * Every attribute here is null when it is absent from the XML, and it is left out again when
     * marshalled.
     */
    @XmlAttribute(name = "Type")
    protected String type;

    /**
     * Plain text; nothing here parses the date or checks its format.
     */
    @XmlAttribute(name = "TicketDate")
    protected String ticketDate;

    /**
     * Holds the reference as plain text, not as an object link, so nothing here checks that it
     * resolves to anything.
     */
    @XmlAttribute(name = "ProviderReservationInfoRef")
    protected String providerReservationInfoRef;

    @XmlAttribute(name = "ProviderCode")
    protected String providerCode;

    @XmlAttribute(name = "PseudoCityCode")
    protected String pseudoCityCode;

    public String getType() {
        return type;
    }

    public void setType(String value) {
        this.type = value;
    }

    public String getTicketDate() {
        return ticketDate;
    }

    public void setTicketDate(String value) {
        this.ticketDate = value;
    }

    public String getProviderReservationInfoRef() {
        return providerReservationInfoRef;
    }

    public void setProviderReservationInfoRef(String value) {
        this.providerReservationInfoRef = value;
    }

    public String getProviderCode() {
        return providerCode;
    }

    public void setProviderCode(String value) {
        this.providerCode = value;
    }

    public String getPseudoCityCode() {
        return pseudoCityCode;
    }

    public void setPseudoCityCode(String value) {
        this.pseudoCityCode = value;
    }
}
