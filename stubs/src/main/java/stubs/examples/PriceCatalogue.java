/*
 * Example (not part of the product): uses the generated price catalogue client (026_catalogue)
 * against the host's /pricecatalogue: sets two prices, gets one, finds by provider, disables one
 * and finds again, printing each answer.
 */
package stubs.examples;

import com.dortanex.supplier.price.catalogue.CataloguePrice;
import com.dortanex.supplier.price.catalogue.CreatePriceRequest;
import com.dortanex.supplier.price.catalogue.DisablePriceRequest;
import com.dortanex.supplier.price.catalogue.FindPricesRequest;
import com.dortanex.supplier.price.catalogue.GetPriceRequest;
import com.dortanex.supplier.price.catalogue.ObjectFactory;
import com.dortanex.supplier.price.catalogue.PriceByTime;
import com.dortanex.supplier.price.catalogue.PricePerUnit;
import com.dortanex.supplier.price.catalogue.TimeUnit;
import com.dortanex.supplier.price.catalogue.service.soap.SupplierPriceCatalogue;
import com.dortanex.supplier.price.catalogue.service.soap.SupplierPriceCatalogueService;

import javax.xml.bind.JAXBElement;
import javax.xml.namespace.QName;
import java.math.BigDecimal;
import java.net.URL;

/**
 * Drives a SOAP price catalogue at the first argument's address or a localhost default. set
 * creates a per-unit price and a by-time price and returns each id. The by-time price is read back
 * by id, and find lists the provider's prices. After the per-unit price is disabled, find lists
 * them again. describe prints each price with its extra JAXB elements, casting every price to one
 * of the two kinds.
 */
public class PriceCatalogue {

    private static final String PROVIDER = "http://www.nordalix.co.za";

    public static void main(String[] args) throws Exception {
        String address = args.length > 0 ? args[0] : "http://localhost:8080/pricecatalogue";
        SupplierPriceCatalogue catalogue = new SupplierPriceCatalogueService(new URL(address + "?wsdl"),
                new QName("http://dortanex.com/supplier/price/catalogue/service/soap", "SupplierPriceCatalogueService"))
                .getSupplierPriceCatalogueSOAP();
        ObjectFactory factory = new ObjectFactory();

        PricePerUnit perUnit = new PricePerUnit();
        perUnit.setAmount(new BigDecimal("95.00"));
        perUnit.setServiceProvider(PROVIDER);
        perUnit.getRest().add(factory.createPricePerUnitCurrency("ZAR"));
        long perUnitId = set(catalogue, perUnit);
        System.out.println("set PricePerUnit: id " + perUnitId);

        PriceByTime byTime = new PriceByTime();
        byTime.setAmount(new BigDecimal("329.00"));
        byTime.setServiceProvider(PROVIDER);
        byTime.setCorporateClient("http://www.dortanex.com");
        byTime.getRest().add(factory.createPriceByTimeUnit(TimeUnit.DAY));
        byTime.getRest().add(factory.createPriceByTimeCurrency("ZAR"));
        long byTimeId = set(catalogue, byTime);
        System.out.println("set PriceByTime: id " + byTimeId);

        GetPriceRequest get = new GetPriceRequest();
        get.setPrice(byTimeId);
        System.out.println("get " + byTimeId + ": " + describe(catalogue.getPrice(get).getPrice()));

        FindPricesRequest find = new FindPricesRequest();
        find.getServiceProvider().add(PROVIDER);
        find(catalogue, find);

        DisablePriceRequest disable = new DisablePriceRequest();
        disable.setPrice(perUnitId);
        catalogue.disablePrice(disable);
        System.out.println("disabled " + perUnitId);
        find(catalogue, find);
    }

    private static long set(SupplierPriceCatalogue catalogue, CataloguePrice price) throws Exception {
        CreatePriceRequest request = new CreatePriceRequest();
        request.setPrice(price);
        return catalogue.setPrice(request).getId();
    }

    private static void find(SupplierPriceCatalogue catalogue, FindPricesRequest request) {
        System.out.println("find " + request.getServiceProvider() + ":");
        for (CataloguePrice price : catalogue.findPrices(request).getPrice()) {
            System.out.println("  " + describe(price));
        }
    }

    private static String describe(CataloguePrice price) {
        StringBuilder text = new StringBuilder(price.getClass().getSimpleName() + " " + price.getId() + " " + price.getAmount()
                + " " + price.getServiceProvider() + " client " + price.getCorporateClient());
        for (JAXBElement<?> element : price instanceof PriceByTime ? ((PriceByTime) price).getRest() : ((PricePerUnit) price).getRest()) {
            text.append(' ').append(element.getName().getLocalPart()).append('=').append(element.getValue());
        }
        return text.append(" disabled ").append(price.isDisabled()).append(" updated ").append(price.getLastUpdated()).toString();
    }
}
