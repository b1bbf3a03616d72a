/*
 * STAND-IN for the platform that hosts the adapters (its OSGi runtime and web-service layer
 * cannot be had here). It does what the platform does for them and no more: reads its
 * configuration file, starts the stand-in servers on localhost, creates each component, binds
 * the platform services, calls activate with the configuration (supplier URLs pointing at the
 * stand-ins), and publishes each adapter's service interface as a SOAP endpoint. Like the
 * platform, it keeps the quotes and booking confirmations that pass through it in Persistence.
 */
package stubs.host;

import com.dortanex.transit._2008a.availability.Quote;
import com.dortanex.transit._2008a.booking.BookingConfirmation;
import com.dortanex.transit._2008a.booking.BookingResult;
import com.dortanex.transit._2008a.suppliers.SupplierBookingRequest;
import com.dortanex.transit._2008a.suppliers.SupplierBookingResponse;
import com.dortanex.transit._2008a.suppliers.SupplierCancellationRequest;
import com.dortanex.transit._2008a.suppliers.SupplierCancellationResponse;
import com.dortanex.transit._2008a.suppliers.SupplierModifyBookingRequest;
import com.dortanex.transit._2008a.suppliers.SupplierPaymentRequest;
import com.dortanex.transit._2008a.suppliers.SupplierPaymentResponse;
import com.dortanex.transit._2008a.suppliers.SupplierQuoteRequest;
import com.dortanex.transit._2008a.suppliers.SupplierQuoteResponse;
import com.dortanex.transit._2008a.supplierssoap.BookingExpired;
import com.dortanex.transit._2008a.supplierssoap.BookingNotFound;
import com.dortanex.transit._2008a.supplierssoap.ConflictingInformation;
import com.dortanex.transit._2008a.supplierssoap.InsufficientInformation;
import com.dortanex.transit._2008a.supplierssoap.MalformedAvailabilityRequest;
import com.dortanex.transit._2008a.supplierssoap.NotAuthorised;
import com.dortanex.transit._2008a.supplierssoap.QuoteExpired;
import com.dortanex.transit._2008a.supplierssoap.Supplier;
import com.dortanex.transit._2008a.supplierssoap.SupplierPolicyViolated;
import com.dortanex.transit._2008a.supplierssoap.TermsAndConditionsNotAccepted;
import stubs.dornefen.DornefenServer;
import stubs.firstcar.FirstCarServer;
import stubs.platform.AccommodationManagerStandIn;
import stubs.platform.AirportDirectoryStandIn;
import stubs.platform.BookingCredentialManagerStandIn;
import stubs.platform.CredentialsManagerStandIn;
import stubs.platform.PersistenceStandIn;
import stubs.platform.VehicleHireDepotsStandIn;
import stubs.platform.VoucherManagerStandIn;

import javax.jws.WebService;
import javax.xml.ws.Endpoint;
import java.lang.reflect.Field;
import java.io.FileInputStream;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Properties;

public class Host {

    public final PersistenceStandIn persistence = new PersistenceStandIn();
    public final CredentialsManagerStandIn credentialsManager = new CredentialsManagerStandIn();
    public final BookingCredentialManagerStandIn bookingCredentialManager = new BookingCredentialManagerStandIn(persistence, credentialsManager);
    public final VehicleHireDepotsStandIn vehicleHireDepots = new VehicleHireDepotsStandIn();
    public final FirstCarServer firstCarServer;
    /** FirstCar (008_firstcar with its client 004_za), loaded as the platform loads a bundle. */
    public final Part firstCar;
    /** The FirstCar adapter as the platform calls it: what passes through is kept. */
    public final Supplier firstCarSupplier;
    public final AirportDirectoryStandIn airportDirectory = new AirportDirectoryStandIn();
    public final VoucherManagerStandIn voucherManager = new VoucherManagerStandIn();
    public final DornefenServer dornefenServer;
    /** TravelTalk car hire (018_traveltalkvehicle; its Dornefen client 031_dornefen is shared), loaded as a bundle. */
    public final Part travelTalkVehicle;
    /** The TravelTalk car-hire adapter as the platform calls it: what passes through is kept. */
    public final Supplier travelTalkVehicleSupplier;
    public final AccommodationManagerStandIn accommodationManager = new AccommodationManagerStandIn();
    /** TravelTalk hotels (017_traveltalkhotels; its Dornefen client 031_dornefen is shared), loaded as a bundle. */
    public final Part travelTalkHotels;
    /** The TravelTalk hotel adapter as the platform calls it: what passes through is kept. */
    public final Supplier travelTalkHotelsSupplier;
    /** TravelTalk air (016_traveltalkairavail; its Dornefen client 031_dornefen is shared), loaded as a bundle. */
    public final Part travelTalkAir;
    /** The TravelTalk air adapter as the platform calls it: what passes through is kept. */
    public final Supplier travelTalkAirSupplier;
    private final List<Endpoint> endpoints = new ArrayList<>();

