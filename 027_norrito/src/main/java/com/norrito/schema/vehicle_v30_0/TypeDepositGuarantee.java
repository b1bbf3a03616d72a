package com.norrito.schema.vehicle_v30_0;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java class for typeDepositGuarantee complex type.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "typeDepositGuarantee")
public class TypeDepositGuarantee {

}
