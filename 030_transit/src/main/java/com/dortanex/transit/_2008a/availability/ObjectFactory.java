package com.dortanex.transit._2008a.availability;

import javax.xml.bind.JAXBElement;
import javax.xml.bind.annotation.XmlElementDecl;
import javax.xml.bind.annotation.XmlIDREF;
import javax.xml.bind.annotation.XmlRegistry;
import javax.xml.namespace.QName;

/**
 * Factory for the schema-derived classes of package com.dortanex.transit._2008a.availability.
 */
@XmlRegistry
public class ObjectFactory {

    /**
     * Must match the name and namespace in the XmlElementRef on Quote.service, or quote services
     * are not bound.
     */
    private final static QName _QuoteService_QNAME = new QName("http://dortanex.com/transIT/2008A/availability", "service");

    /**
     * JAXB finds this factory through XmlRegistry, so it needs a public no-argument constructor.
     */
    public ObjectFactory() {
    }

    /**
     * Create an instance of {@link PaymentIndicator }
     */
    public PaymentIndicator createPaymentIndicator() {
        return new PaymentIndicator();
    }

    /**
     * Create an instance of {@link Quote }
     */
    public Quote createQuote() {
        return new Quote();
    }

    /**
     * Create an instance of {@link QuoteRequest }
     */
    public QuoteRequest createQuoteRequest() {
        return new QuoteRequest();
    }

    /**
     * Create an instance of {@link QuoteResponse }
     */
    public QuoteResponse createQuoteResponse() {
        return new QuoteResponse();
    }

    /**
     * Create an instance of {@link ServiceAvailabilityGroup }
     */
    public ServiceAvailabilityGroup createServiceAvailabilityGroup() {
        return new ServiceAvailabilityGroup();
    }

    /**
     * Create an instance of {@link Travel }
     */
    public Travel createTravel() {
        return new Travel();
    }

    /**
     * Wraps a service as a reference from a {@link Quote}: the element carries the service's XML ID
     * (an IDREF), so the service must have an id and be marshalled elsewhere in the same document
     * (e.g. among the available services of the quote response).
     */
    @XmlElementDecl(namespace = "http://dortanex.com/transIT/2008A/availability", name = "service", scope = Quote.class)
    @XmlIDREF
    public JAXBElement<Object> createQuoteService(Object value) {
        // The Quote.class scope makes this declaration apply only to service elements inside a
        // Quote. The value is the service object itself, and only its ID is written.
        return new JAXBElement<Object>(_QuoteService_QNAME, Object.class, Quote.class, value);
    }

}
