package com.dortanex.integration.supplier.utilities.settlement;

import com.dortanex.transIT.tools.events_timeframes.EventContext;
import com.dortanex.transit._2008a.Service;
import com.dortanex.transit._2008a.time.BoundedTimeFrame;
import com.dortanex.transit._2008a.time.DatePoint;
import com.dortanex.transit._2008a.time.DateTimePoint;

import java.util.Collection;
import java.util.GregorianCalendar;

import javax.xml.datatype.XMLGregorianCalendar;

/**
 * Builds the event contexts in which settlement rules are evaluated.
 */
public class EventContextProducer {

    EventContextProducer() {
    }

    /**
     * The context of a quote (or booking) made at the given time for the given services: the time
     * itself ({@link EventContext#NOW}) and the earliest commencement among the services
     * ({@link EventContext#FIRST_SERVICE_COMMENCES}), read from bounded time frames with a date or
     * date-time commence point; services without one are passed over.
     */
    public EventContext createQuoteEventContext(GregorianCalendar now, Collection<? extends Service> services) {
        EventContext context = new EventContext();
        context.setEventTime(EventContext.NOW, now);
        GregorianCalendar first = null;
        if (services != null) {
            for (Service service : services) {
                GregorianCalendar commences = commencementOf(service);
                // Ties keep the service met first. A null or empty collection leaves first null.
                if (commences != null && (first == null || commences.before(first))) {
                    first = commences;
                }
            }
        }
        // If no service has a usable commence point, FIRST_SERVICE_COMMENCES is set to null.
        context.setEventTime(EventContext.FIRST_SERVICE_COMMENCES, first);
        return context;
    }

    private static GregorianCalendar commencementOf(Service service) {
        if (service == null || !(service.getTimeFrame() instanceof BoundedTimeFrame)) {
            return null;
        }
        Object commence = ((BoundedTimeFrame) service.getTimeFrame()).getCommence();
        // Only DateTimePoint and DatePoint are read. Any other commence point counts as unknown.
        XMLGregorianCalendar time = commence instanceof DateTimePoint ? ((DateTimePoint) commence).getDateTime()
                : commence instanceof DatePoint ? ((DatePoint) commence).getDate() : null;
        return time != null ? time.toGregorianCalendar() : null;
    }
}
