package com.dortanex.transIT.tools.service.timeframe;

import com.dortanex.transIT.tools.time.TimeframeUtilityFactory;
import com.dortanex.transIT.tools.util.SchemaDateTimeUtility;
import com.dortanex.transit._2008a.Service;
import com.dortanex.transit._2008a.time.BoundedTimeFrame;
import com.dortanex.transit._2008a.time.TimePoint;

import java.util.GregorianCalendar;

import javax.xml.datatype.Duration;

/**
 * Tells when a service commences and completes.
 */
public class ServiceTimeframeUtility {

    /**
     * Obtained through ServiceTimeframeUtilityFactory.
     */
    ServiceTimeframeUtility() {
    }

    /** When the service's bounded time frame commences; null if it has none. */
    public GregorianCalendar getServiceCommenceTime(Service service) {
        // An unresolvable commence point throws IllegalArgumentException. A missing point or an
        // unbounded frame gives null.
        return service.getTimeFrame() instanceof BoundedTimeFrame ? resolve(((BoundedTimeFrame) service.getTimeFrame()).getCommence()) : null;
    }

    /** When the service's bounded time frame completes; null if it has none. */
    public GregorianCalendar getServiceCompletionTime(Service service) {
        return service.getTimeFrame() instanceof BoundedTimeFrame ? resolve(((BoundedTimeFrame) service.getTimeFrame()).getComplete()) : null;
    }

    /** From the commencement of the first service to the completion of the second. */
    public Duration getDurationBetweenServicesOrdered(Service first, Service second) throws UnableToCalulateDurationBetweenServicesException {
        GregorianCalendar commence;
        GregorianCalendar complete;
        try {
            commence = getServiceCommenceTime(first);
            complete = getServiceCompletionTime(second);
        } catch (IllegalArgumentException e) {
            throw new UnableToCalulateDurationBetweenServicesException("A service has no resolvable date and time");
        }
        // Null covers a frame that is not bounded or that lacks the point.
        if (commence == null || complete == null) {
            throw new UnableToCalulateDurationBetweenServicesException("A service has no bounded time frame");
        }
        return SchemaDateTimeUtility.calculateDuration(SchemaDateTimeUtility.newXMLGregorianCalendar(complete), SchemaDateTimeUtility.newXMLGregorianCalendar(commence));
    }

    private static GregorianCalendar resolve(TimePoint point) {
        // Null points stay null here, since resolveTimePoint throws on them.
        return point == null ? null : TimeframeUtilityFactory.getInstance().getTimeframeUtility().resolveTimePoint(point);
    }
}
