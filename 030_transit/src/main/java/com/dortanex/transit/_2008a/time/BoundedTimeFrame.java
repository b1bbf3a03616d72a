/*
 * Holds a time frame as two TimePoint bounds, written to XML by field access as commence and then
 * complete.
 */
package com.dortanex.transit._2008a.time;

import com.dortanex.transit._2008a.TimeFrame;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

/**
 * A time frame with a start and an end.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "BoundedTimeFrame", propOrder = {
    "commence",
    "complete"
})
public class BoundedTimeFrame extends TimeFrame {

    // May be a DatePoint or a DateTimePoint, and the element's xsi:type picks which one when it is
    // read.
    protected TimePoint commence;
    // Set apart from commence, and either bound may be null.
    protected TimePoint complete;

    public TimePoint getCommence() {
        return commence;
    }

    public void setCommence(TimePoint value) {
        this.commence = value;
    }

    public TimePoint getComplete() {
        return complete;
    }

    public void setComplete(TimePoint value) {
        this.complete = value;
    }

}
