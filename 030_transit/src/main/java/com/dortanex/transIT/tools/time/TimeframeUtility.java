package com.dortanex.transIT.tools.time;

import com.dortanex.transit._2008a.time.DatePoint;
import com.dortanex.transit._2008a.time.DateTimePoint;
import com.dortanex.transit._2008a.time.TimePoint;

import java.util.GregorianCalendar;

/**
 * Works with the time points of time frames.
 */
public class TimeframeUtility {

    TimeframeUtility() {
    }

    /**
     * The calendar time of a date-time point, or of a date point at the start of its day.
     *
     * @throws IllegalArgumentException if the point holds no time
     */
    public GregorianCalendar resolveTimePoint(TimePoint point) {
        if (point instanceof DateTimePoint && ((DateTimePoint) point).getDateTime() != null) {
            return ((DateTimePoint) point).getDateTime().toGregorianCalendar();
        }
        if (point instanceof DatePoint && ((DatePoint) point).getDate() != null) {
            return ((DatePoint) point).getDate().toGregorianCalendar();
        }
        throw new IllegalArgumentException("The time point holds no time");
    }
}
