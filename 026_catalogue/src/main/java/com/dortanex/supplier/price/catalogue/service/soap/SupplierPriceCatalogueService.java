/*
 * Client-side JAX-WS entry point for the supplier price catalogue. It resolves one WSDL location
 * when the class loads, passes it with the service QName to javax.xml.ws.Service, and hands out
 * typed SupplierPriceCatalogue proxies for the SOAP port. The no-argument constructor relies on
 * the static block having set that location. The port getters can be called after either
 * constructor.
 */
package com.dortanex.supplier.price.catalogue.service.soap;

import java.net.MalformedURLException;
import java.net.URL;
import java.util.logging.Logger;

import javax.xml.namespace.QName;
import javax.xml.ws.Service;
import javax.xml.ws.WebEndpoint;
import javax.xml.ws.WebServiceClient;
import javax.xml.ws.WebServiceFeature;

@WebServiceClient(name = "SupplierPriceCatalogueService", targetNamespace = "http://dortanex.com/supplier/price/catalogue/service/soap", wsdlLocation = "file:/home/builder/projects/dortanex/osgi_all/core/com.dortanex.integration.core.supplier.pricecatalogue-api/src/main/resources/supplier-price-catalogue-soap.wsdl")
public class SupplierPriceCatalogueService
    extends Service
{

    /**
     * Set once in the static block and null if the URL cannot be built, in which case the
     * no-argument constructor passes null on to Service.
     */
    private final static URL SUPPLIERPRICECATALOGUESERVICE_WSDL_LOCATION;
    private final static Logger logger = Logger.getLogger(com.dortanex.supplier.price.catalogue.service.soap.SupplierPriceCatalogueService.class.getName());

    static {
        URL url = null;
        try {
            URL baseUrl;
            // getResource(".") supplies the class's own directory as a base; because the second
            // argument is an absolute file: URL, the base does not change the result.
            baseUrl = com.dortanex.supplier.price.catalogue.service.soap.SupplierPriceCatalogueService.class.getResource(".");
            url = new URL(baseUrl, "file:/home/builder/projects/dortanex/osgi_all/core/com.dortanex.integration.core.supplier.pricecatalogue-api/src/main/resources/supplier-price-catalogue-soap.wsdl");
        } catch (MalformedURLException e) {
            // Only the warnings are logged here, and url stays null afterwards.
            logger.warning("Failed to create URL for the wsdl Location: 'file:/home/builder/projects/dortanex/osgi_all/core/com.dortanex.integration.core.supplier.pricecatalogue-api/src/main/resources/supplier-price-catalogue-soap.wsdl', retrying as a local file");
            logger.warning(e.getMessage());
        }
        SUPPLIERPRICECATALOGUESERVICE_WSDL_LOCATION = url;
    }

    /**
     * Lets callers supply another WSDL and service name instead of the built-in location and
     * QName.
     */
    public SupplierPriceCatalogueService(URL wsdlLocation, QName serviceName) {
        super(wsdlLocation, serviceName);
    }

    public SupplierPriceCatalogueService() {
        super(SUPPLIERPRICECATALOGUESERVICE_WSDL_LOCATION, new QName("http://dortanex.com/supplier/price/catalogue/service/soap", "SupplierPriceCatalogueService"));
    }

    /**
     * 
     * @return
     *     returns SupplierPriceCatalogue
     */
    @WebEndpoint(name = "SupplierPriceCatalogueSOAP")
    public SupplierPriceCatalogue getSupplierPriceCatalogueSOAP() {
        // The port QName must match a port in the WSDL; the returned proxy sends each
        // SupplierPriceCatalogue call as a SOAP request to that port.
        return super.getPort(new QName("http://dortanex.com/supplier/price/catalogue/service/soap", "SupplierPriceCatalogueSOAP"), SupplierPriceCatalogue.class);
    }

    /**
     * 
     * @param features
     *     A list of {@link javax.xml.ws.WebServiceFeature} to configure on the proxy.  Supported features not in the <code>features</code> parameter will have their default values.
     * @return
     *     returns SupplierPriceCatalogue
     */
    @WebEndpoint(name = "SupplierPriceCatalogueSOAP")
    public SupplierPriceCatalogue getSupplierPriceCatalogueSOAP(WebServiceFeature... features) {
        return super.getPort(new QName("http://dortanex.com/supplier/price/catalogue/service/soap", "SupplierPriceCatalogueSOAP"), SupplierPriceCatalogue.class, features);
    }

}
