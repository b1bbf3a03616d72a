/*
 * Extends BaseRsp with one optional UniversalRecord child element. The getter gives null when the
 * cancel response XML omitted it, so check it first; once a record is present, its list getters
 * such as getVehicleReservation do not return null.
 */
package com.norrito.schema.universal_v30_0;

import com.norrito.schema.common_v30_0.BaseRsp;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java class for anonymous complex type.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "")
@XmlRootElement(name = "VehicleCancelRsp")
public class VehicleCancelRsp extends BaseRsp {

    @XmlElement(name = "UniversalRecord")
    protected UniversalRecord universalRecord;

    public UniversalRecord getUniversalRecord() {
        return universalRecord;
    }

    public void setUniversalRecord(UniversalRecord value) {
        this.universalRecord = value;
    }
}
