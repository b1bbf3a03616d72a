package com.dortanex.transit._2008a.persistence;

import javax.xml.bind.JAXBElement;
import javax.xml.bind.annotation.XmlElementDecl;
import javax.xml.bind.annotation.XmlRegistry;
import javax.xml.namespace.QName;

/**
 * Factory for the schema-derived classes of package com.dortanex.transit._2008a.persistence.
 */
@XmlRegistry
public class ObjectFactory {

    private final static QName _BookingConfirmationNotFound_QNAME = new QName("http://dortanex.com/transIT/2008A/persistence", "bookingConfirmationNotFound");
    private final static QName _QuoteNotFound_QNAME = new QName("http://dortanex.com/transIT/2008A/persistence", "quoteNotFound");

    /**
     * JAXB instantiates the registry reflectively, so this class must keep a public no-argument
     * constructor.
     */
    public ObjectFactory() {
    }

    /**
     * Create an instance of {@link BookingConfirmationNotFound }
     */
    public BookingConfirmationNotFound createBookingConfirmationNotFound() {
        // Each call returns a fresh, empty bean, and list getters on it create their lists lazily.
        return new BookingConfirmationNotFound();
    }

    /**
     * Create an instance of {@link QuoteNotFound }
     */
    public QuoteNotFound createQuoteNotFound() {
        return new QuoteNotFound();
    }

    /**
     * Create an instance of {@link RetreiveQuotesRequest }
     */
    public RetreiveQuotesRequest createRetreiveQuotesRequest() {
        return new RetreiveQuotesRequest();
    }

    /**
     * Create an instance of {@link RetreiveQuotesResponse }
     */
    public RetreiveQuotesResponse createRetreiveQuotesResponse() {
        return new RetreiveQuotesResponse();
    }

    /**
     * Create an instance of {@link RetrieveBookingConfirmationRequest }
     */
    public RetrieveBookingConfirmationRequest createRetrieveBookingConfirmationRequest() {
        return new RetrieveBookingConfirmationRequest();
    }

    /**
     * Create an instance of {@link RetrieveBookingConfirmationResponse }
     */
    public RetrieveBookingConfirmationResponse createRetrieveBookingConfirmationResponse() {
        return new RetrieveBookingConfirmationResponse();
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link BookingConfirmationNotFound }{@code >}, the bookingConfirmationNotFound fault detail element.
     */
    @XmlElementDecl(namespace = "http://dortanex.com/transIT/2008A/persistence", name = "bookingConfirmationNotFound")
    public JAXBElement<BookingConfirmationNotFound> createBookingConfirmationNotFound(BookingConfirmationNotFound value) {
        // A null scope makes this a global element declaration. The value is wrapped as given,
        // with no copy and no null check.
        return new JAXBElement<BookingConfirmationNotFound>(_BookingConfirmationNotFound_QNAME, BookingConfirmationNotFound.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link QuoteNotFound }{@code >}, the quoteNotFound fault detail element.
     */
    @XmlElementDecl(namespace = "http://dortanex.com/transIT/2008A/persistence", name = "quoteNotFound")
    public JAXBElement<QuoteNotFound> createQuoteNotFound(QuoteNotFound value) {
        // QuoteNotFound has no fields, so its detail element carries no content, only its name.
        return new JAXBElement<QuoteNotFound>(_QuoteNotFound_QNAME, QuoteNotFound.class, null, value);
    }
}
