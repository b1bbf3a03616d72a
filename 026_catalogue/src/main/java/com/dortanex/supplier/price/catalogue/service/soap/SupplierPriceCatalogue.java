package com.dortanex.supplier.price.catalogue.service.soap;

import com.dortanex.supplier.price.catalogue.CreatePriceRequest;
import com.dortanex.supplier.price.catalogue.CreatePriceResponse;
import com.dortanex.supplier.price.catalogue.DisablePriceRequest;
import com.dortanex.supplier.price.catalogue.DisablePriceResponse;
import com.dortanex.supplier.price.catalogue.FindPricesRequest;
import com.dortanex.supplier.price.catalogue.FindPricesResponse;
import com.dortanex.supplier.price.catalogue.GetPriceRequest;
import com.dortanex.supplier.price.catalogue.GetPriceResponse;
import com.dortanex.supplier.price.catalogue.ObjectFactory;

import javax.jws.WebMethod;
import javax.jws.WebParam;
import javax.jws.WebResult;
import javax.jws.WebService;
import javax.jws.soap.SOAPBinding;
import javax.xml.bind.annotation.XmlSeeAlso;

/**
 * <pre>
 * Prices contract defines information about the service prices.
 * 
 * Operations:
 * - create a new price
 * - disable an existing price
 * - get detailed price information
 * - search records of the catalogue according to various criteria
 * </pre>
 * 
 */
@WebService(targetNamespace = "http://dortanex.com/supplier/price/catalogue/service", name = "SupplierPriceCatalogue")
@XmlSeeAlso({
    // Both factories are listed so that request and response types and fault beans, which live in
    // two packages, are known to the JAXB context. Dropping either would leave that package's
    // types unbound. BARE style sends each request object as the whole body part, so the @WebParam
    // names and namespaces must match the wire elements exactly. The operation named setPrice is
    // exposed as a create operation and may fail with UnknownClient or UnknownServiceProvider.
    // disablePrice and getPrice fail with UnknownPrice, while findPrices declares no fault.
    ObjectFactory.class,
    com.dortanex.supplier.price.catalogue.service.ObjectFactory.class
})
@SOAPBinding(parameterStyle = SOAPBinding.ParameterStyle.BARE)
public interface SupplierPriceCatalogue {


    /**
     * <pre>
     * Performs creation of the new service price records.
     * </pre>
     * 
     * @param createPriceRequest
     * @return
     *     returns com.dortanex.supplier.price.catalogue.CreatePriceResponse
     * @throws UnknownServiceProvider
     * @throws UnknownClient
     */
    @WebMethod
    @WebResult(name = "createPriceResponse", targetNamespace = "http://dortanex.com/supplier/price/catalogue", partName = "createPriceResponse")
    public CreatePriceResponse setPrice(
        @WebParam(partName = "createPriceRequest", name = "createPriceRequest", targetNamespace = "http://dortanex.com/supplier/price/catalogue")
        CreatePriceRequest createPriceRequest)
        throws UnknownClient, UnknownServiceProvider
    ;

    /**
     * <pre>
     * Disables an existing service price.
     * </pre>
     * 
     * @param disablePriceRequest
     * @return
     *     returns com.dortanex.supplier.price.catalogue.DisablePriceResponse
     * @throws UnknownPrice
     */
    @WebMethod
    @WebResult(name = "disablePriceResponse", targetNamespace = "http://dortanex.com/supplier/price/catalogue", partName = "disablePriceResponse")
    public DisablePriceResponse disablePrice(
        @WebParam(partName = "disablePriceRequest", name = "disablePriceRequest", targetNamespace = "http://dortanex.com/supplier/price/catalogue")
        DisablePriceRequest disablePriceRequest)
        throws UnknownPrice
    ;

    /**
     * <pre>
     * Provides detailed description on the specific price record.
     * </pre>
     * 
     * @param getPriceRequest
     * @return
     *     returns com.dortanex.supplier.price.catalogue.GetPriceResponse
     * @throws UnknownPrice
     */
    @WebMethod
    @WebResult(name = "getPriceResponse", targetNamespace = "http://dortanex.com/supplier/price/catalogue", partName = "getPriceResponse")
    public GetPriceResponse getPrice(
        @WebParam(partName = "getPriceRequest", name = "getPriceRequest", targetNamespace = "http://dortanex.com/supplier/price/catalogue")
        GetPriceRequest getPriceRequest)
        throws UnknownPrice
    ;

    /**
     * <pre>
     * Performs search by specified search criterion.
     * </pre>
     * 
     * @param findPricesRequest
     * @return
     *     returns com.dortanex.supplier.price.catalogue.FindPricesResponse
     */
    @WebMethod
    @WebResult(name = "findPricesResponse", targetNamespace = "http://dortanex.com/supplier/price/catalogue", partName = "findPricesResponse")
    public FindPricesResponse findPrices(
        @WebParam(partName = "findPricesRequest", name = "findPricesRequest", targetNamespace = "http://dortanex.com/supplier/price/catalogue")
        FindPricesRequest findPricesRequest);

}
