/*
 * Enum bound to the XML type typeProduct, with three constants. LoyaltyCard uses it for its
 * SupplierType attribute. The XML strings are capitalised words, so fromValue("AIR") throws while
 * fromValue("Air") returns AIR.
 */
package com.norrito.schema.common_v30_0;

import javax.xml.bind.annotation.XmlEnum;
import javax.xml.bind.annotation.XmlEnumValue;
import javax.xml.bind.annotation.XmlType;

@XmlType(name = "typeProduct")
@XmlEnum
public enum TypeProduct {

    @XmlEnumValue("Air")
    AIR("Air"),
    @XmlEnumValue("Vehicle")
    VEHICLE("Vehicle"),
    @XmlEnumValue("Hotel")
    HOTEL("Hotel");

    private final String value;

    TypeProduct(String v) {
        value = v;
    }

    public String value() {
        return value;
    }

    public static TypeProduct fromValue(String v) {
        for (TypeProduct c: TypeProduct.values()) {
            if (c.value.equals(v)) {
                return c;
            }
        }
        throw new IllegalArgumentException(v);
    }
}
