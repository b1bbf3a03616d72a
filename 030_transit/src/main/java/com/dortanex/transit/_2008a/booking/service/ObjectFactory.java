package com.dortanex.transit._2008a.booking.service;

import javax.xml.bind.JAXBElement;
import javax.xml.bind.annotation.XmlElementDecl;
import javax.xml.bind.annotation.XmlRegistry;
import javax.xml.namespace.QName;

/**
 * Factory for the schema-derived classes of package com.dortanex.transit._2008a.booking.service.
 */
@XmlRegistry
public class ObjectFactory {

    private final static QName _QuoteHasExpired_QNAME = new QName("http://dortanex.com/transIT/2008A/booking/service", "quoteHasExpired");

    public ObjectFactory() {
    }

    /**
     * Create an instance of {@link QuoteHasExpired }
     */
    public QuoteHasExpired createQuoteHasExpired() {
        return new QuoteHasExpired();
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link QuoteHasExpired }{@code >}, the quoteHasExpired fault detail element.
     */
    @XmlElementDecl(namespace = "http://dortanex.com/transIT/2008A/booking/service", name = "quoteHasExpired")
    public JAXBElement<QuoteHasExpired> createQuoteHasExpired(QuoteHasExpired value) {
        // The null scope marks a global element, so quoteHasExpired can stand on its own as fault
        // detail.
        return new JAXBElement<QuoteHasExpired>(_QuoteHasExpired_QNAME, QuoteHasExpired.class, null, value);
    }
}
