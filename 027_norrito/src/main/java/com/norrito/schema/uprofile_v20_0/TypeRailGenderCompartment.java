package com.norrito.schema.uprofile_v20_0;

import javax.xml.bind.annotation.XmlEnum;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java class for typeRailGenderCompartment simple type, bound to XML attributes of the preference classes.
 * <p>No constant is named by the code of this module; an attribute value that matches no
 * constant unmarshals to null.
 */
@XmlType(name = "typeRailGenderCompartment")
@XmlEnum
public enum TypeRailGenderCompartment {

}
