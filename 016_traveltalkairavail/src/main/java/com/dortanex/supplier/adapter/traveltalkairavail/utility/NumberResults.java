/*
 * JAXB enumeration of two choices, serialised as "one" and "all" under the given XML namespace.
 */
package com.dortanex.supplier.adapter.traveltalkairavail.utility;

import javax.xml.bind.annotation.XmlEnum;
import javax.xml.bind.annotation.XmlEnumValue;
import javax.xml.bind.annotation.XmlType;

@XmlType(name = "numberResults", namespace="http://dortanex.com/supplier/adapter/traveltalkairavail/utility")
@XmlEnum()
public enum NumberResults {
    @XmlEnumValue(value = "one")
    one,
    @XmlEnumValue(value = "all")
    all
}
