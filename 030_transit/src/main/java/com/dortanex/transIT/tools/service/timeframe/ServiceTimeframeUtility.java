package com.dortanex.transIT.tools.service.timeframe;

import com.dortanex.transit._2008a.Service;
import com.dortanex.transit._2008a.time.BoundedTimeFrame;
import com.dortanex.transit._2008a.time.DatePoint;
import com.dortanex.transit._2008a.time.DateTimePoint;
import com.dortanex.transit._2008a.time.TimePoint;

import java.util.GregorianCalendar;

/**
 * When services begin and end.
 */
public class ServiceTimeframeUtility {

    /** The commencement of the service's bounded time frame. */
    public GregorianCalendar getServiceCommenceTime(Service service) {
        return calendar(((BoundedTimeFrame) service.getTimeFrame()).getCommence());
    }

    /** The completion of the service's bounded time frame. */
    public GregorianCalendar getServiceCompletionTime(Service service) {
        return calendar(((BoundedTimeFrame) service.getTimeFrame()).getComplete());
    }

    private static GregorianCalendar calendar(TimePoint point) {
        return point instanceof DateTimePoint ? ((DateTimePoint) point).getDateTime().toGregorianCalendar()
                : ((DatePoint) point).getDate().toGregorianCalendar();
    }
}
