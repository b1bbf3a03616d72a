/*
 * Checked exception for the unknownServiceProvider SOAP fault. JAX-WS maps that fault to this
 * class, and the schema bean from the service package, which holds the serviceProvider URI,
 * travels as the fault detail.
 */
package com.dortanex.supplier.price.catalogue.service.soap;

import javax.xml.ws.WebFault;

/**
 * The name and namespace must match the unknownServiceProvider element declared in the service
 * ObjectFactory.
 */
@WebFault(name = "unknownServiceProvider", targetNamespace = "http://dortanex.com/supplier/price/catalogue/service")
public class UnknownServiceProvider
    extends Exception
{

    /**
     * Java type that goes as soapenv:Fault detail element.
     * 
     */
    private com.dortanex.supplier.price.catalogue.service.UnknownServiceProvider faultInfo;

    /**
     * 
     * @param faultInfo
     * @param message
     */
    public UnknownServiceProvider(String message, com.dortanex.supplier.price.catalogue.service.UnknownServiceProvider faultInfo) {
        super(message);
        // Stored by reference without a null check, so getFaultInfo returns exactly what was
        // passed.
        this.faultInfo = faultInfo;
    }

    /**
     * 
     * @param faultInfo
     * @param cause
     * @param message
     */
    public UnknownServiceProvider(String message, com.dortanex.supplier.price.catalogue.service.UnknownServiceProvider faultInfo, Throwable cause) {
        super(message, cause);
        this.faultInfo = faultInfo;
    }

    /**
     * 
     * @return
     *     returns fault bean: com.dortanex.supplier.price.catalogue.service.UnknownServiceProvider
     */
    public com.dortanex.supplier.price.catalogue.service.UnknownServiceProvider getFaultInfo() {
        return faultInfo;
    }

}
