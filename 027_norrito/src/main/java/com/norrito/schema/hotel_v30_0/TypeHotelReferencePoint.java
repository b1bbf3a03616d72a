package com.norrito.schema.hotel_v30_0;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java class for typeHotelReferencePoint complex type.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "typeHotelReferencePoint")
public class TypeHotelReferencePoint {

}
