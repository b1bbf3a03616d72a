package com.dortanex.integration.suppliers.norrito.uapi.booking.grouping;

import javax.xml.bind.JAXBElement;
import javax.xml.bind.annotation.XmlElementDecl;
import javax.xml.bind.annotation.XmlRegistry;
import javax.xml.namespace.QName;

/**
 * This object contains factory methods for each Java content interface and Java
 * element interface generated in the
 * com.dortanex.integration.suppliers.norrito.uapi.booking.grouping
 * package.
 * <p>
 * An ObjectFactory allows you to programatically construct new instances of the
 * Java representation for XML content. The Java representation of XML content
 * can consist of schema derived interfaces and classes representing the binding
 * of schema type definitions, element declarations and model groups. Factory
 * methods for each of these are provided in this class.
 * 
 */
@XmlRegistry
public class ObjectFactory {

    /**
     * Namespace and local name must stay identical to the element declaration below, or marshalled
     * elements will not match what unmarshalling expects.
     */
    private final static QName _BookingGroupingScheme_QNAME = new QName("http://dortanex.com/integration/suppliers/norrito/uapi/booking/grouping", "bookingGroupingScheme");

    /**
     * Create a new ObjectFactory that can be used to create new instances of
     * schema derived classes for package:
     * com.dortanex.integration.suppliers.norrito.uapi.booking.grouping
     * 
     */
    public ObjectFactory() {
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}
     * {@link BookingGroupingScheme }{@code >}
     * 
     */
    @XmlElementDecl(namespace = "http://dortanex.com/integration/suppliers/norrito/uapi/booking/grouping", name = "bookingGroupingScheme")
    public JAXBElement<BookingGroupingScheme> createBookingGroupingScheme(BookingGroupingScheme value) {
        // A null scope marks this as a global element declaration rather than one local to an
        // enclosing type.
        return new JAXBElement<BookingGroupingScheme>(_BookingGroupingScheme_QNAME, BookingGroupingScheme.class, null, value);
    }

}
