/*
 * Converts an iVeri transaction's identifiers into one reserved-funds reference string and back
 * again, using the two patterns below to read the values out of that string.
 */
package com.dortanex.supplier.adapter.iveri.reserveFunds.reference;

import com.iveri.vxml_2.VxmlTransaction;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class ReservedFundsReferenceUtility
{

    public static String parseReservedFundsReference(VxmlTransaction t)
    {
        if (t != null)
        {
            // The prefix is always written, so a transaction with neither field set gives just
            // "iVeri:". For example, index 42 and recon R7 give
            // "iVeri:/transactionIndex:42/reconReference:R7".
            String result = "iVeri:";
            if (t.getTransactionIndex() != null)
            {
                result += "/transactionIndex:" + t.getTransactionIndex();
            }
            if (t.getReconReference() != null)
            {
                result += "/reconReference:" + t.getReconReference();
            }
            return result;
        }
        else
        {
            return null;
        }
    }

    public static void populateReservedFundsReference(VxmlTransaction t, String rfr)
    {
        if (t != null && rfr != null)
        {
            // Each field is searched for on its own, so segment order does not matter, and a
            // missing segment leaves that field unchanged.
            Matcher m1 = transactionIndexPattern.matcher(rfr);
            if (m1.find())
            {
                t.setTransactionIndex(m1.group(1));
            }

            Matcher m2 = reconReferencePattern.matcher(rfr);
            if (m2.find())
            {
                t.setReconReference(m2.group(1));
            }
        }
    }

    /**
     * Captures the text after the label up to the next slash or the end of the string.
     */
    public static final Pattern transactionIndexPattern = Pattern.compile("/transactionIndex:([^/]+)");
    public static final Pattern reconReferencePattern = Pattern.compile("/reconReference:([^/]+)");

}
