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
import com.dortanex.itinerary.sync.service.soap.ItineraryDestination;
import com.dortanex.supplier.gds.remarks.RemarkProducer;
import com.dortanex.supplier.clickatell.adaptor.gateway.http.rio.ClickatellCallbackService;
import com.dortanex.supplier.clickatell.adaptor.rio.ClickatellAdaptorService;
import com.sun.net.httpserver.HttpServer;
import org.glassfish.jersey.jdkhttp.JdkHttpServerFactory;
import org.glassfish.jersey.server.ResourceConfig;
import stubs.clickatell.ClickatellServer;
import com.dortanex.transit._2011a.payment.processor.PayMerchantRequest;
import com.dortanex.transit._2011a.payment.processor.PayMerchantResponse;
import com.dortanex.transit._2011a.payment.processor.ReleaseFundsRequest;
import com.dortanex.transit._2011a.payment.processor.ReleaseFundsResponse;
import com.dortanex.transit._2011a.payment.processor.ReserveFundsRequest;
import com.dortanex.transit._2011a.payment.processor.ReserveFundsResponse;
import com.dortanex.transit._2011a.payment.processor.ValidatePaymentMechanismRequest;
import com.dortanex.transit._2011a.payment.processor.ValidatePaymentMechanismResponse;
import com.dortanex.transit._2011a.payment.processor.servicesoap.FundsLocked;
import com.dortanex.transit._2011a.payment.processor.servicesoap.InsufficientFunds;
import com.dortanex.transit._2011a.payment.processor.servicesoap.InvalidPaymentMechanism;
import com.dortanex.transit._2011a.payment.processor.servicesoap.NoSuchFundsReservation;
import com.dortanex.transit._2011a.payment.processor.servicesoap.PaymentProcessor;
import com.dortanex.transit._2011a.payment.processor.servicesoap.UnknownMerchant;
import stubs.drataza.DrataZaServer;
import stubs.dornefen.DornefenServer;
import stubs.firstcar.FirstCarServer;
import stubs.ota.OtaHotelServer;
import stubs.platform.AccommodationManagerStandIn;
import stubs.platform.AirportDirectoryStandIn;
import stubs.iveri.IVeriServer;
import stubs.hconnect.HConnectServer;
import stubs.nightsbridge.NightsbridgeServer;
import stubs.bookingcenter.BookingCenterServer;
import stubs.norrito.NorritoServer;
import stubs.platform.IdentifierMappingStandIn;
import stubs.platform.AccommodationManagerStandIn;
import stubs.platform.BookingCredentialManagerStandIn;
import stubs.platform.CredentialsManagerStandIn;
import stubs.platform.DirectoryStandIn;
import stubs.platform.EmailSenderStandIn;
import stubs.platform.PersistenceStandIn;
import stubs.platform.ShortMessageServiceStandIn;
import stubs.platform.SupplierPriceCatalogueStandIn;
import stubs.platform.VehicleHireDepotsStandIn;
import stubs.rci.RCIServer;
import stubs.space.InMemoryJavaSpace;
import stubs.space.PublishLaterScheduler;
import stubs.platform.VoucherManagerStandIn;
import stubs.zalvedor.ZalvedorServer;

