package com.norrito.schema.hotel_v30_0;

import com.norrito.schema.common_v30_0.TypeErrorInfo;
import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java class for anonymous complex type.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "")
@XmlRootElement(name = "HotelErrorInfo")
public class HotelErrorInfo extends TypeErrorInfo {

}
