package com.dornefen.wsairavail;

import javax.xml.bind.annotation.XmlRegistry;

/**
 * Creates the root elements of the air availability service.
 */
@XmlRegistry
public class ObjectFactory {

    public ObjectFactory() {
    }

    /**
     * Only the two root wrappers are listed here. Nested types are reached through their fields.
     */
    public WmAirAvail createWmAirAvail() {
        return new WmAirAvail();
    }

    public WmAirAvailResponse createWmAirAvailResponse() {
        return new WmAirAvailResponse();
    }
}
