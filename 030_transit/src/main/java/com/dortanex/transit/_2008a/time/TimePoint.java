/*
 * Serves as the abstract base of the two time point kinds and gives each of them two optional
 * durations, windowBefore and windowAfter.
 */
package com.dortanex.transit._2008a.time;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlSeeAlso;
import javax.xml.bind.annotation.XmlType;
import javax.xml.datatype.Duration;

/**
 * A point in time, either a date or a date and time.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "TimePoint", propOrder = {
    "windowBefore",
    "windowAfter"
})
@XmlSeeAlso({
    // Listing the subclasses lets a JAXB context built from TimePoint alone bind both of them;
    // since TimePoint is abstract, any field of this type needs xsi:type to name one of them.
    DatePoint.class,
    DateTimePoint.class
})
public abstract class TimePoint {

    // Null leaves the element out, and windowAfter behaves the same way.
    protected Duration windowBefore;
    protected Duration windowAfter;

    public Duration getWindowBefore() {
        return windowBefore;
    }

    public void setWindowBefore(Duration value) {
        this.windowBefore = value;
    }

    public Duration getWindowAfter() {
        return windowAfter;
    }

    public void setWindowAfter(Duration value) {
        this.windowAfter = value;
    }

}
