/*
 * Enum binding for a transaction status, mapping the XML texts Committed, Cancelled and
 * Unsuccessful to constants, with value() giving each text back.
 */
package org.opentravel.ota._2003._05;

import javax.xml.bind.annotation.XmlEnum;
import javax.xml.bind.annotation.XmlEnumValue;
import javax.xml.bind.annotation.XmlType;

@XmlType(name = "TransactionStatusType")
@XmlEnum
public enum TransactionStatusType {
    @XmlEnumValue("Committed")
    COMMITTED("Committed"),
    @XmlEnumValue("Cancelled")
    CANCELLED("Cancelled"),
    @XmlEnumValue("Unsuccessful")
    UNSUCCESSFUL("Unsuccessful");

    private final String value;

    TransactionStatusType(String v) {
        value = v;
    }

    public String value() {
        return value;
    }

    /**
     * Scans the three constants for an exact, case-sensitive match; null or an unknown text such
     * as Canceled matches none and throws IllegalArgumentException carrying that input.
     */
    public static TransactionStatusType fromValue(String v) {
        for (TransactionStatusType c : TransactionStatusType.values()) {
            if (c.value.equals(v)) {
                return c;
            }
        }
        throw new IllegalArgumentException(v);
    }

}
