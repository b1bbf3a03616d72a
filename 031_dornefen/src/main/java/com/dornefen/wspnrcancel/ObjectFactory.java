package com.dornefen.wspnrcancel;

import javax.xml.bind.annotation.XmlRegistry;

/**
 * Registry of the PNR cancellation service's classes.
 */
@XmlRegistry
public class ObjectFactory {

    /**
     * Declares no factory methods; JAXB finds the bound classes through the annotations on each
     * class.
     */
    public ObjectFactory() {
    }
}
