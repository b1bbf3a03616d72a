/*
 * Enum of the allowed TicketType values, with a single constant. value() and fromValue() convert
 * to and from the XML text.
 */
package com.dornefen.wstravelbuild;

import javax.xml.bind.annotation.XmlEnum;
import javax.xml.bind.annotation.XmlEnumValue;
import javax.xml.bind.annotation.XmlType;

@XmlType(name = "TicketingTicketType")
@XmlEnum
public enum TicketingTicketType {

    @XmlEnumValue("eTicket")
    E_TICKET("eTicket");
    private final String value;

    TicketingTicketType(String v) {
        value = v;
    }

    public String value() {
        return value;
    }

    /**
     * Matches each constant's text exactly and case-sensitively. Input such as "eticket", or null,
     * throws IllegalArgumentException.
     */
    public static TicketingTicketType fromValue(String v) {
        for (TicketingTicketType c: TicketingTicketType.values()) {
            if (c.value.equals(v)) {
                return c;
            }
        }
        throw new IllegalArgumentException(v);
    }

}
