package com.norrito.schema.hotel_v30_0;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java class for typeHotelRateDescription complex type.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "typeHotelRateDescription")
public class TypeHotelRateDescription {

}
