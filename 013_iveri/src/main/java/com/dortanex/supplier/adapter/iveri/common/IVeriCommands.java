/*
 * Holds the gateway command names PAN, Authorisation and Debit as strings; the class cannot be
 * instantiated.
 */
package com.dortanex.supplier.adapter.iveri.common;

public class IVeriCommands {

    public static final String PAN_COMMAND = "PAN";

    public static String AUTHORISATION_COMMAND = "Authorisation";

    public static final String DEBIT_COMMAND = "Debit";

    private IVeriCommands() {
        // to prevent instantiation
    }
}