    public Host(Properties configuration) throws Exception {
        firstCarServer = new FirstCarServer().start(Integer.parseInt(configuration.getProperty("firstcar.port", "0")));
        firstCar = new Part("com.dortanex.supplier.adapter.firstcar.osgi.Component", "za.co.nordalix.availability.GetQuoteInfo");
        firstCarSupplier = new KeepingSupplier(firstCar.service(Supplier.class), persistence);
        firstCar.bind("setPersistence", persistence);
        firstCar.bind("setCredentialsManager", credentialsManager);
        firstCar.bind("setBookingCredentialManager", bookingCredentialManager);
        firstCar.bind("setVehicleHireDepots", vehicleHireDepots);
        Map<String, Object> firstCarConfiguration = new HashMap<>();
        firstCarConfiguration.put("supplier.service.url.availability", firstCarServer.url("availability"));
        firstCarConfiguration.put("supplier.service.url.booking", firstCarServer.url("booking"));
        firstCarConfiguration.put("supplier.service.url.cancellation", firstCarServer.url("cancellation"));
        firstCar.activate(firstCarConfiguration);
        // activate configures in the background, as on the platform; wait until it has.
        for (int i = 0; i < 100 && firstCar.call("getFirstCarCancellation") == null; i++) {
            Thread.sleep(100);
        }

        dornefenServer = new DornefenServer().start(Integer.parseInt(configuration.getProperty("dornefen.port", "0")));
        travelTalkVehicle = new Part("com.dortanex.supplier.adapter.traveltalkvehicle.osgi.Component");
        travelTalkVehicleSupplier = new KeepingSupplier(travelTalkVehicle.service(Supplier.class), persistence);
        travelTalkVehicle.bind("setPersistence", persistence);
        travelTalkVehicle.bind("setCredentialsManager", credentialsManager);
        travelTalkVehicle.bind("setBookingCredentialManager", bookingCredentialManager);
        travelTalkVehicle.bind("setAirportDirectory", airportDirectory);
        travelTalkVehicle.bind("setVoucherManager", voucherManager);
        travelTalkVehicle.bind("setVehicleHireDepots", vehicleHireDepots);
        Map<String, Object> travelTalkVehicleConfiguration = new HashMap<>();
        travelTalkVehicleConfiguration.put("supplier.wsdl.travelcaravail.url", dornefenServer.url("wsCarAvail") + "?wsdl");
        travelTalkVehicleConfiguration.put("supplier.wsdl.travelbuild.url", dornefenServer.url("wsTravelBuild") + "?wsdl");
        travelTalkVehicleConfiguration.put("supplier.wsdl.travelcancel.url", dornefenServer.url("wsPNRCancel") + "?wsdl");
        travelTalkVehicle.activate(travelTalkVehicleConfiguration);
        // The component has no getter for its proxies: wait until the last one (cancellation) is set.
        Field cancelProxy = travelTalkVehicle.component().getClass().getSuperclass().getDeclaredField("wsCancelSoap");
        cancelProxy.setAccessible(true);
        for (int i = 0; i < 100 && cancelProxy.get(travelTalkVehicle.component()) == null; i++) {
            Thread.sleep(100);
        }

        travelTalkHotels = new Part("com.dortanex.supplier.adapter.traveltalkhotels.osgi.Component");
        travelTalkHotelsSupplier = new KeepingSupplier(travelTalkHotels.service(Supplier.class), persistence);
        travelTalkHotels.bind("setPersistence", persistence);
        travelTalkHotels.bind("setCredentialsManager", credentialsManager);
        travelTalkHotels.bind("setBookingCredentialManager", bookingCredentialManager);
        travelTalkHotels.bind("setAccommodationManager", accommodationManager);
        Map<String, Object> travelTalkHotelsConfiguration = new HashMap<>();
        travelTalkHotelsConfiguration.put("supplier.wsdl.travelhotelavail.url", dornefenServer.url("wsHotelAvail") + "?wsdl");
        travelTalkHotelsConfiguration.put("supplier.wsdl.travelbuild.url", dornefenServer.url("wsTravelBuild") + "?wsdl");
        travelTalkHotelsConfiguration.put("supplier.wsdl.travelcancel.url", dornefenServer.url("wsPNRCancel") + "?wsdl");
        travelTalkHotelsConfiguration.put("supplier.wsdl.travelhotelinfo.url", dornefenServer.url("wsHotelInfo") + "?wsdl");
        travelTalkHotels.activate(travelTalkHotelsConfiguration);
        // The component has no getter for its proxies: wait until the last one (hotel info) is set.
        Field hotelInfoProxy = travelTalkHotels.component().getClass().getSuperclass().getDeclaredField("wsHotelInfoSoap");
        hotelInfoProxy.setAccessible(true);
        for (int i = 0; i < 100 && hotelInfoProxy.get(travelTalkHotels.component()) == null; i++) {
            Thread.sleep(100);
        }

        travelTalkAir = new Part("com.dortanex.supplier.adapter.traveltalkairavail.osgi.Component");
        travelTalkAirSupplier = new KeepingSupplier(travelTalkAir.service(Supplier.class), persistence);
        travelTalkAir.bind("setCredentialsManager", credentialsManager);
        travelTalkAir.bind("setAirportDirectory", airportDirectory);
        Map<String, Object> travelTalkAirConfiguration = new HashMap<>();
        travelTalkAirConfiguration.put("supplier.wsdl.travelairavail.url", dornefenServer.url("wsAirAvail"));
        travelTalkAirConfiguration.put("supplier.wsdl.travelairprice.url", dornefenServer.url("wsAirPrice"));
        travelTalkAir.activate(travelTalkAirConfiguration);
        // The component has no getter for its proxies: wait until the last one (price) is set.
        Field priceProxy = travelTalkAir.component().getClass().getSuperclass().getDeclaredField("wsAirPrice");
        priceProxy.setAccessible(true);
        for (int i = 0; i < 100 && priceProxy.get(travelTalkAir.component()) == null; i++) {
            Thread.sleep(100);
        }
    }

