/*
 * Runs the supplier price catalogue SOAP service from one stub host shared by all tests and drives
 * it through the generated client. Prices are created, read back by id, searched per provider and
 * disabled. Because the host lives for the whole class, prices set by one test stay in the
 * catalogue for the others, so searches check that an id is present rather than comparing whole
 * result lists. Each fault is checked for the value that caused it.
 */
package catalogue;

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
import com.dortanex.supplier.price.catalogue.service.soap.UnknownPrice;
import com.dortanex.supplier.price.catalogue.service.soap.UnknownServiceProvider;
import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;
import stubs.host.Host;

import javax.xml.bind.JAXBElement;
import javax.xml.namespace.QName;
import java.math.BigDecimal;
import java.net.ServerSocket;
import java.net.URL;
import java.util.List;
import java.util.Properties;
import java.util.stream.Collectors;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

class PriceCatalogueTest {

    private static final String PROVIDER = "http://www.nordalix.co.za";
    /**
     * Static because JUnit runs BeforeAll and AfterAll as static methods; every test instance
     * shares this host and client.
     */
    private static Host host;
    private static SupplierPriceCatalogue catalogue;
    /**
     * Builds the JAXBElement wrappers that the price types keep in their getRest list, since unit
     * and currency have no plain setters here.
     */
    private final ObjectFactory factory = new ObjectFactory();

    @BeforeAll
    static void publish() throws Exception {
        host = new Host(new Properties());
        int port;
        try (ServerSocket free = new ServerSocket(0)) {
            port = free.getLocalPort();
        }
        String address = host.publish("http://localhost:" + port + "/").stream()
                .filter(published -> published.endsWith("/pricecatalogue")).findFirst().orElseThrow();
        catalogue = new SupplierPriceCatalogueService(new URL(address + "?wsdl"),
                new QName("http://dortanex.com/supplier/price/catalogue/service/soap", "SupplierPriceCatalogueService"))
                .getSupplierPriceCatalogueSOAP();
    }

    @AfterAll
    static void stop() throws Exception {
        host.stop();
    }

    /**
     * Returns the id the catalogue assigned to the new price; the get, find and disable calls
     * refer to a price only by this id.
     */
    private long set(CataloguePrice price) throws Exception {
        CreatePriceRequest request = new CreatePriceRequest();
        request.setPrice(price);
        return catalogue.setPrice(request).getId();
    }

    private PricePerUnit perUnit(String provider) {
        PricePerUnit price = new PricePerUnit();
        price.setAmount(new BigDecimal("95.00"));
        price.setServiceProvider(provider);
        // Currency goes into the rest list as a wrapped element, so its place in that list is part
        // of what is sent.
        price.getRest().add(factory.createPricePerUnitCurrency("ZAR"));
        return price;
    }

    /**
     * includeDisabled is a Long so null can leave it unset; per the disable test, null and 0 both
     * leave disabled prices out and 1 brings them in.
     */
    private List<Long> find(Long includeDisabled) {
        FindPricesRequest request = new FindPricesRequest();
        request.getServiceProvider().add(PROVIDER);
        request.setIncludeDisabled(includeDisabled);
        return catalogue.findPrices(request).getPrice().stream().map(CataloguePrice::getId).collect(Collectors.toList());
    }

    @Test
    void aSetPriceIsGivenBackWithItsAmountProviderAndRest() throws Exception {
        PriceByTime price = new PriceByTime();
        price.setAmount(new BigDecimal("329.00"));
        price.setServiceProvider(PROVIDER);
        price.setCorporateClient("http://www.dortanex.com");
        price.getRest().add(factory.createPriceByTimeUnit(TimeUnit.DAY));
        price.getRest().add(factory.createPriceByTimeCurrency("ZAR"));
        GetPriceRequest get = new GetPriceRequest();
        get.setPrice(set(price));

        PriceByTime got = (PriceByTime) catalogue.getPrice(get).getPrice();

        assertEquals(new BigDecimal("329.00"), got.getAmount());
        assertEquals(PROVIDER, got.getServiceProvider());
        // Each rest element is turned into "localName=value", so the check also holds the order:
        // unit before currency, as they were added.
        assertEquals(List.of("unit=DAY", "currency=ZAR"), got.getRest().stream()
                .map(e -> e.getName().getLocalPart() + "=" + e.getValue()).collect(Collectors.toList()));
    }

    @Test
    void anUnknownProviderIsRefused() {
        // The fault carries the refused provider back in its fault info.
        UnknownServiceProvider refused = assertThrows(UnknownServiceProvider.class, () -> set(perUnit("http://www.unknown.example")));
        assertEquals("http://www.unknown.example", refused.getFaultInfo().getServiceProvider());
    }

    @Test
    void anUnknownPriceIsRefusedWithItsId() {
        GetPriceRequest get = new GetPriceRequest();
        // Ids the test expects no price to have; each fault must echo the id that was asked for,
        // 999 for the get and 998 for the disable.
        get.setPrice(999);
        DisablePriceRequest disable = new DisablePriceRequest();
        disable.setPrice(998);

        assertEquals(999, assertThrows(UnknownPrice.class, () -> catalogue.getPrice(get)).getFaultInfo().getId());
        assertEquals(998, assertThrows(UnknownPrice.class, () -> catalogue.disablePrice(disable)).getFaultInfo().getId());
    }

    @Test
    void aDisabledPriceIsFoundOnlyWhenDisabledOnesAreIncluded() throws Exception {
        long id = set(perUnit(PROVIDER));
        assertTrue(find(null).contains(id));
        DisablePriceRequest disable = new DisablePriceRequest();
        disable.setPrice(id);

        catalogue.disablePrice(disable);

        // After disabling, the price drops out of the default search and out of includeDisabled 0,
        // but is still found with 1.
        assertTrue(!find(null).contains(id));
        assertTrue(!find(0L).contains(id));
        assertTrue(find(1L).contains(id));
    }
}
