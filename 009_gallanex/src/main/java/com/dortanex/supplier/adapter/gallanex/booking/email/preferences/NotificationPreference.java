/*
 * JAXB-bound enumeration of who receives booking confirmation emails. Each constant keeps the
 * exact XML text it is read from and written as, and fromValue maps that text back to a constant.
 */
package com.dortanex.supplier.adapter.gallanex.booking.email.preferences;

import javax.xml.bind.annotation.XmlEnum;
import javax.xml.bind.annotation.XmlEnumValue;
import javax.xml.bind.annotation.XmlType;

/**
 * This class represents the email addressees that should receive confirmation emails regarding the booking that were made
 */
@XmlType(name = "NotificationPreference", namespace = "http://dortanex.com/supplier/adapter/gallanex/booking/email/preferences")
@XmlEnum
public enum NotificationPreference {

    @XmlEnumValue("NotifyTraveller")NOTIFY_TRAVELLER("NotifyTraveller"), 
    @XmlEnumValue("NotifyRequester")NOTIFY_REQUESTER("NotifyRequester");
    
    private final String value;

    NotificationPreference(String v) {
        value = v;
    }

    public String value() {
        return value;
    }

    /**
     * Scans all constants for an exact, case-sensitive match. Unknown or null text throws
     * IllegalArgumentException carrying the rejected text instead of returning null.
     */
    public static NotificationPreference fromValue(String v) {
        for (NotificationPreference c: NotificationPreference.values()) {
            if (c.value.equals(v)) {
                return c;
            }
        }
        throw new IllegalArgumentException(v);
    }

}
