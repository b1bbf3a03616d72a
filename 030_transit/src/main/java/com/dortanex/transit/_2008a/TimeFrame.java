/*
 * Empty abstract base for when a service happens. XmlSeeAlso registers BoundedTimeFrame so a
 * Service's timeFrame can unmarshal as that subclass.
 */
package com.dortanex.transit._2008a;

import com.dortanex.transit._2008a.time.BoundedTimeFrame;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlSeeAlso;
import javax.xml.bind.annotation.XmlType;

/**
 * When a service takes place.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "TimeFrame", propOrder = {})
@XmlSeeAlso({
    BoundedTimeFrame.class
})
public abstract class TimeFrame {

}
