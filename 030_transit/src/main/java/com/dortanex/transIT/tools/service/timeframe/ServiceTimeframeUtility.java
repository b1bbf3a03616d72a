package com.dortanex.transIT.tools.service.timeframe;

import com.dortanex.transIT.tools.time.TimeframeUtilityFactory;
import com.dortanex.transit._2008a.Service;
import com.dortanex.transit._2008a.time.BoundedTimeFrame;
import com.dortanex.transit._2008a.time.TimePoint;

import java.util.GregorianCalendar;

/**
 * Tells when a service commences and completes.
 */
public class ServiceTimeframeUtility {

    ServiceTimeframeUtility() {
    }

    /** When the service's bounded time frame commences; null if it has none. */
    public GregorianCalendar getServiceCommenceTime(Service service) {
        return service.getTimeFrame() instanceof BoundedTimeFrame ? resolve(((BoundedTimeFrame) service.getTimeFrame()).getCommence()) : null;
    }

    /** When the service's bounded time frame completes; null if it has none. */
    public GregorianCalendar getServiceCompletionTime(Service service) {
        return service.getTimeFrame() instanceof BoundedTimeFrame ? resolve(((BoundedTimeFrame) service.getTimeFrame()).getComplete()) : null;
    }

    private static GregorianCalendar resolve(TimePoint point) {
        return point == null ? null : TimeframeUtilityFactory.getInstance().getTimeframeUtility().resolveTimePoint(point);
    }
}
