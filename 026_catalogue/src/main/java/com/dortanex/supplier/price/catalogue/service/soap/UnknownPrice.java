package com.dortanex.supplier.price.catalogue.service.soap;

import javax.xml.ws.WebFault;

/**
 * Name and namespace must match the unknownPrice element declared in the service ObjectFactory.
 */
@WebFault(name = "unknownPrice", targetNamespace = "http://dortanex.com/supplier/price/catalogue/service")
public class UnknownPrice
    extends Exception
{

    /**
     * Java type that goes as soapenv:Fault detail element.
     * 
     */
    private com.dortanex.supplier.price.catalogue.service.UnknownPrice faultInfo;

    /**
     * 
     * @param faultInfo
     * @param message
     */
    public UnknownPrice(String message, com.dortanex.supplier.price.catalogue.service.UnknownPrice faultInfo) {
        // faultInfo is stored as given; its id reads 0 if never set.
        super(message);
        this.faultInfo = faultInfo;
    }

    /**
     * 
     * @param faultInfo
     * @param cause
     * @param message
     */
    public UnknownPrice(String message, com.dortanex.supplier.price.catalogue.service.UnknownPrice faultInfo, Throwable cause) {
        // Keeps the cause for chaining, alongside the fault bean.
        super(message, cause);
        this.faultInfo = faultInfo;
    }

    /**
     * 
     * @return
     *     returns fault bean: com.dortanex.supplier.price.catalogue.service.UnknownPrice
     */
    public com.dortanex.supplier.price.catalogue.service.UnknownPrice getFaultInfo() {
        // This is the detail bean carried in the SOAP fault, which may be null.
        return faultInfo;
    }

}
