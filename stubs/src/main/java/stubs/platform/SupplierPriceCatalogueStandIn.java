/*
 * STAND-IN for the platform's supplier price catalogue service (the platform cannot be had
 * here), served to the generated client of 026_catalogue. It knows the service providers and
 * corporate clients of platform/pricecatalogue.properties and keeps the prices set in it in
 * memory, with the next id and the time of the last update.
 */
package stubs.platform;

import com.dortanex.supplier.price.catalogue.CataloguePrice;
import com.dortanex.supplier.price.catalogue.CreatePriceRequest;
import com.dortanex.supplier.price.catalogue.CreatePriceResponse;
import com.dortanex.supplier.price.catalogue.DisablePriceRequest;
import com.dortanex.supplier.price.catalogue.DisablePriceResponse;
import com.dortanex.supplier.price.catalogue.FindPricesRequest;
import com.dortanex.supplier.price.catalogue.FindPricesResponse;
import com.dortanex.supplier.price.catalogue.GetPriceRequest;
import com.dortanex.supplier.price.catalogue.GetPriceResponse;
import com.dortanex.supplier.price.catalogue.service.soap.SupplierPriceCatalogue;
import com.dortanex.supplier.price.catalogue.service.soap.UnknownClient;
import com.dortanex.supplier.price.catalogue.service.soap.UnknownPrice;
import com.dortanex.supplier.price.catalogue.service.soap.UnknownServiceProvider;

import javax.jws.WebService;
import javax.xml.datatype.DatatypeFactory;
import javax.xml.datatype.XMLGregorianCalendar;
import java.io.InputStream;
import java.util.Arrays;
import java.util.GregorianCalendar;
import java.util.List;
import java.util.Map;
import java.util.Properties;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicLong;

@WebService(endpointInterface = "com.dortanex.supplier.price.catalogue.service.soap.SupplierPriceCatalogue",
        targetNamespace = "http://dortanex.com/supplier/price/catalogue/service/soap",
        serviceName = "SupplierPriceCatalogueService", portName = "SupplierPriceCatalogueSOAP")
public class SupplierPriceCatalogueStandIn implements SupplierPriceCatalogue {

    private final List<String> serviceProviders;
    private final List<String> corporateClients;
    private final Map<Long, CataloguePrice> prices = new ConcurrentHashMap<>();
    private final AtomicLong lastId = new AtomicLong();

    public SupplierPriceCatalogueStandIn() {
        Properties data = new Properties();
        try (InputStream in = SupplierPriceCatalogueStandIn.class.getResourceAsStream("/platform/pricecatalogue.properties")) {
            data.load(in);
        } catch (Exception e) {
            throw new IllegalStateException("Cannot read platform/pricecatalogue.properties", e);
        }
        serviceProviders = Arrays.asList(data.getProperty("serviceProviders").trim().split("\\s+"));
        corporateClients = Arrays.asList(data.getProperty("corporateClients").trim().split("\\s+"));
    }

    @Override
    public CreatePriceResponse setPrice(CreatePriceRequest request) throws UnknownClient, UnknownServiceProvider {
        CataloguePrice price = request.getPrice();
        if (!serviceProviders.contains(price.getServiceProvider())) {
            com.dortanex.supplier.price.catalogue.service.UnknownServiceProvider fault = new com.dortanex.supplier.price.catalogue.service.UnknownServiceProvider();
            fault.setServiceProvider(price.getServiceProvider());
            throw new UnknownServiceProvider("Unknown service provider " + price.getServiceProvider(), fault);
        }
        if (price.getCorporateClient() != null && !corporateClients.contains(price.getCorporateClient())) {
            com.dortanex.supplier.price.catalogue.service.UnknownClient fault = new com.dortanex.supplier.price.catalogue.service.UnknownClient();
            fault.setClient(price.getCorporateClient());
            throw new UnknownClient("Unknown client " + price.getCorporateClient(), fault);
        }
        price.setId(lastId.incrementAndGet());
        price.setLastUpdated(now());
        prices.put(price.getId(), price);
        CreatePriceResponse response = new CreatePriceResponse();
        response.setId(price.getId());
        return response;
    }

    @Override
    public DisablePriceResponse disablePrice(DisablePriceRequest request) throws UnknownPrice {
        CataloguePrice price = price(request.getPrice());
        price.setDisabled(true);
        price.setDisableOn(now());
        return new DisablePriceResponse();
    }

    @Override
    public GetPriceResponse getPrice(GetPriceRequest request) throws UnknownPrice {
        GetPriceResponse response = new GetPriceResponse();
        response.setPrice(price(request.getPrice()));
        return response;
    }

    @Override
    public FindPricesResponse findPrices(FindPricesRequest request) {
        boolean includeDisabled = request.getIncludeDisabled() != null && request.getIncludeDisabled() != 0;
        FindPricesResponse response = new FindPricesResponse();
        for (CataloguePrice price : prices.values()) {
            if (request.getServiceProvider().contains(price.getServiceProvider())
                    && (request.getCorporateClient() == null || request.getCorporateClient().equals(price.getCorporateClient()))
                    && (includeDisabled || !Boolean.TRUE.equals(price.isDisabled()))) {
                response.getPrice().add(price);
            }
        }
        return response;
    }

    private CataloguePrice price(long id) throws UnknownPrice {
        CataloguePrice price = prices.get(id);
        if (price == null) {
            com.dortanex.supplier.price.catalogue.service.UnknownPrice fault = new com.dortanex.supplier.price.catalogue.service.UnknownPrice();
            fault.setId(id);
            throw new UnknownPrice("Unknown price " + id, fault);
        }
        return price;
    }

    private static XMLGregorianCalendar now() {
        try {
            return DatatypeFactory.newInstance().newXMLGregorianCalendar(new GregorianCalendar());
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }
}
