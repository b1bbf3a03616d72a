/*
 * Checked exception signalling a referenced quote URI absent from the supplied quotes.
 */
package com.dortanex.supplier.adaptor.norrito.uapi.booking.optimiser;

public class MissingQuoteException extends Exception {

    public MissingQuoteException(String quoteURI){
        super("Reqired quote is missing: " + quoteURI);
    }
}
