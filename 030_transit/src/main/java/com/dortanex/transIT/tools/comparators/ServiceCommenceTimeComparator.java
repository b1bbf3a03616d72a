/*
 * Comparator that asks the timeframe utility for each service's commencement time and compares the
 * two calendars.
 */
package com.dortanex.transIT.tools.comparators;

import com.dortanex.transIT.tools.service.timeframe.ServiceTimeframeUtilityFactory;
import com.dortanex.transit._2008a.Service;

import java.util.Comparator;
import java.util.GregorianCalendar;

/**
 * Orders services by the time they commence; services without one come last.
 */
public class ServiceCommenceTimeComparator implements Comparator<Service> {

    public int compare(Service s1, Service s2) {
        GregorianCalendar c1 = ServiceTimeframeUtilityFactory.getInstance().getTimeframeUtility().getServiceCommenceTime(s1);
        GregorianCalendar c2 = ServiceTimeframeUtilityFactory.getInstance().getTimeframeUtility().getServiceCommenceTime(s2);
        // Nulls sort last: a null time against a real one gives 1, a real time against null gives
        // -1, and two nulls tie. Otherwise Calendar.compareTo orders the services by instant.
        return c1 == null ? (c2 == null ? 0 : 1) : (c2 == null ? -1 : c1.compareTo(c2));
    }
}
