package com.dortanex.transit._2008a.flight;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "SeatConfiguration")
public class SeatConfiguration {

    protected SeatClass clazz;

    public SeatClass getClazz() {
        return clazz;
    }

    public void setClazz(SeatClass value) {
        this.clazz = value;
    }
}