import javax.jws.WebService;
import javax.net.ssl.HttpsURLConnection;
import javax.xml.ws.Endpoint;
import java.io.File;
import java.io.FileInputStream;
import java.io.InputStream;
import java.lang.reflect.Field;
import java.net.URI;
import java.util.ArrayList;
import java.util.Collections;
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
    public final OtaHotelServer proteaServer;
    /** Protea (014_protea with its own client), loaded as the platform loads a bundle. */
    public final Part protea;
    public final Supplier proteaSupplier;
    public final OtaHotelServer galroLixServer;
    /** Galrolix (010_galrolix), loaded as the platform loads a bundle. */
    public final Part galroLix;
    public final Supplier galroLixSupplier;
    public final OtaHotelServer selbeZaServer;
    /** Selbeza (015_selbeza with its client 029_soap), loaded as the platform loads a bundle. */
    public final Part selbeZa;
    public final Supplier selbeZaSupplier;
    public final VoucherManagerStandIn voucherManager = new VoucherManagerStandIn();
    public final ZalvedorServer zalvedorServer;
    /** Zalvedor (019_zalvedor with its client 003_com), loaded as the platform loads a bundle. */
    public final Part zalvedor;
    /** The Zalvedor adapter as the platform calls it: what passes through is kept. */
    public final Supplier zalvedorSupplier;
    public final AccommodationManagerStandIn accommodationManager = new AccommodationManagerStandIn();
    public final HConnectServer hConnectServer;
    /** HConnect (012_hconnect, its Gson beans included), loaded as the platform loads a bundle. */
    public final Part hConnect;
    /** The HConnect adapter as the platform calls it: what passes through is kept. */
    public final Supplier hConnectSupplier;
    /** The billback itinerary destination (022_adaptor), as the platform's itinerary sync calls it. */
    public final ItineraryDestination billback;
    /** The GDS remark producer (024_remarks), the platform service that GDS adapters bind. */
    public final RemarkProducer remarkProducer;
    public final SupplierPriceCatalogueStandIn priceCatalogue = new SupplierPriceCatalogueStandIn();
    /** The space that the SMS adaptor (023_adaptor) takes its requests from and writes its answers to. */
    public final InMemoryJavaSpace space = new InMemoryJavaSpace();
    public final PublishLaterScheduler scheduler = new PublishLaterScheduler(space);
    public final ClickatellAdaptorService sms = new ClickatellAdaptorService();
    /** Where Clickatell calls back: ClickatellCallbackService, published with Jersey. */
    public final String smsCallbackAddress;
    private final HttpServer smsCallbackServer;
    public final ClickatellServer clickatellServer;
    public final IVeriServer iveriServer;
    /** The iVeri payment processor (013_iveri), loaded as the platform loads a bundle. */
    public final Part iveri;
    /** The iVeri payment processor as the platform calls it; handed to parts that bind a PaymentProcessor. */
    public final PaymentProcessor iveriPaymentProcessor;
    public final BookingCenterServer bookingCenterServer;
    public final EmailSenderStandIn emailSender;
    public final ShortMessageServiceStandIn shortMessageService = new ShortMessageServiceStandIn();
    public final DirectoryStandIn directory = new DirectoryStandIn();
    /** BookingCenter (005_dortanex, its OTA client included), loaded as the platform loads a bundle. */
    public final Part bookingCenter;
    /** The BookingCenter adapter as the platform calls it: what passes through is kept. */
    public final Supplier bookingCenterSupplier;
    public final RCIServer rciServer;
    /** RCI (021_rci, which holds its client za.co.cyvenor too), loaded as the platform loads a bundle. */
    public final Part rci;
    /** The RCI adapter as the platform calls it: what passes through is kept. */
    public final Supplier rciSupplier;
    public final NightsbridgeServer nightsbridgeServer;
    /** Nightsbridge (020_nightsbridge), loaded as the platform loads a bundle. */
    public final Part nightsbridge;
    /** The Nightsbridge adaptor as the platform calls it: what passes through is kept. */
    public final Supplier nightsbridgeSupplier;
    public final DrataZaServer drataZaServer;
    /** Drataza (007_drataza with its client 001_za), loaded as the platform loads a bundle. */
    public final Part drataZa;
    /** The Drataza adapter as the platform calls it: what passes through is kept. */
    public final Supplier drataZaSupplier;
    public final AirportDirectoryStandIn airportDirectory = new AirportDirectoryStandIn();
    public final DornefenServer dornefenServer;
    /** TravelTalk car hire (018_traveltalkvehicle; its Dornefen client 031_dornefen is shared), loaded as a bundle. */
    public final Part travelTalkVehicle;
    /** The TravelTalk car-hire adapter as the platform calls it: what passes through is kept. */
    public final Supplier travelTalkVehicleSupplier;
    /** TravelTalk hotels (017_traveltalkhotels; its Dornefen client 031_dornefen is shared), loaded as a bundle. */
    public final Part travelTalkHotels;
    /** The TravelTalk hotel adapter as the platform calls it: what passes through is kept. */
    public final Supplier travelTalkHotelsSupplier;
    /** TravelTalk air (016_traveltalkairavail; its Dornefen client 031_dornefen is shared), loaded as a bundle. */
    public final Part travelTalkAir;
    /** The TravelTalk air adapter as the platform calls it: what passes through is kept. */
    public final Supplier travelTalkAirSupplier;
    public final IdentifierMappingStandIn identifierMapping = new IdentifierMappingStandIn();
    public final NorritoServer norritoServer;
    /** Norrito (006_dortanex with its client 027_norrito), loaded as the platform loads a bundle. */
    public final Part norrito;
    /** The Norrito adaptor as the platform calls it: what passes through is kept. */
    public final Supplier norritoSupplier;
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

        zalvedorServer = new ZalvedorServer().start(Integer.parseInt(configuration.getProperty("zalvedor.port", "0")));
        zalvedor = new Part("com.dortanex.supplier.adapter.zalvedor.osgi.Component", "org.tempuri.APIService");
        zalvedorSupplier = new KeepingSupplier(zalvedor.service(Supplier.class), persistence);
        zalvedor.bind("setPersistence", persistence);
        zalvedor.bind("setCredentialsManager", credentialsManager);
        zalvedor.bind("setBookingCredentialManager", bookingCredentialManager);
        zalvedor.bind("setVoucherManager", voucherManager);
        zalvedor.bind("setVehicleHireDepots", vehicleHireDepots);
        Map<String, Object> zalvedorConfiguration = new HashMap<>();
        zalvedorConfiguration.put("supplier.wsdl.url", zalvedorServer.url() + "?wsdl");
        zalvedor.activate(zalvedorConfiguration);
        for (int i = 0; i < 100 && zalvedor.call("getZalvedor") == null; i++) {
            Thread.sleep(100);
        }

        hConnectServer = new HConnectServer().start(Integer.parseInt(configuration.getProperty("hconnect.port", "0")));
        hConnect = new Part("com.dortanex.supplier.adapter.hconnect.osgi.Component");
        hConnectSupplier = new KeepingSupplier(hConnect.service(Supplier.class), persistence);
        hConnect.bind("setPersistence", persistence);
        hConnect.bind("setCredentialsManager", credentialsManager);
        hConnect.bind("setBookingCredentialManager", bookingCredentialManager);
        hConnect.bind("setAccommodationManager", accommodationManager);
        Map<String, Object> hConnectConfiguration = new HashMap<>();
        hConnectConfiguration.put("supplier.service.json", hConnectServer.url());
        hConnect.activate(hConnectConfiguration);
        for (int i = 0; i < 100 && hConnect.call("gethConnectInterface") == null; i++) {
            Thread.sleep(100);
        }

        billback = new Part("com.dortanex.supplier.billback.adaptor.BillbackAdaptorImpl").service(ItineraryDestination.class);
        Part remarks = new Part("com.dortanex.supplier.gds.impl.remarks.osgi.Component");
        remarks.activate(Collections.emptyMap());
        remarkProducer = remarks.service(RemarkProducer.class);

        ClickatellCallbackService callback = new ClickatellCallbackService();
        callback.setSpace(space);
        smsCallbackServer = JdkHttpServerFactory.createHttpServer(
                URI.create("http://localhost:" + configuration.getProperty("sms.callback.port", "0") + "/"), new ResourceConfig().register(callback));
        smsCallbackAddress = "http://localhost:" + smsCallbackServer.getAddress().getPort() + "/callback";
        clickatellServer = new ClickatellServer(smsCallbackAddress).start(Integer.parseInt(configuration.getProperty("clickatell.port", "0")));
        Properties smsParameters = new Properties();
        try (InputStream in = Host.class.getResourceAsStream("/sms/parameters.properties")) {
            smsParameters.load(in);
        }
        Map<String, String> parameters = new HashMap<>();
        for (String name : smsParameters.stringPropertyNames()) {
            parameters.put(name, configuration.getProperty("sms." + name, smsParameters.getProperty(name)));
        }
        parameters.put("baseUrl", clickatellServer.url());
        sms.setSpace(space);
        sms.setParameters(parameters);
        sms.start();
        iveriServer = new IVeriServer().start(Integer.parseInt(configuration.getProperty("iveri.port", "0")));
        iveri = new Part("com.dortanex.supplier.adapter.iveri.osgi.Component");
        iveriPaymentProcessor = new PublishedPaymentProcessor(iveri.service(PaymentProcessor.class));
        Map<String, Object> iveriConfiguration = new HashMap<>();
        iveriConfiguration.put("supplier.wsdl.url", iveriServer.url() + "?wsdl");
        iveri.activate(iveriConfiguration);
        for (int i = 0; i < 100 && iveri.call("getIveri") == null; i++) {
            Thread.sleep(100);
        }

        bookingCenterServer = new BookingCenterServer().start(Integer.parseInt(configuration.getProperty("bookingcenter.port", "0")));
        emailSender = new EmailSenderStandIn().start(Integer.parseInt(configuration.getProperty("email.port", "0")));
        bookingCenter = new Part("com.dortanex.supplier.adapter.bookingcenter.osgi.Component");
        bookingCenterSupplier = new KeepingSupplier(bookingCenter.service(Supplier.class), persistence);
        bookingCenter.bind("setPersistence", persistence);
        bookingCenter.bind("setCredentialsManager", credentialsManager);
        bookingCenter.bind("setBookingCredentialManager", bookingCredentialManager);
        bookingCenter.bind("setAccommodationManager", accommodationManager);
        bookingCenter.bind("setPaymentProcessor", iveriPaymentProcessor);
        bookingCenter.bind("setShortMessageService", shortMessageService);
        bookingCenter.bind("setServiceProviderDirectory", directory);
        bookingCenter.bind("setCorporateClientDirectory", directory);
        Map<String, Object> bookingCenterConfiguration = new HashMap<>();
        bookingCenterConfiguration.put("supplier.availability.wsdl.url", bookingCenterServer.url("hotelavail?wsdl"));
        bookingCenterConfiguration.put("supplier.booking.wsdl.url", bookingCenterServer.url("hotelres?wsdl"));
        bookingCenterConfiguration.put("supplier.cancellation.url", bookingCenterServer.url("cancel_booking.php?"));
        bookingCenterConfiguration.put("dortanex.corporate.email.wsdl", emailSender.url() + "?wsdl");
        bookingCenterConfiguration.put("baseUrlForCommunicationConfirmation", configuration.getProperty("host.address", "http://localhost:8080/"));
        bookingCenter.activate(bookingCenterConfiguration);
        for (int i = 0; i < 100 && bookingCenter.call("getBaseUrlForCommunicationConfirmation") == null; i++) {
            Thread.sleep(100);
        }

        rciServer = new RCIServer().start(Integer.parseInt(configuration.getProperty("rci.port", "0")));
        rci = new Part("com.dortanex.supplier.adaptor.rci.osgi.Component");
        rciSupplier = new KeepingSupplier(rci.service(Supplier.class), persistence);
        rci.bind("setPersistence", persistence);
        rci.bind("setCredentialsManager", credentialsManager);
        rci.bind("setBookingCredentialManager", bookingCredentialManager);
        rci.bind("setAccommodationManager", accommodationManager);
        Map<String, Object> rciConfiguration = new HashMap<>();
        rciConfiguration.put("supplier.service.url", rciServer.url() + "?wsdl");
        rci.activate(rciConfiguration);
        // The adapter has no getter for its proxy: wait until setupEndpoint has set the field.
        Field rciProxy = rci.component().getClass().getSuperclass().getDeclaredField("rci");
        rciProxy.setAccessible(true);
        for (int i = 0; i < 100 && rciProxy.get(rci.component()) == null; i++) {
            Thread.sleep(100);
        }

        nightsbridgeServer = new NightsbridgeServer().start(Integer.parseInt(configuration.getProperty("nightsbridge.port", "0")));
        nightsbridge = new Part("com.dortanex.supplier.adaptor.nightsbridge.osgi.Component");
        nightsbridgeSupplier = new KeepingSupplier(nightsbridge.service(Supplier.class), persistence);
        nightsbridge.bind("setPersistence", persistence);
        nightsbridge.bind("setCredentialsManager", credentialsManager);
        nightsbridge.bind("setBookingCredentialManager", bookingCredentialManager);
        nightsbridge.bind("setAccommodationManager", accommodationManager);
        Map<String, Object> nightsbridgeConfiguration = new HashMap<>();
        nightsbridgeConfiguration.put("supplier.service.json", nightsbridgeServer.url());
        nightsbridgeConfiguration.put("max.concurrent.supplier.connections", "4");
        nightsbridge.activate(nightsbridgeConfiguration);
        for (int i = 0; i < 100 && nightsbridge.call("getExecutorService") == null; i++) {
            Thread.sleep(100);
        }

        drataZaServer = new DrataZaServer().start(Integer.parseInt(configuration.getProperty("drataza.port", "0")));
        // Drataza is spoken to over HTTPS: trust the stand-in's key for localhost.
        HttpsURLConnection.setDefaultSSLSocketFactory(drataZaServer.sslContext().getSocketFactory());
        drataZa = new Part("com.dortanex.supplier.adapter.drataza.osgi.Component", "za.co.drataza.DrataZa");
        drataZaSupplier = new KeepingSupplier(drataZa.service(Supplier.class), persistence);
        drataZa.bind("setPersistence", persistence);
        drataZa.bind("setCredentialsManager", credentialsManager);
        drataZa.bind("setBookingCredentialManager", bookingCredentialManager);
        Map<String, Object> drataZaConfiguration = new HashMap<>();
        drataZaConfiguration.put("supplier.service.json", drataZaServer.url());
        drataZaConfiguration.put("max.concurrent.supplier.connections", "10");
        drataZa.activate(drataZaConfiguration);
        for (int i = 0; i < 100 && drataZa.call("getLocationMapper") == null; i++) {
            Thread.sleep(100);
        }

        proteaServer = new OtaHotelServer("/protea/protea.properties", "PR").start(Integer.parseInt(configuration.getProperty("protea.port", "0")));
        protea = new Part("com.dortanex.supplier.adapter.protea.osgi.Component");
        proteaSupplier = new KeepingSupplier(protea.service(Supplier.class), persistence);
        protea.bind("setPersistence", persistence);
        protea.bind("setCredentialsManager", credentialsManager);
        protea.bind("setBookingCredentialManager", bookingCredentialManager);
        protea.bind("setAccommodationManager", accommodationManager);
        Map<String, Object> proteaConfiguration = new HashMap<>();
        proteaConfiguration.put("supplier.service.url", proteaServer.url());
        proteaConfiguration.put("hotel.info.cache.refresh.period", "1440");
        protea.activate(proteaConfiguration);
        waitForHotelInfo(protea, proteaServer);

        galroLixServer = new OtaHotelServer("/galrolix/galrolix.properties", "GX").start(Integer.parseInt(configuration.getProperty("galrolix.port", "0")));
        galroLix = new Part("com.dortanex.supplier.adapter.galrolix.osgi.Component");
        galroLixSupplier = new KeepingSupplier(galroLix.service(Supplier.class), persistence);
        galroLix.bind("setPersistence", persistence);
        galroLix.bind("setCredentialsManager", credentialsManager);
        galroLix.bind("setBookingCredentialManager", bookingCredentialManager);
        galroLix.bind("setAccommodationManager", accommodationManager);
        Map<String, Object> galroLixConfiguration = new HashMap<>();
        galroLixConfiguration.put("supplier.service.url", galroLixServer.url());
        galroLixConfiguration.put("hotel.info.cache.refresh.period", "1440");
        galroLix.activate(galroLixConfiguration);
        waitForHotelInfo(galroLix, galroLixServer);

        selbeZaServer = new OtaHotelServer("/selbeza/selbeza.properties", "SZ").start(Integer.parseInt(configuration.getProperty("selbeza.port", "0")));
        selbeZa = new Part("com.dortanex.supplier.adapter.selbeza.osgi.Component", "za.co.selbeza.soap.SelbeZa");
        selbeZaSupplier = new KeepingSupplier(selbeZa.service(Supplier.class), persistence);
        selbeZa.bind("setPersistence", persistence);
        selbeZa.bind("setCredentialsManager", credentialsManager);
        selbeZa.bind("setBookingCredentialManager", bookingCredentialManager);
        selbeZa.bind("setAccommodationManager", accommodationManager);
        Map<String, Object> selbeZaConfiguration = new HashMap<>();
        selbeZaConfiguration.put("supplier.service.url", selbeZaServer.url());
        selbeZaConfiguration.put("hotel.info.cache.refresh.period", "1440");
        selbeZa.activate(selbeZaConfiguration);
        waitForHotelInfo(selbeZa, selbeZaServer);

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

        norritoServer = new NorritoServer().start(Integer.parseInt(configuration.getProperty("norrito.port", "0")));
        norrito = new Part("com.dortanex.supplier.adaptor.norrito.uapi.osgi.Component", "com.norrito.schema.universal_v30_0.UniversalRecord");
        norritoSupplier = new KeepingSupplier(norrito.service(Supplier.class), persistence);
        norrito.bind("setPersistence", persistence);
        norrito.bind("setCredentialsManager", credentialsManager);
        norrito.bind("setAirportDirectory", airportDirectory);
        norrito.bind("setAccommodationManager", accommodationManager);
        norrito.bind("addIdentifierMapping", identifierMapping);
        norrito.bind("setVehicleHireDepots", vehicleHireDepots);
        norrito.bind("setVoucherManager", voucherManager);
        Map<String, Object> norritoConfiguration = new HashMap<>();
        norritoConfiguration.put("supplier.service.soap", norritoServer.url());
        norritoConfiguration.put("supplier.locator.delay", Long.valueOf(configuration.getProperty("norrito.locator.delay", "100")));
        norritoConfiguration.put("supplier.locator.retry.attempts", Integer.valueOf(configuration.getProperty("norrito.locator.retry.attempts", "3")));
        norritoConfiguration.put("availability.timeout", "30000");
        norrito.activate(norritoConfiguration);
    }

    /** Waits until the part's hotel info provider (loaded in the background) lists one of the stand-in's hotels. */
    private static void waitForHotelInfo(Part part, OtaHotelServer server) throws Exception {
        for (int i = 0; i < 100; i++) {
            Object provider = part.call("getHotelDescriptiveInfoProvider");
            if (provider != null) {
                for (String hotel : server.hotelCodes()) {
                    if ((Boolean) provider.getClass().getMethod("isEstablishmentListed", String.class).invoke(provider, hotel)) {
                        return;
                    }
                }
            }
            Thread.sleep(100);
        }
    }

    /** Publishes each adapter's service interface under the given address; returns the endpoint addresses. */
    public List<String> publish(String address) {
        List<String> addresses = new ArrayList<>();
        String firstCarAddress = address + "firstcar";
        endpoints.add(Endpoint.publish(firstCarAddress, firstCarSupplier));
        addresses.add(firstCarAddress);
        String proteaAddress = address + "protea";
        endpoints.add(Endpoint.publish(proteaAddress, proteaSupplier));
        addresses.add(proteaAddress);
        String galroLixAddress = address + "galrolix";
        endpoints.add(Endpoint.publish(galroLixAddress, galroLixSupplier));
        addresses.add(galroLixAddress);
        String selbeZaAddress = address + "selbeza";
        endpoints.add(Endpoint.publish(selbeZaAddress, selbeZaSupplier));
        addresses.add(selbeZaAddress);
        String zalvedorAddress = address + "zalvedor";
        endpoints.add(Endpoint.publish(zalvedorAddress, zalvedorSupplier));
        addresses.add(zalvedorAddress);
        String hConnectAddress = address + "hconnect";
        endpoints.add(Endpoint.publish(hConnectAddress, hConnectSupplier));
        addresses.add(hConnectAddress);
        String billbackAddress = address + "billback";
        endpoints.add(Endpoint.publish(billbackAddress, new ItineraryDestinationEndpoint(billback)));
        addresses.add(billbackAddress);
        String priceCatalogueAddress = address + "pricecatalogue";
        endpoints.add(Endpoint.publish(priceCatalogueAddress, priceCatalogue));
        addresses.add(priceCatalogueAddress);
        String iveriAddress = address + "iveri";
        endpoints.add(Endpoint.publish(iveriAddress, iveriPaymentProcessor));
        addresses.add(iveriAddress);
        String bookingCenterAddress = address + "bookingcenter";
        endpoints.add(Endpoint.publish(bookingCenterAddress, bookingCenterSupplier));
        addresses.add(bookingCenterAddress);
        String rciAddress = address + "rci";
        endpoints.add(Endpoint.publish(rciAddress, rciSupplier));
        addresses.add(rciAddress);
        String nightsbridgeAddress = address + "nightsbridge";
        endpoints.add(Endpoint.publish(nightsbridgeAddress, nightsbridgeSupplier));
        addresses.add(nightsbridgeAddress);
        String drataZaAddress = address + "drataza";
        endpoints.add(Endpoint.publish(drataZaAddress, drataZaSupplier));
        addresses.add(drataZaAddress);
        String travelTalkVehicleAddress = address + "traveltalk-vehicle";
        endpoints.add(Endpoint.publish(travelTalkVehicleAddress, travelTalkVehicleSupplier));
        addresses.add(travelTalkVehicleAddress);
        String travelTalkHotelsAddress = address + "traveltalk-hotels";
        endpoints.add(Endpoint.publish(travelTalkHotelsAddress, travelTalkHotelsSupplier));
        addresses.add(travelTalkHotelsAddress);
        String travelTalkAirAddress = address + "traveltalk-air";
        endpoints.add(Endpoint.publish(travelTalkAirAddress, travelTalkAirSupplier));
        addresses.add(travelTalkAirAddress);
        String norritoAddress = address + "norrito";
        endpoints.add(Endpoint.publish(norritoAddress, norritoSupplier));
        addresses.add(norritoAddress);
        return addresses;
    }

    public void stop() throws Exception {
        endpoints.forEach(Endpoint::stop);
        firstCar.deactivate();
        firstCarServer.stop();
        protea.deactivate();
        proteaServer.stop();
        galroLix.deactivate();
        galroLixServer.stop();
        selbeZa.deactivate();
        selbeZaServer.stop();
        sms.stop();
        scheduler.stop();
        smsCallbackServer.stop(0);
        clickatellServer.stop();
        zalvedor.deactivate();
        zalvedorServer.stop();
        iveri.deactivate();
        iveriServer.stop();
        hConnect.deactivate();
        hConnectServer.stop();
        bookingCenter.deactivate();
        bookingCenterServer.stop();
        emailSender.stop();
        rci.deactivate();
        rciServer.stop();
        nightsbridge.deactivate();
        nightsbridgeServer.stop();
        drataZa.deactivate();
        drataZaServer.stop();
        travelTalkVehicle.deactivate();
        travelTalkHotels.deactivate();
        travelTalkAir.deactivate();
        dornefenServer.stop();
        norrito.deactivate();
        norritoServer.stop();
    }

    public static void main(String[] args) throws Exception {
        String configurationFile = args.length > 0 ? args[0] : "stubs/host.properties";
        Properties configuration = new Properties();
        try (InputStream in = new FileInputStream(configurationFile)) {
            configuration.load(in);
        }
        // PostgreSQL, where the SMS adaptor keeps its reply id reservations: postgres.sh beside the configuration.
        String postgres = new File(configurationFile).getAbsoluteFile().getParent() + "/postgres.sh";
        if (new ProcessBuilder("bash", postgres).inheritIO().start().waitFor() != 0) {
            throw new IllegalStateException("PostgreSQL did not start (" + postgres + ")");
        }
        Host host = new Host(configuration);
        System.out.println("FirstCar stand-in: " + host.firstCarServer.url(""));
        System.out.println("Protea stand-in: " + host.proteaServer.url());
        System.out.println("Galrolix stand-in: " + host.galroLixServer.url());
        System.out.println("Selbeza stand-in: " + host.selbeZaServer.url());
        System.out.println("Clickatell stand-in: " + host.clickatellServer.url());
        System.out.println("SMS callback (Clickatell calls it): " + host.smsCallbackAddress);
        System.out.println("Zalvedor stand-in: " + host.zalvedorServer.url() + "?wsdl");
        System.out.println("iVeri stand-in: " + host.iveriServer.url() + "?wsdl");
        System.out.println("HConnect stand-in: " + host.hConnectServer.url() + "/");
        System.out.println("BookingCenter stand-in: " + host.bookingCenterServer.url("") + " (hotelavail, hotelres, cancel_booking.php)");
        System.out.println("E-mail sender stand-in: " + host.emailSender.url() + "?wsdl");
        System.out.println("RCI stand-in: " + host.rciServer.url() + "?wsdl");
        System.out.println("Nightsbridge stand-in: " + host.nightsbridgeServer.url());
        System.out.println("Dornefen stand-in: " + host.dornefenServer.url(""));
        System.out.println("Drataza stand-in: " + host.drataZaServer.url());
        System.out.println("Norrito stand-in: " + host.norritoServer.url() + "{UniversalRecordService,AirService,HotelService,VehicleService}");
        for (String endpoint : host.publish(configuration.getProperty("host.address", "http://localhost:8080/"))) {
            System.out.println("Endpoint: " + endpoint + "?wsdl");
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

    /** Publishes a payment processor under its own service interface; the component's annotation is not inherited. */
    @WebService(endpointInterface = "com.dortanex.transit._2011a.payment.processor.servicesoap.PaymentProcessor")
    public static class PublishedPaymentProcessor implements PaymentProcessor {
        private final PaymentProcessor processor;

        public PublishedPaymentProcessor(PaymentProcessor processor) {
            this.processor = processor;
        }

        @Override
        public ValidatePaymentMechanismResponse validatePaymentMechanism(ValidatePaymentMechanismRequest request) {
            return processor.validatePaymentMechanism(request);
        }

        @Override
        public ReserveFundsResponse reserveFunds(ReserveFundsRequest request)
                throws InsufficientFunds, InvalidPaymentMechanism, UnknownMerchant {
            return processor.reserveFunds(request);
        }

        @Override
        public PayMerchantResponse payMerchant(PayMerchantRequest request)
                throws InsufficientFunds, InvalidPaymentMechanism, UnknownMerchant {
            return processor.payMerchant(request);
        }

        @Override
        public ReleaseFundsResponse releaseFunds(ReleaseFundsRequest request) throws FundsLocked, NoSuchFundsReservation {
            return processor.releaseFunds(request);
        }
    }
}
