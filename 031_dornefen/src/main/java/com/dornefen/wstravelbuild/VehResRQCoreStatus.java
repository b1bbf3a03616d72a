/*
 * Enum with the single allowed Status value, Available, and conversions between it and its XML
 * text.
 */
package com.dornefen.wstravelbuild;

import javax.xml.bind.annotation.XmlEnum;
import javax.xml.bind.annotation.XmlEnumValue;
import javax.xml.bind.annotation.XmlType;

@XmlType(name = "VehResRQCoreStatus")
@XmlEnum
public enum VehResRQCoreStatus {

    @XmlEnumValue("Available")
    AVAILABLE("Available");
    private final String value;

    VehResRQCoreStatus(String v) {
        value = v;
    }

    public String value() {
        return value;
    }

    /**
     * Exact match only; any other text, including null or "available", throws
     * IllegalArgumentException.
     */
    public static VehResRQCoreStatus fromValue(String v) {
        for (VehResRQCoreStatus c: VehResRQCoreStatus.values()) {
            if (c.value.equals(v)) {
                return c;
            }
        }
        throw new IllegalArgumentException(v);
    }

}
