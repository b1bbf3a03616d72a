package com.dortanex.transIT.tools.quote;

import com.dortanex.transIT.tools.clock.ClockFactory;
import com.dortanex.transit._2008a.availability.Quote;

import java.util.GregorianCalendar;

import javax.xml.datatype.XMLGregorianCalendar;

/**
 * Tells whether a quote may no longer be booked.
 */
public class QuoteExpiryCalculator {

    /**
     * Obtained through QuoteExpiryCalculatorFactory.
     */
    QuoteExpiryCalculator() {
    }

    /**
     * A quote has expired when its expiry lies before the current time of the platform clock. A
     * quote without an expiry never expires; an expiry without a time zone is read in the default
     * time zone.
     */
    public boolean checkIfQuoteExpired(Quote quote) {
        XMLGregorianCalendar expiry = quote.getExpiry();
        if (expiry == null) {
            return false;
        }
        GregorianCalendar now = ClockFactory.getClock().getNow(GregorianCalendar.class);
        // Strictly before: an expiry at 10:00:00.000 with now at 10:00:00.000 gives false, so the
        // quote is still bookable.
        return expiry.toGregorianCalendar().getTimeInMillis() < now.getTimeInMillis();
    }
}
