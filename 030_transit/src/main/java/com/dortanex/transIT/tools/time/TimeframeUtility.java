package com.dortanex.transIT.tools.time;

import com.dortanex.transit._2008a.time.DatePoint;
import com.dortanex.transit._2008a.time.DateTimePoint;
import com.dortanex.transit._2008a.time.TimePoint;

import javax.xml.datatype.XMLGregorianCalendar;
import java.util.GregorianCalendar;

/**
 * Works out the moments that the platform's time points stand for.
 */
public class TimeframeUtility {

    /**
     * The moment a date point (its day) or a date-time point stands for.
     *
     * @throws UnsupportedTimepointException for any other kind of time point
     * @throws InvalidTimePointException when the point carries no date
     */
    public GregorianCalendar resolveTimePoint(TimePoint timePoint) throws UnsupportedTimepointException, InvalidTimePointException {
        XMLGregorianCalendar moment;
        if (timePoint instanceof DatePoint) {
            moment = ((DatePoint) timePoint).getDate();
        } else if (timePoint instanceof DateTimePoint) {
            moment = ((DateTimePoint) timePoint).getDateTime();
        } else {
            throw new UnsupportedTimepointException("Cannot resolve time point " + timePoint);
        }
        if (moment == null) {
            throw new InvalidTimePointException("Time point without a date");
        }
        return moment.toGregorianCalendar();
    }
}
