package com.dortanex.supplier.adapter.drataza.booking.email.preferences;

import javax.xml.bind.annotation.XmlEnum;
import javax.xml.bind.annotation.XmlEnumValue;
import javax.xml.bind.annotation.XmlType;

/**
 * <p/>
 * Java class for NotificationPreference.
 * <p/>
 * <p/>
 * The following schema fragment specifies the expected content contained within this class.
 * <p/>
 * <pre>
 * &lt;simpleType name="NotificationPreference">
 *   &lt;restriction base="{http://www.w3.org/2001/XMLSchema}string">
 *     &lt;enumeration value="NotifyTraveller"/>
 *     &lt;enumeration value="NotifyRequester"/>
 *   &lt;/restriction>
 * &lt;/simpleType>
 * </pre>
 */
@XmlType(name = "NotificationPreference", namespace = "http://dortanex.com/supplier/adapter/drataza/booking/email/preferences")
@XmlEnum
public enum NotificationPreference {

    @XmlEnumValue("NotifyTraveller")
    NOTIFY_TRAVELLER("NotifyTraveller"),
    @XmlEnumValue("NotifyRequester")
    NOTIFY_REQUESTER("NotifyRequester");
    /**
     * The XML lexical form, kept apart from the Java constant name so that NOTIFY_TRAVELLER is
     * read and written as "NotifyTraveller".
     */
    private final String value;

    NotificationPreference(String v) {
        value = v;
    }

    public String value() {
        return value;
    }

    /**
     * Looks up the constant whose XML value equals v exactly, case-sensitive; an unknown value or
     * null throws IllegalArgumentException carrying v as its message.
     */
    public static NotificationPreference fromValue(String v) {
        for (NotificationPreference c : NotificationPreference.values()) {
            if (c.value.equals(v)) {
                return c;
            }
        }
        throw new IllegalArgumentException(v);
    }

}
