package com.dortanex.transit._2008a.suppliers;

import com.dortanex.transit._2008a.booking.BookingResult;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

/**
 * Output of Supplier#book and Supplier#modify: one result per booking.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "SupplierBookingResponse", propOrder = {
    "bookingResult"
})
@XmlRootElement(name = "supplierBookingResponse")
public class SupplierBookingResponse {

    // One bookingResult element per entry. There is no setter, so results are added through the
    // getter.
    protected List<BookingResult> bookingResult;

    /**
     * The live list of bookingResult: changes to it are changes to this object. Created on first use, never null.
     */
    public List<BookingResult> getBookingResult() {
        // Created on first use, so a response without results still gives an empty list rather
        // than null.
        if (bookingResult == null) {
            bookingResult = new ArrayList<BookingResult>();
        }
        return this.bookingResult;
    }

}
