package com.norrito.schema.uprofile_v20_0;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java class for typeTaggablePhone complex type.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "typeTaggablePhone")
public class TypeTaggablePhone {

}
