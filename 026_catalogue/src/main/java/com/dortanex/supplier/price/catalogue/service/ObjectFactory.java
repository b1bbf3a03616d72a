package com.dortanex.supplier.price.catalogue.service;

import javax.xml.bind.JAXBElement;
import javax.xml.bind.annotation.XmlElementDecl;
import javax.xml.bind.annotation.XmlRegistry;
import javax.xml.namespace.QName;

/**
 * This object contains factory methods for each
 * Java content interface and Java element interface
 * generated in the com.dortanex.supplier.price.catalogue.service package.
 * <p>An ObjectFactory allows you to programatically
 * construct new instances of the Java representation
 * for XML content. The Java representation of XML
 * content can consist of schema derived interfaces
 * and classes representing the binding of schema
 * type definitions, element declarations and model
 * groups.  Factory methods for each of these are
 * provided in this class.
 * 
 */
@XmlRegistry
public class ObjectFactory {

    private final static QName _UnknownClient_QNAME = new QName("http://dortanex.com/supplier/price/catalogue/service", "unknownClient");
    private final static QName _UnknownServiceProvider_QNAME = new QName("http://dortanex.com/supplier/price/catalogue/service", "unknownServiceProvider");
    private final static QName _UnknownPrice_QNAME = new QName("http://dortanex.com/supplier/price/catalogue/service", "unknownPrice");

    /**
     * Create a new ObjectFactory that can be used to create new instances of schema derived classes for package: com.dortanex.supplier.price.catalogue.service
     * 
     */
    public ObjectFactory() {
    }

    /**
     * Create an instance of {@link UnknownPrice }
     * 
     */
    public UnknownPrice createUnknownPrice() {
        // Plain bean for the unknownPrice fault; id starts at 0 until set.
        return new UnknownPrice();
    }

    /**
     * Create an instance of {@link UnknownServiceProvider }
     * 
     */
    public UnknownServiceProvider createUnknownServiceProvider() {
        // Plain bean for the unknownServiceProvider fault; serviceProvider stays null until set.
        return new UnknownServiceProvider();
    }

    /**
     * Create an instance of {@link UnknownClient }
     * 
     */
    public UnknownClient createUnknownClient() {
        // Plain bean for the unknownClient fault; client stays null until set.
        return new UnknownClient();
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link UnknownClient }{@code >}
     * 
     */
    @XmlElementDecl(namespace = "http://dortanex.com/supplier/price/catalogue/service", name = "unknownClient")
    public JAXBElement<UnknownClient> createUnknownClient(UnknownClient value) {
        // Scope is null, so the element is global rather than local to some enclosing type; value
        // may be null and is wrapped as given.
        return new JAXBElement<UnknownClient>(_UnknownClient_QNAME, UnknownClient.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link UnknownServiceProvider }{@code >}
     * 
     */
    @XmlElementDecl(namespace = "http://dortanex.com/supplier/price/catalogue/service", name = "unknownServiceProvider")
    public JAXBElement<UnknownServiceProvider> createUnknownServiceProvider(UnknownServiceProvider value) {
        // Same wrapping as unknownClient, under the unknownServiceProvider name.
        return new JAXBElement<UnknownServiceProvider>(_UnknownServiceProvider_QNAME, UnknownServiceProvider.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link UnknownPrice }{@code >}
     * 
     */
    @XmlElementDecl(namespace = "http://dortanex.com/supplier/price/catalogue/service", name = "unknownPrice")
    public JAXBElement<UnknownPrice> createUnknownPrice(UnknownPrice value) {
        // Same wrapping as unknownClient, under the unknownPrice name.
        return new JAXBElement<UnknownPrice>(_UnknownPrice_QNAME, UnknownPrice.class, null, value);
    }

}
