/*
 * Converts between the payment processor's types and the gateway's VXML transaction objects.
 * Amounts move between decimal currency units and integer minor units, and card details are copied
 * onto an outgoing transaction, with the issuer mapped to an association and the validity period
 * turned into month-then-year expiry text. Acquirer date and time are parsed from a response, and
 * gateway result codes become problem objects, which can then be summarised as readable text. All
 * methods are static, and the only shared state is the card type mapping, loaded once when the
 * class initialises.
 */
package com.dortanex.supplier.adapter.iveri.common;

import com.iveri.vxml_2.Vxml;
import com.iveri.vxml_2.VxmlResult;
import com.iveri.vxml_2.VxmlTransaction;
import com.dortanex.integration.supplier.utilities.map.ObjectMap;
import com.dortanex.integration.supplier.utilities.map.ObjectMapFactory;
import com.dortanex.transIT.tools.util.SchemaDateTimeUtility;
import com.dortanex.transit._2008a.payment.Card;
import com.dortanex.transit._2008a.payment.Cost;
import com.dortanex.transit._2008a.time.BoundedTimeFrame;
import com.dortanex.transit._2008a.time.DatePoint;
import com.dortanex.transit._2008a.time.DateTimePoint;
import com.dortanex.transit._2011a.payment.processor.CardAttribute;
import com.dortanex.transit._2011a.payment.processor.InstitutionalRefusal;
import com.dortanex.transit._2011a.payment.processor.InvalidCardAttribute;
import com.dortanex.transit._2011a.payment.processor.PaymentMechanismProblem;
import com.dortanex.transit._2011a.payment.processor.UnauthorisedUsage;
import com.dortanex.transit._2011a.payment.processor.UnsupportedPaymentMechanism;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.List;
import java.util.logging.Level;
import java.util.logging.Logger;

import javax.xml.datatype.XMLGregorianCalendar;

public class CommonTransformations {

    private static final Logger logger = Logger.getLogger(CommonTransformations.class.getName());

    /**
     * SimpleDateFormat is not thread-safe, so this static instance only supplies the pattern;
     * each call of parseTransactionTime parses with its own instance.
     */
    private static SimpleDateFormat transactionAcquirerCompositeDateTime = new SimpleDateFormat("yyyyMMddHHmmss");

    /**
     * Issuer-to-association lookup table, filled once by the static initialiser below and
     * afterwards only read, by mapCardIssuerToAssociation.
     */
    private static ObjectMap cardTypeMap;

    static {
        try {
            // Loaded from the classpath resource mappings/cardTypes.xml through this class's own
            // loader, so the file must be packaged alongside this class.
            cardTypeMap = ObjectMapFactory.getInstance().createObjectMap(CommonTransformations.class.getClassLoader().getResourceAsStream("mappings/cardTypes.xml"), null);
        } catch (Exception e) {
            // Any load failure aborts class initialisation, so no method of this class can be used
            // until the mapping loads.
            throw new RuntimeException(e);
        }
    }

    public static Cost parseTransactionAmount(VxmlTransaction transaction) {

        // A null gateway amount yields null rather than a zero cost. Otherwise the minor-unit
        // string is shifted two places, so "1050" gives 10.50, and the currency is copied as is. A
        // fractional input such as "1050.5" becomes 10.505, and setScale(2) without a rounding
        // mode then throws ArithmeticException. A non-numeric string throws NumberFormatException.
        if (transaction.getAmount() != null) {
            Cost cost = new Cost();

            // iVeri consistently puts the monetary quantity into the smallest
            // unit (e.g. R10.50 becomes 1050 here), so we scale it back to what
            // we expect

            cost.setAmount(new BigDecimal(transaction.getAmount()).scaleByPowerOfTen(-2).setScale(2));
            cost.setCurrency(transaction.getCurrency());
            return cost;
        } else {
            return null;
        }
    }

    public static void populateAmount(VxmlTransaction transaction, Cost cost) {

        // The two-place shift below assumes a currency with cents, so other currencies only
        // produce a warning and are still sent.
        if (cost != null && !"ZAR".equals(cost.getCurrency())) {
            logger.warning("Non-ZAR currency specified for transaction (merchantReference: " + transaction.getMerchantReference()
                    + ") - correct amount (scale) not guaranteed");
        }

        if (cost != null) {
            transaction.setCurrency(cost.getCurrency());

            if (cost.getAmount() != null) {
                // This is the inverse of parseTransactionAmount: 10.50 becomes "1050", and a third
                // decimal is rounded half up, so 10.505 becomes "1051". A cost with a currency but
                // no amount leaves any amount already on the transaction in place.
                transaction.setAmount(cost.getAmount().scaleByPowerOfTen(2).setScale(0, RoundingMode.HALF_UP).toString());
            }
        } else {
            // A null cost clears both fields, so a reused transaction carries no stale amount.
            transaction.setCurrency(null);
            transaction.setAmount(null);
        }

    }

