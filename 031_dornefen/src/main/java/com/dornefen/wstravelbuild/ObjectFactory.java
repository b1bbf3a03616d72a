package com.dornefen.wstravelbuild;

import javax.xml.bind.annotation.XmlRegistry;

/**
 * Registry of the travel build (reservation) service's classes.
 */
@XmlRegistry
public class ObjectFactory {

    /**
     * Declares no factory methods; it serves only as this package's XmlRegistry.
     */
    public ObjectFactory() {
    }
}