    /** Publishes each adapter's service interface under the given address; returns the endpoint addresses. */
    public List<String> publish(String address) {
        List<String> addresses = new ArrayList<>();
        String firstCarAddress = address + "firstcar";
        endpoints.add(Endpoint.publish(firstCarAddress, firstCarSupplier));
        addresses.add(firstCarAddress);
        String travelTalkVehicleAddress = address + "traveltalk-vehicle";
        endpoints.add(Endpoint.publish(travelTalkVehicleAddress, travelTalkVehicleSupplier));
        addresses.add(travelTalkVehicleAddress);
        String travelTalkHotelsAddress = address + "traveltalk-hotels";
        endpoints.add(Endpoint.publish(travelTalkHotelsAddress, travelTalkHotelsSupplier));
        addresses.add(travelTalkHotelsAddress);
        String travelTalkAirAddress = address + "traveltalk-air";
        endpoints.add(Endpoint.publish(travelTalkAirAddress, travelTalkAirSupplier));
        addresses.add(travelTalkAirAddress);
        return addresses;
    }

    public void stop() throws Exception {
        endpoints.forEach(Endpoint::stop);
        firstCar.deactivate();
        firstCarServer.stop();
        travelTalkVehicle.deactivate();
        travelTalkHotels.deactivate();
        travelTalkAir.deactivate();
        dornefenServer.stop();
    }

    public static void main(String[] args) throws Exception {
        Properties configuration = new Properties();
        try (InputStream in = new FileInputStream(args.length > 0 ? args[0] : "stubs/host.properties")) {
            configuration.load(in);
        }
        Host host = new Host(configuration);
        System.out.println("FirstCar stand-in: " + host.firstCarServer.url(""));
        System.out.println("Dornefen stand-in: " + host.dornefenServer.url(""));
        for (String endpoint : host.publish(configuration.getProperty("host.address", "http://localhost:8080/"))) {
            System.out.println("Supplier endpoint: " + endpoint + "?wsdl");
        }
        Thread.currentThread().join();
    }

    /** Calls the adapter and keeps the quotes and booking confirmations it returns. */
    @WebService(endpointInterface = "com.dortanex.transit._2008a.supplierssoap.Supplier")
    public static class KeepingSupplier implements Supplier {
        private final Supplier adapter;
        private final PersistenceStandIn persistence;

        public KeepingSupplier(Supplier adapter, PersistenceStandIn persistence) {
            this.adapter = adapter;
            this.persistence = persistence;
        }

        @Override
        public SupplierQuoteResponse provideQuote(SupplierQuoteRequest request)
                throws ConflictingInformation, InsufficientInformation, SupplierPolicyViolated, MalformedAvailabilityRequest {
            SupplierQuoteResponse response = adapter.provideQuote(request);
            for (Quote quote : response.getQuoteResponse().getQuote()) {
                persistence.store(quote);
            }
            return response;
        }

        @Override
        public SupplierBookingResponse book(SupplierBookingRequest request)
                throws InsufficientInformation, QuoteExpired, TermsAndConditionsNotAccepted {
            SupplierBookingResponse response = adapter.book(request);
            for (BookingResult result : response.getBookingResult()) {
                if (result instanceof BookingConfirmation) {
                    persistence.store((BookingConfirmation) result);
                }
            }
            return response;
        }

        @Override
        public SupplierBookingResponse modify(SupplierModifyBookingRequest request)
                throws BookingExpired, BookingNotFound, InsufficientInformation, NotAuthorised, SupplierPolicyViolated,
                TermsAndConditionsNotAccepted {
            return adapter.modify(request);
        }

        @Override
        public SupplierCancellationResponse cancel(SupplierCancellationRequest request) {
            return adapter.cancel(request);
        }

        @Override
        public SupplierPaymentResponse pay(SupplierPaymentRequest request) {
            return adapter.pay(request);
        }
    }
}
