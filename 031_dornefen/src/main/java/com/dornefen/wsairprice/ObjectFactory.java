package com.dornefen.wsairprice;

import javax.xml.bind.annotation.XmlRegistry;

/**
 * Creates the root elements of the air pricing service.
 */
@XmlRegistry
public class ObjectFactory {

    /**
     * JAXB needs this public no-argument constructor to instantiate the registry.
     */
    public ObjectFactory() {
    }

    public WmAirPrice createWmAirPrice() {
        return new WmAirPrice();
    }

    public WmAirPriceResponse createWmAirPriceResponse() {
        return new WmAirPriceResponse();
    }
}
