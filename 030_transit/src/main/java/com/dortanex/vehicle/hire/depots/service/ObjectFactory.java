package com.dortanex.vehicle.hire.depots.service;

import javax.xml.bind.JAXBElement;
import javax.xml.bind.annotation.XmlElementDecl;
import javax.xml.bind.annotation.XmlRegistry;
import javax.xml.namespace.QName;

/**
 * Factory for the schema-derived classes of package com.dortanex.vehicle.hire.depots.service.
 */
@XmlRegistry
public class ObjectFactory {

    private final static QName _UnknownSupplier_QNAME = new QName("http://dortanex.com/vehicle/hire/depots/service", "unknownSupplier");

    public ObjectFactory() {
    }

    /**
     * Create an instance of {@link UnknownSupplier }
     */
    public UnknownSupplier createUnknownSupplier() {
        return new UnknownSupplier();
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link UnknownSupplier }{@code >}, the unknownSupplier fault detail element.
     */
    @XmlElementDecl(namespace = "http://dortanex.com/vehicle/hire/depots/service", name = "unknownSupplier")
    public JAXBElement<UnknownSupplier> createUnknownSupplier(UnknownSupplier value) {
        // UnknownSupplier has no @XmlRootElement, so it can be the detail root only inside this
        // JAXBElement. The null scope makes the declaration global.
        return new JAXBElement<UnknownSupplier>(_UnknownSupplier_QNAME, UnknownSupplier.class, null, value);
    }
}
