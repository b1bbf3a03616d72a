/*
 * Checks CardValidation's expiry rule and its card number rule on Card objects that card(...)
 * builds from a number and a last valid month.
 */
package com.dortanex.transIT.tools.validators;

import com.dortanex.transit._2008a.payment.Card;
import com.dortanex.transit._2008a.time.BoundedTimeFrame;
import com.dortanex.transit._2008a.time.DatePoint;
import org.junit.jupiter.api.Test;

import javax.xml.datatype.DatatypeFactory;
import java.time.YearMonth;

import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

class CardValidationTest {

    /**
     * Sets the validity period's end to the first day of validTo, so a card counted as valid for
     * that whole month shows that expiry is judged by month, not by that day.
     */
    private static Card card(String number, YearMonth validTo) throws Exception {
        Card card = new Card();
        card.setNumber(number);
        DatePoint end = new DatePoint();
        end.setDate(DatatypeFactory.newInstance().newXMLGregorianCalendar(validTo.atDay(1).toString()));
        BoundedTimeFrame validity = new BoundedTimeFrame();
        validity.setComplete(end);
        card.setValidityPeriod(validity);
        return card;
    }

    @Test
    void cardIsValidThroughItsLastMonth() throws Exception {
        assertFalse(CardValidation.isExpired(card("4111111111111111", YearMonth.now())));
        // A card whose last month was the previous one counts as expired.
        assertTrue(CardValidation.isExpired(card("4111111111111111", YearMonth.now().minusMonths(1))));
    }

    @Test
    void standardNumberNeedsDigitsOfCardLengthThatPassTheLuhnCheck() throws Exception {
        // 5500000000000004 passes the Luhn sum (1+5+4 = 10), while ending in 5 gives 11 and fails.
        assertTrue(CardValidation.hasStandardCardNumber(card("5500000000000004", YearMonth.now())));
        assertFalse(CardValidation.hasStandardCardNumber(card("5500000000000005", YearMonth.now())));
        // Spaces are not stripped, so a grouped number fails.
        assertFalse(CardValidation.hasStandardCardNumber(card("5500 0000 0000 0004", YearMonth.now())));
        // All zeros pass the Luhn sum (0), so this ten-digit number fails on length alone.
        assertFalse(CardValidation.hasStandardCardNumber(card("0000000000", YearMonth.now())));
        // A missing number gives false rather than an exception.
        assertFalse(CardValidation.hasStandardCardNumber(card(null, YearMonth.now())));
    }
}
