package com.dortanex.transit._2008a.suppliers;

import com.dortanex.transit._2008a.Itinerary;
import com.dortanex.transit._2008a.booking.BookingInstruction;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

/**
 * Input of Supplier#book: the booking instructions and the traveller's existing itineraries.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "SupplierBookingRequest", propOrder = {
    "bookingInstruction",
    "existing"
})
@XmlRootElement(name = "supplierBookingRequest")
public class SupplierBookingRequest {

    // Written in propOrder: every bookingInstruction element comes before any existing element.
    protected List<BookingInstruction> bookingInstruction;
    protected List<Itinerary> existing;

    /**
     * The live list of bookingInstruction: changes to it are changes to this object. Created on first use, never null.
     */
    public List<BookingInstruction> getBookingInstruction() {
        // Created on first use, so a request read without instructions gives an empty list, never
        // null.
        if (bookingInstruction == null) {
            bookingInstruction = new ArrayList<BookingInstruction>();
        }
        return this.bookingInstruction;
    }

    /**
     * The live list of existing: changes to it are changes to this object. Created on first use, never null.
     */
    public List<Itinerary> getExisting() {
        // An empty list writes no existing elements, and reading such a request gives an empty
        // list again.
        if (existing == null) {
            existing = new ArrayList<Itinerary>();
        }
        return this.existing;
    }

}
