package com.dortanex.transIT.tools.location;

import com.dortanex.transIT.tools.service.timeframe.UnableToCalulateDurationBetweenServicesException;
import com.dortanex.transit._2008a.Itinerary;
import com.dortanex.transit._2008a.Location;
import com.dortanex.transit._2008a.Service;
import com.dortanex.transit._2008a.TimeFrame;
import com.dortanex.transit._2008a.flight.Flight;
import com.dortanex.transit._2008a.time.BoundedTimeFrame;
import com.dortanex.transit._2008a.time.DateTimePoint;
import com.dortanex.transit._2008a.vehicle.VehicleBasedTransit;

import java.util.Collection;
import java.util.Date;

import javax.xml.datatype.DatatypeConfigurationException;
import javax.xml.datatype.DatatypeFactory;

/**
 * Finds the services of an itinerary that meet a service where it starts.
 */
public class ServiceLocationComparatorUtility {

    private ServiceLocationComparatorUtility() {
    }

    /**
     * The service of the given type that ends, within the given duration (e.g. PT5H) before the
     * service starts, where the service starts (the same location URI); the latest of them, or
     * null when none does.
     *
     * @throws UnableToCalulateDurationBetweenServicesException if the service or such a preceding
     *         service has no date and time to compare
     */
    public static Service findPrecedingServicesAtSameLocation(Collection<Itinerary> itineraries, Service service,
            Class<? extends Service> type, String duration) throws UnableToCalulateDurationBetweenServicesException {
        // Services other than vehicle transit and flights have no location, so they neither find a
        // predecessor nor count as one.
        Location start = location(service, true);
        if (start == null || start.getUri() == null) {
            return null;
        }
        // Read only after the location check, so a service without a start location returns null
        // rather than throwing.
        long begins = time(service.getTimeFrame(), true);
        long window;
        try {
            // The duration is measured from the start instant, so month-based durations get their
            // real length; PT5H gives 18,000,000 ms. A malformed duration raises
            // IllegalArgumentException.
            window = DatatypeFactory.newInstance().newDuration(duration).getTimeInMillis(new Date(begins));
        } catch (DatatypeConfigurationException e) {
            throw new IllegalStateException("No XML date type support", e);
        }
        Service preceding = null;
        long precedingEnd = Long.MIN_VALUE;
        for (Itinerary itinerary : itineraries) {
            for (Service candidate : itinerary.getService()) {
                Location end = location(candidate, false);
                // Identity, not equals, excludes the service itself. A candidate of the right type
                // and place without an end time throws rather than being skipped.
                if (candidate != service && type.isInstance(candidate) && end != null && start.getUri().equals(end.getUri())) {
                    long ends = time(candidate.getTimeFrame(), false);
                    // Both window ends are inclusive. With equal end times, the first one met in
                    // itinerary order wins, as the last test is strict.
                    if (ends >= begins - window && ends <= begins && ends > precedingEnd) {
                        preceding = candidate;
                        precedingEnd = ends;
                    }
                }
            }
        }
        return preceding;
    }

    private static Location location(Service service, boolean start) {
        if (service instanceof VehicleBasedTransit) {
            return start ? ((VehicleBasedTransit) service).getFrom() : ((VehicleBasedTransit) service).getTo();
        }
        if (service instanceof Flight) {
            return start ? ((Flight) service).getFrom() : ((Flight) service).getTo();
        }
        return null;
    }

    /** The start or end of a time frame, in milliseconds (a time without zone in the default zone). */
    private static long time(TimeFrame timeFrame, boolean start) throws UnableToCalulateDurationBetweenServicesException {
        if (timeFrame instanceof BoundedTimeFrame) {
            Object point = start ? ((BoundedTimeFrame) timeFrame).getCommence() : ((BoundedTimeFrame) timeFrame).getComplete();
            if (point instanceof DateTimePoint && ((DateTimePoint) point).getDateTime() != null) {
                return ((DateTimePoint) point).getDateTime().toGregorianCalendar().getTimeInMillis();
            }
        }
        throw new UnableToCalulateDurationBetweenServicesException("A service has no " + (start ? "start" : "end") + " date and time");
    }
}
