package com.dortanex.supplier.price.catalogue.service.soap;

import javax.xml.ws.WebFault;

/**
 * Name and namespace must match the unknownClient element declared in the service ObjectFactory so
 * that the detail element maps to the bean.
 */
@WebFault(name = "unknownClient", targetNamespace = "http://dortanex.com/supplier/price/catalogue/service")
public class UnknownClient
    extends Exception
{

    /**
     * Java type that goes as soapenv:Fault detail element.
     * 
     */
    private com.dortanex.supplier.price.catalogue.service.UnknownClient faultInfo;

    /**
     * 
     * @param faultInfo
     * @param message
     */
    public UnknownClient(String message, com.dortanex.supplier.price.catalogue.service.UnknownClient faultInfo) {
        // faultInfo may be null; it is stored as given and returned unchanged by getFaultInfo.
        super(message);
        this.faultInfo = faultInfo;
    }

    /**
     * 
     * @param faultInfo
     * @param cause
     * @param message
     */
    public UnknownClient(String message, com.dortanex.supplier.price.catalogue.service.UnknownClient faultInfo, Throwable cause) {
        // Keeps the cause for chaining, alongside the fault bean.
        super(message, cause);
        this.faultInfo = faultInfo;
    }

    /**
     * 
     * @return
     *     returns fault bean: com.dortanex.supplier.price.catalogue.service.UnknownClient
     */
    public com.dortanex.supplier.price.catalogue.service.UnknownClient getFaultInfo() {
        // This is the detail bean carried in the SOAP fault, which may be null.
        return faultInfo;
    }

}
