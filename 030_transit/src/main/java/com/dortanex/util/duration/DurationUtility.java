package com.dortanex.util.duration;

import java.util.Date;

import javax.xml.datatype.DatatypeConfigurationException;
import javax.xml.datatype.DatatypeFactory;

/**
 * Reads ISO-8601 durations.
 */
public class DurationUtility {

    private DurationUtility() {
    }

    /**
     * The length of an ISO-8601 duration such as "PT1M", in milliseconds from now.
     */
    public static long asMilliseconds(String duration) {
        try {
            // Measured from now because month and year lengths vary: "P1M" is 28 to 31 days of
            // milliseconds. "PT1M" is always 60000.
            return DatatypeFactory.newInstance().newDuration(duration).getTimeInMillis(new Date());
        } catch (DatatypeConfigurationException e) {
            throw new IllegalStateException("No XML date type support", e);
        }
    }
}
