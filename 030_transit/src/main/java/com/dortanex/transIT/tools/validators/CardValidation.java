package com.dortanex.transIT.tools.validators;

import com.dortanex.transIT.tools.clock.ClockFactory;
import com.dortanex.transit._2008a.payment.Card;
import com.dortanex.transit._2008a.time.DatePoint;
import com.dortanex.transit._2008a.time.DateTimePoint;
import com.dortanex.transit._2008a.time.TimePoint;

import java.util.Calendar;
import java.util.GregorianCalendar;

import javax.xml.datatype.XMLGregorianCalendar;

/**
 * Local checks of a payment card that need no call to a bank or processor.
 */
public class CardValidation {

    /**
     * Only static checks, so the constructor is private.
     */
    private CardValidation() {
    }

    /**
     * True when the card number is present, holds only digits, has the length of a standard card
     * number (13 to 19 digits) and passes the Luhn check.
     */
    public static boolean hasStandardCardNumber(Card card) {
        String number = card.getNumber();
        // Format is checked before the Luhn loop, so the loop only sees '0' to '9'. Null, empty,
        // spaced or dashed numbers return false.
        if (number == null || !number.matches("[0-9]{13,19}")) {
            return false;
        }
        int sum = 0;
        // Luhn check: counting from the rightmost digit (i = 0), every second digit is doubled,
        // and 9 is subtracted if the result exceeds 9. For example, 4111111111111111 sums to 30,
        // which is valid.
        for (int i = 0; i < number.length(); i++) {
            int digit = number.charAt(number.length() - 1 - i) - '0';
            if (i % 2 == 1) {
                digit = digit * 2 > 9 ? digit * 2 - 9 : digit * 2;
            }
            sum += digit;
        }
        return sum % 10 == 0;
    }

    /**
     * True when the month in which the card's validity period ends lies before the clock's current
     * month. A card without an end to its validity period is not expired.
     */
    public static boolean isExpired(Card card) {
        // Only the complete point of the validity period counts as the end. Any other TimePoint
        // kind leaves expiry null, so the card is not expired.
        TimePoint end = card.getValidityPeriod() == null ? null : card.getValidityPeriod().getComplete();
        XMLGregorianCalendar expiry = end instanceof DatePoint ? ((DatePoint) end).getDate()
                : end instanceof DateTimePoint ? ((DateTimePoint) end).getDateTime() : null;
        if (expiry == null) {
            return false;
        }
        GregorianCalendar now = ClockFactory.getClock().getNow(GregorianCalendar.class);
        // Months are compared as year*12+month. XMLGregorianCalendar months run 1 to 12 and
        // Calendar.MONTH runs 0 to 11, hence the +1. Expiry in month 3 of year Y is not expired
        // during that month, only from month 4.
        return expiry.getYear() * 12 + expiry.getMonth() < now.get(Calendar.YEAR) * 12 + now.get(Calendar.MONTH) + 1;
    }
}
