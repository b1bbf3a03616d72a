/*
 * JAXB reads this registry when it builds a context for the package. Its element declaration maps
 * Provider elements found inside TPA_Extensions to the Provider class.
 */
package com.dornefen.wscaravail;

import javax.xml.bind.JAXBElement;
import javax.xml.bind.annotation.XmlElementDecl;
import javax.xml.bind.annotation.XmlRegistry;
import javax.xml.namespace.QName;

/**
 * Creates the root elements of the car availability service and its element values.
 */
@XmlRegistry
public class ObjectFactory {

    /**
     * One shared QName, so each wrapped Provider carries the same namespace and local name as the
     * declaration on the factory method.
     */
    private final static QName _TPAExtensionsProvider_QNAME = new QName("http://dornefen.com/wsCarAvail", "Provider");

    public ObjectFactory() {
    }

    public WmCarAvail createWmCarAvail() {
        return new WmCarAvail();
    }

    /**
     * Because of the scope, this mapping applies only to Provider elements that appear within
     * TPA_Extensions.
     */
    @XmlElementDecl(namespace = "http://dornefen.com/wsCarAvail", name = "Provider", scope = TPAExtensions.class)
    public JAXBElement<Provider> createTPAExtensionsProvider(Provider value) {
        return new JAXBElement<Provider>(_TPAExtensionsProvider_QNAME, Provider.class, TPAExtensions.class, value);
    }

}
