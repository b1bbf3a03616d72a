/*
 * Enum bound to the XML type typeElement. Its XML strings spell the same names as the
 * GeneralRemark and FormOfPayment classes in this package. Convert to and from XML with value()
 * and fromValue, not name() and valueOf, since "GeneralRemark" differs from GENERAL_REMARK.
 */
package com.norrito.schema.common_v30_0;

import javax.xml.bind.annotation.XmlEnum;
import javax.xml.bind.annotation.XmlEnumValue;
import javax.xml.bind.annotation.XmlType;

@XmlType(name = "typeElement")
@XmlEnum
public enum TypeElement {

    @XmlEnumValue("AccountingRemark")
    ACCOUNTING_REMARK("AccountingRemark"),
    @XmlEnumValue("GeneralRemark")
    GENERAL_REMARK("GeneralRemark"),
    @XmlEnumValue("FormOfPayment")
    FORM_OF_PAYMENT("FormOfPayment");

    private final String value;

    TypeElement(String v) {
        value = v;
    }

    public String value() {
        return value;
    }

    public static TypeElement fromValue(String v) {
        for (TypeElement c: TypeElement.values()) {
            if (c.value.equals(v)) {
                return c;
            }
        }
        throw new IllegalArgumentException(v);
    }
}
