/*
 * Enum binding for a transaction action with the single constant COMMIT, mapped to and from the
 * XML text Commit.
 */
package org.opentravel.ota._2003._05;

import javax.xml.bind.annotation.XmlEnum;
import javax.xml.bind.annotation.XmlEnumValue;
import javax.xml.bind.annotation.XmlType;

@XmlType(name = "TransactionActionType")
@XmlEnum
public enum TransactionActionType {
    @XmlEnumValue("Commit")
    COMMIT("Commit");

    private final String value;

    TransactionActionType(String v) {
        value = v;
    }

    public String value() {
        return value;
    }

    /**
     * Exact, case-sensitive match against each constant's text: Commit returns COMMIT, while
     * commit, null or any other string throws IllegalArgumentException carrying that string.
     */
    public static TransactionActionType fromValue(String v) {
        for (TransactionActionType c : TransactionActionType.values()) {
            if (c.value.equals(v)) {
                return c;
            }
        }
        throw new IllegalArgumentException(v);
    }

}
