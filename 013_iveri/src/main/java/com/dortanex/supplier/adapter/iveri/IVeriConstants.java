/*
 * Holds the URI that identifies this payment processor when checking a ReservedFundsReference.
 */
package com.dortanex.supplier.adapter.iveri;


public class IVeriConstants {

    public final static String IVERI_SUPPLIER_URI = "http://www.iveri.com";

}
