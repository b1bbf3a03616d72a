package com.dortanex.transit._2008a.bookingcredentialmanager;

import javax.xml.bind.JAXBElement;
import javax.xml.bind.annotation.XmlElementDecl;
import javax.xml.bind.annotation.XmlRegistry;
import javax.xml.namespace.QName;

/**
 * Factory for the schema-derived classes of package com.dortanex.transit._2008a.bookingcredentialmanager.
 */
@XmlRegistry
public class ObjectFactory {

    private final static QName _BookingDoesNotExist_QNAME = new QName("http://dortanex.com/transIT/2008A/bookingcredentialmanager", "bookingDoesNotExist");

    public ObjectFactory() {
    }

    /**
     * Create an instance of {@link BookingDoesNotExist }
     */
    public BookingDoesNotExist createBookingDoesNotExist() {
        return new BookingDoesNotExist();
    }

    /**
     * Create an instance of {@link FindLoginCredentialForBookingRequest }
     */
    public FindLoginCredentialForBookingRequest createFindLoginCredentialForBookingRequest() {
        // Request and response carry @XmlRootElement, so they need no JAXBElement factory; only
        // the fault bean does.
        return new FindLoginCredentialForBookingRequest();
    }

    /**
     * Create an instance of {@link FindLoginCredentialForBookingResponse }
     */
    public FindLoginCredentialForBookingResponse createFindLoginCredentialForBookingResponse() {
        return new FindLoginCredentialForBookingResponse();
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link BookingDoesNotExist }{@code >}, the bookingDoesNotExist fault detail element.
     */
    @XmlElementDecl(namespace = "http://dortanex.com/transIT/2008A/bookingcredentialmanager", name = "bookingDoesNotExist")
    public JAXBElement<BookingDoesNotExist> createBookingDoesNotExist(BookingDoesNotExist value) {
        // The null scope declares a global element, usable on its own as the fault detail.
        return new JAXBElement<BookingDoesNotExist>(_BookingDoesNotExist_QNAME, BookingDoesNotExist.class, null, value);
    }
}
