package com.dortanex.transIT.tools.service.timeframe;

import com.dortanex.transit._2008a.Service;
import com.dortanex.transit._2008a.time.BoundedTimeFrame;
import com.dortanex.transit._2008a.time.DatePoint;
import com.dortanex.transit._2008a.time.DateTimePoint;
import com.dortanex.transit._2008a.time.TimePoint;

import java.util.GregorianCalendar;

/**
 * Reads when a service begins and ends from its time frame.
 */
public class ServiceTimeframeUtility {

    ServiceTimeframeUtility() {
    }

    /**
     * The commencement of the service's bounded time frame, a date point at the start of its day.
     *
     * @throws IllegalArgumentException if the service has no bounded time frame or no commencement
     */
    public GregorianCalendar getServiceCommenceTime(Service service) {
        return calendar(bounded(service).getCommence());
    }

    /**
     * The completion of the service's bounded time frame, a date point at the start of its day.
     *
     * @throws IllegalArgumentException if the service has no bounded time frame or no completion
     */
    public GregorianCalendar getServiceCompletionTime(Service service) {
        return calendar(bounded(service).getComplete());
    }

    private static BoundedTimeFrame bounded(Service service) {
        if (!(service.getTimeFrame() instanceof BoundedTimeFrame)) {
            throw new IllegalArgumentException("The service has no bounded time frame");
        }
        return (BoundedTimeFrame) service.getTimeFrame();
    }

    private static GregorianCalendar calendar(TimePoint point) {
        if (point instanceof DateTimePoint && ((DateTimePoint) point).getDateTime() != null) {
            return ((DateTimePoint) point).getDateTime().toGregorianCalendar();
        }
        if (point instanceof DatePoint && ((DatePoint) point).getDate() != null) {
            return ((DatePoint) point).getDate().toGregorianCalendar();
        }
        throw new IllegalArgumentException("The time frame has no such time point");
    }
}