    /**
     * Copies only the card fields that are set, so null fields, a null card or a null transaction
     * leave the transaction as it was. The issuer goes through the card type mapping and the
     * validity period through createExpiryDate, so an unsupported completion type throws from
     * here.
     */
    public static void populateTransactionCardDetails(VxmlTransaction transaction, Card card) {

        if (transaction != null && card != null) {
            if (card.getNumber() != null) {
                transaction.setPAN(card.getNumber());
            }

            if (card.getValidityPeriod() != null) {
                transaction.setExpiryDate(createExpiryDate(card.getValidityPeriod()));
            }

            if (card.getSeriesCode() != null) {
                transaction.setCardSecurityCode(card.getSeriesCode());
            }

            if (card.getIssuer() != null) {
                transaction.setAssociation(mapCardIssuerToAssociation(card.getIssuer()));
            }

            if (card.getType() != null) {
                transaction.setCardType(card.getType().toString());
            }
        }

    }

    /**
     * Takes the first result present, checking the transaction's result first, then the enquiry's,
     * then the top-level one.
     */
    public static VxmlResult extractResult(Vxml vxml) {

        if (vxml.getTransaction() != null && vxml.getTransaction().getResult() != null) {
            // may be a command response
            return vxml.getTransaction().getResult();
        } else if (vxml.getEnquiry() != null && vxml.getEnquiry().getResult() != null) {
            // may be an enquiry response
            return vxml.getEnquiry().getResult();
        } else {
            // May be null when the response carries no result at any of the three levels.
            return vxml.getResult();
        }
    }

    /**
     * Returns null, with a log entry, when the transaction or either acquirer field is missing or
     * when the joined text cannot be parsed, so callers must treat null as an unknown time.
     */
    public static XMLGregorianCalendar parseTransactionTime(VxmlTransaction transaction) {

        if (transaction == null || transaction.getAcquirerDate() == null || transaction.getAcquirerTime() == null) {
            logger.warning("VxmlTransaction contains no acquirer[Date|Time]");
            return null;
        } else {
            try {
                // The acquirer date (yyyyMMdd) and time (HHmmss) are concatenated and parsed as
                // one 14-character value. A fresh formatter per call keeps concurrent calls off
                // the shared static instance, and parsing uses the JVM's default time zone.
                Date transactionDate = new SimpleDateFormat(transactionAcquirerCompositeDateTime.toPattern()).parse(transaction.getAcquirerDate() + transaction.getAcquirerTime());
                GregorianCalendar cal = new GregorianCalendar();
                cal.setTime(transactionDate);
                return SchemaDateTimeUtility.newXMLGregorianCalendar(cal);
            } catch (ParseException e) {
                logger.log(Level.SEVERE, "Failed to parse iVeri transaction date", e);
                return null;
            }
        }
    }

    /**
     * An issuer with no entry is passed through unchanged, with a warning, so the gateway then
     * receives the raw issuer value.
     */
    public static String mapCardIssuerToAssociation(String issuer) {
        List<String> cardTypes = cardTypeMap.get(String.class, issuer);

        if (cardTypes == null || cardTypes.isEmpty()) {
            logger.warning("No mapping for credit card issuer to iVeri association: " + issuer);
            return issuer;
        } else {
            // only the first mapped value is used
            String result = cardTypes.iterator().next();
            logger.finer("Mapped card issuer " + issuer + " to " + result);
            return result;
        }
    }

    /**
     * Builds the month padded to two digits followed by the year as getYear returns it, so month 3
     * yields "03" and then the year digits. Null input gives null.
     */
    public static String mapToExpiryDateString(XMLGregorianCalendar date) {

        if (date != null) {
            String year = String.valueOf(date.getYear());
            String month = String.valueOf(date.getMonth());
            // pad to 2 digits
            if (month.length() == 1) {
                month = "0" + month;
            }
            return month + year;
        } else {
            return null;
        }
    }

