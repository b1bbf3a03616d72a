package com.dortanex.supplier.adapter.iveri.common;

import java.util.ArrayList;
import java.util.List;

/**
 * The anonymous ArrayList subclasses used for initialisation are what trigger the serial warning
 * being suppressed.
 */
@SuppressWarnings("serial")
public class IVeriResponseCodes {

    /**
     * These outcomes result in a successful response.
     */

    public static final List<String> SUCCESS_CODES = new ArrayList<String>() {

        {
            add(null); // no error
            add("0");
        }
    };

    /**
     * These outcomes result in a (transaction) failure response - a problem connecting with iVeri.
     */

    public static final List<String> COMMS_PROBLEM_CODES = new ArrayList<String>() {

        {
            // Transaction-level failures rather than card problems, which keeps them out of the
            // card error mapping.
            add("1"); // communications error
            add("9"); // host error
        }
    };

    /**
     * These outcomes result in a failure response - something wrong with the card (or the way it was swiped... or refused).
     */

    public static final List<String> CARD_PROBLEM_CODES = new ArrayList<String>() {

        {
            add("3"); // unauthorized usage
            add("4"); // card expired
            add("7"); // invalid series code
            add("8"); // card not supported
            add("10"); // card error (refused, lost, stolen)
            add("14"); // invalid card number (PAN)
            add("16"); // invalid expiry date
            add("18"); // invalid transaction type
        }
    };

    /**
     * These outcomes are pretty serious - something we definitely need to deal with.
     */

    public static final List<String> GENERAL_ERROR_CODES = new ArrayList<String>() {

        {
            add("255"); // general error
        }
    };
}
