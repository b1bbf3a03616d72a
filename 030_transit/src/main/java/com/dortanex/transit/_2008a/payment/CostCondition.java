/*
 * An abstract base with no fields for conditions on a cost, which is why propOrder is empty;
 * XmlSeeAlso makes VehicleMileageTravelledCondition bindable in its place.
 */
package com.dortanex.transit._2008a.payment;

import com.dortanex.transit._2008a.vehicle.VehicleMileageTravelledCondition;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlSeeAlso;
import javax.xml.bind.annotation.XmlType;

/**
 * A condition under which a cost applies.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "CostCondition", propOrder = {})
@XmlSeeAlso({
    VehicleMileageTravelledCondition.class
})
public abstract class CostCondition {

}
