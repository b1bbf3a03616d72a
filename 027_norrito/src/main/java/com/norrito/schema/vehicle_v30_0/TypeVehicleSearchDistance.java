package com.norrito.schema.vehicle_v30_0;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java class for typeVehicleSearchDistance complex type.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "typeVehicleSearchDistance")
public class TypeVehicleSearchDistance {

}
