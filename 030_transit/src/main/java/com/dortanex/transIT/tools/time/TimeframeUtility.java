package com.dortanex.transIT.tools.time;

import com.dortanex.transit._2008a.time.DatePoint;
import com.dortanex.transit._2008a.time.DateTimePoint;
import com.dortanex.transit._2008a.time.TimePoint;

import java.util.GregorianCalendar;

/**
 * Resolves the platform's time points to calendars.
 */
public class TimeframeUtility {

    TimeframeUtility() {
    }

    /**
     * The calendar of a date or date-time point.
     *
     * @throws IllegalArgumentException if the point is of another kind or holds no time
     */
    public GregorianCalendar resolveTimePoint(TimePoint timePoint) {
        if (timePoint instanceof DateTimePoint && ((DateTimePoint) timePoint).getDateTime() != null) {
            return ((DateTimePoint) timePoint).getDateTime().toGregorianCalendar();
        }
        if (timePoint instanceof DatePoint && ((DatePoint) timePoint).getDate() != null) {
            // A date point gives the start of that day. Without a zone, the default zone is used.
            return ((DatePoint) timePoint).getDate().toGregorianCalendar();
        }
        // Unchecked, so callers such as ServiceTimeframeUtility must catch it themselves.
        throw new IllegalArgumentException("Cannot resolve time point " + timePoint);
    }
}
