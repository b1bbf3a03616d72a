package com.dortanex.transit._2008a.accommodation;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

/**
 * A room (type) of a lodging.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "Room")
public class Room extends AccomodationFacility {


}
