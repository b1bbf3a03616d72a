/*
 * Describes a CostCondition that depends on distance travelled: a minimum and a maximum distance
 * in a given unit, plus a minimum number of days, each stored through plain accessors.
 */
package com.dortanex.transit._2008a.vehicle;

import com.dortanex.transit._2008a.payment.CostCondition;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

/**
 * Applies a cost when the distance travelled lies between a minimum and a
 * maximum (which may be infinite).
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "VehicleMileageTravelledCondition", propOrder = {
    "minDistance",
    "maxDistance",
    "unit",
    "minDays"
})
public class VehicleMileageTravelledCondition extends CostCondition {

    // Primitive fields default to 0 and are always written because they cannot be null, so an
    // unset condition reads as the range 0 to 0 over 0 days.
    protected double minDistance;
    // A double can hold positive infinity for an unbounded maximum, and xs:double writes it as
    // INF; the value is stored with no check against minDistance.
    protected double maxDistance;
    protected String unit;
    protected int minDays;

    public double getMinDistance() {
        return minDistance;
    }

    public void setMinDistance(double value) {
        this.minDistance = value;
    }

    public double getMaxDistance() {
        return maxDistance;
    }

    public void setMaxDistance(double value) {
        this.maxDistance = value;
    }

    public String getUnit() {
        return unit;
    }

    public void setUnit(String value) {
        this.unit = value;
    }

    public int getMinDays() {
        return minDays;
    }

    public void setMinDays(int value) {
        this.minDays = value;
    }

}