    /**
     * Reads only the period's completion point. A null period or completion gives null, and a
     * completion that is neither a DatePoint nor a DateTimePoint throws a RuntimeException.
     */
    public static String createExpiryDate(BoundedTimeFrame validityPeriod) {

        if (validityPeriod == null || validityPeriod.getComplete() == null) {
            return null;
        } else {
            if (validityPeriod.getComplete() instanceof DatePoint) {
                DatePoint dp = (DatePoint) validityPeriod.getComplete();
                return mapToExpiryDateString(dp.getDate());
            } else if (validityPeriod.getComplete() instanceof DateTimePoint) {
                DateTimePoint dtp = (DateTimePoint) validityPeriod.getComplete();
                return mapToExpiryDateString(dtp.getDateTime());
            } else {
                throw new RuntimeException("Unsupported validity period completion type: " + validityPeriod.getClass().getName());
            }
        }
    }

    /**
     * Caps the reference at 17 characters: a 20-character reference keeps its first 17 and logs a
     * warning, while shorter references and null pass through unchanged.
     */
    public static String mapToCustomerReferenceIdentifier(String clientReference) {
        if (clientReference == null) {
            return null;
        } else {
            // note substring() end parameter is exclusive
            if (clientReference.length() > 17) {
                String trimmed = clientReference.substring(0, 17);
                logger.warning("Trimmed transaction client reference: '" + clientReference + "' to '" + trimmed + "'");
                return trimmed;
            } else {
                return clientReference;
            }
        }
    }

    /**
     * A null or empty collection gives "(no problem)", and a single problem gives its plain
     * summary. Two or more are joined by List.toString, e.g. "[UnauthorisedUsage: x,
     * InstitutionalRefusal: y]".
     */
    public static String summarise(Collection<PaymentMechanismProblem> problems) {
        if (problems == null || problems.isEmpty()) {
            return summarise((PaymentMechanismProblem) null);
        } else if (problems.size() == 1) {
            return summarise(problems.iterator().next());
        } else {
            List<String> descriptions = new ArrayList<String>();

            for (PaymentMechanismProblem problem : problems) {
                descriptions.add(summarise(problem));
            }

            return descriptions.toString();
        }
    }

    /**
     * Formats one problem as its runtime class's simple name, a colon and its description, e.g.
     * "InvalidCardAttribute: bad code", with placeholders for a null problem or description.
     */
    public static String summarise(PaymentMechanismProblem problem) {

        if (problem == null) {
            return "(no problem)";
        } else {
            return problem.getClass().getSimpleName() + ": "
                    + (problem.getDescription() != null ? problem.getDescription() : "(no description)");
        }
    }

    /**
     * Always returns a new list holding exactly one problem, chosen by the code. The codes handled
     * specifically are those in IVeriResponseCodes.CARD_PROBLEM_CODES plus "5", and codes 4, 5 and
     * 10 all become an institutional refusal naming the gateway.
     */
    public static Collection<PaymentMechanismProblem> mapIVeriCodeToProblems(String code, String description) {

        Collection<PaymentMechanismProblem> problems = new ArrayList<PaymentMechanismProblem>();
        if ("3".equals(code)) {
            UnauthorisedUsage u = new UnauthorisedUsage();
            u.setDescription(description);
            problems.add(u);
        } else if ("4".equals(code) || "5".equals(code) || "10".equals(code)) {
            InstitutionalRefusal i = new InstitutionalRefusal();
            i.setDescription(description);
            i.setInstitutionName("iVeri");
            problems.add(i);
        } else if ("7".equals(code)) {
            // Codes 7, 14 and 16 share InvalidCardAttribute and differ only in which attribute is
            // flagged: the series code, the card number or the expiry date.
            InvalidCardAttribute i = new InvalidCardAttribute();
            i.setAttribute(CardAttribute.SERIES_CODE);
            i.setDescription(description);
            problems.add(i);
        } else if ("8".equals(code)) {
            UnsupportedPaymentMechanism u = new UnsupportedPaymentMechanism();
            u.setDescription(description);
            problems.add(u);
        } else if ("14".equals(code)) {
            InvalidCardAttribute i = new InvalidCardAttribute();
            i.setAttribute(CardAttribute.CARD_NUMBER);
            i.setDescription(description);
            problems.add(i);
        } else if ("16".equals(code)) {
            InvalidCardAttribute i = new InvalidCardAttribute();
            i.setAttribute(CardAttribute.EXPIRY_DATE);
            i.setDescription(description);
            problems.add(i);
        } else if ("18".equals(code)) {
            // Code 18 gets a generic problem carrying the description alone.
            PaymentMechanismProblem p = new PaymentMechanismProblem();
            p.setDescription(description);
            problems.add(p);
        } else {
            // Any other code, including null or a success code, falls back to a generic problem
            // whose description ends with the code, e.g. "Declined (iVeri code: 255)".
            PaymentMechanismProblem p = new PaymentMechanismProblem();
            p.setDescription(description + " (iVeri code: " + code + ")");
            problems.add(p);
        }
        return problems;
    }

}
