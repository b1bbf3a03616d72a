package com.dortanex.transIT.tools.service.timeframe;

import com.dortanex.transit._2008a.Service;
import com.dortanex.transit._2008a.time.BoundedTimeFrame;
import com.dortanex.transit._2008a.time.DatePoint;
import com.dortanex.transit._2008a.time.DateTimePoint;
import com.dortanex.transit._2008a.time.TimePoint;

import java.util.GregorianCalendar;

/**
 * Tells when a service commences and completes, from its bounded time frame.
 */
public class ServiceTimeframeUtility {

    ServiceTimeframeUtility() {
    }

    /**
     * The commence time of the service; a date without a time is its midnight. Null when the
     * service has no bounded time frame or no commence point.
     */
    public GregorianCalendar getServiceCommenceTime(Service service) {
        return service.getTimeFrame() instanceof BoundedTimeFrame ? toCalendar(((BoundedTimeFrame) service.getTimeFrame()).getCommence()) : null;
    }

    /**
     * The completion time of the service, as {@link #getServiceCommenceTime(Service)}.
     */
    public GregorianCalendar getServiceCompletionTime(Service service) {
        return service.getTimeFrame() instanceof BoundedTimeFrame ? toCalendar(((BoundedTimeFrame) service.getTimeFrame()).getComplete()) : null;
    }

    private static GregorianCalendar toCalendar(TimePoint point) {
        if (point instanceof DatePoint && ((DatePoint) point).getDate() != null) {
            return ((DatePoint) point).getDate().toGregorianCalendar();
        }
        if (point instanceof DateTimePoint && ((DateTimePoint) point).getDateTime() != null) {
            return ((DateTimePoint) point).getDateTime().toGregorianCalendar();
        }
        return null;
    }
}
