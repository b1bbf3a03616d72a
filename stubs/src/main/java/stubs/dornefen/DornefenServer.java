/*
 * STAND-IN: a small working replacement for Dornefen's car-hire, hotel and air web services
 * (wsCarAvail_v03, wsHotelAvail_v03, wsHotelInfo, wsTravelBuild_v04, wsPNRCancel, wsAirAvail,
 * wsAirPrice), which cannot be had here. The SOAP services implement the generated port interfaces
 * of com.dornefen.*, published with javax.xml.ws.Endpoint (WSDL at ?wsdl); the air services take
 * the SOAP 1.1 envelopes over plain HTTP that the air adapter's proxies post (the price message's
 * content compressed, with a TripXML header). It answers from the vendors, depots and fleets, the
 * hotels and their rate plans, and the timetable and fares in dornefen/dornefen.properties, and
 * keeps the reservations it makes.
 */
package stubs.dornefen;

import com.dortanex.xml.utilities.NodeUtility;
import com.dortanex.xml.ws.confabulation.Direction;
import com.dortanex.xml.ws.confabulation.chains.HandlerChainInputStream;
import com.dortanex.xml.ws.confabulation.chains.HandlerChainOutputStream;
import com.dortanex.xml.ws.confabulation.handlers.encoding.CompressContent;
import com.dortanex.xml.ws.confabulation.handlers.encoding.DecompressContent;
import com.dortanex.xml.ws.confabulation.handlers.encoding.UnwrapSoapEnvelope;
import com.dortanex.xml.ws.confabulation.handlers.encoding.WrapInSoapEnvelope;
import com.dortanex.xpath.xbobpath.XBobPathBuilder;
import com.dornefen.wsairavail.BookingClassAvail;
import com.dornefen.wsairavail.FlightSegment;
import com.dornefen.wsairavail.OTAAirAvailRQ;
import com.dornefen.wsairavail.OTAAirAvailRS;
import com.dornefen.wsairavail.OriginDestinationOption;
import com.dornefen.wsairavail.OriginDestinationOptions;
import com.dornefen.wsairavail.WmAirAvail;
import com.dornefen.wsairavail.WmAirAvailResponse;
import com.dornefen.wsairprice.AirItineraryPricingInfo;
import com.dornefen.wsairprice.ArrayOfFareInfo;
import com.dornefen.wsairprice.BaseFare;
import com.dornefen.wsairprice.FareInfo;
import com.dornefen.wsairprice.ItinTotalFare;
import com.dornefen.wsairprice.OTAAirPriceRQ;
import com.dornefen.wsairprice.OTAAirPriceRS;
import com.dornefen.wsairprice.PassengerTypeQuantity;
import com.dornefen.wsairprice.PricedItineraries;
import com.dornefen.wsairprice.PricedItinerary;
import com.dornefen.wsairprice.PricingSource;
import com.dornefen.wsairprice.Tax;
import com.dornefen.wsairprice.Taxes;
import com.dornefen.wsairprice.TotalFare;
import com.dornefen.wsairprice.WmAirPrice;
import com.dornefen.wsairprice.WmAirPriceResponse;
import com.dornefen.wscaravail.OTAVehAvailRateRQ;
import com.dornefen.wscaravail.OTAVehAvailRateRS;
import com.dornefen.wscaravail.RateQualifier;
import com.dornefen.wscaravail.RentalRate;
import com.dornefen.wscaravail.TotalCharge;
import com.dornefen.wscaravail.VehAvail;
import com.dornefen.wscaravail.VehAvailCore;
import com.dornefen.wscaravail.VehAvailCoreStatus;
import com.dornefen.wscaravail.VehAvailRSCore;
import com.dornefen.wscaravail.VehAvails;
import com.dornefen.wscaravail.VehClass;
import com.dornefen.wscaravail.VehMakeModel;
import com.dornefen.wscaravail.VehRentalCore;
import com.dornefen.wscaravail.VehType;
import com.dornefen.wscaravail.VehVendorAvail;
import com.dornefen.wscaravail.VehVendorAvails;
import com.dornefen.wscaravail.Vehicle;
import com.dornefen.wscaravail.VehicleTransmissionType;
import com.dornefen.wscaravail.Vendor;
import com.dornefen.wscaravail.VendorPref;
import com.dornefen.wscaravail.WsCarAvailV03Soap;
import com.dornefen.wshotelavail.AdditionalDetail;
import com.dornefen.wshotelavail.AdditionalDetails;
import com.dornefen.wshotelavail.AvailRequestSegment;
import com.dornefen.wshotelavail.BasicPropertyInfo;
import com.dornefen.wshotelavail.Discount;
import com.dornefen.wshotelavail.DiscountReason;
import com.dornefen.wshotelavail.Errors;
import com.dornefen.wshotelavail.HotelRef;
import com.dornefen.wshotelavail.OTAHotelAvailRQ;
import com.dornefen.wshotelavail.OTAHotelAvailRS;
import com.dornefen.wshotelavail.RatePlan;
import com.dornefen.wshotelavail.RatePlanDescription;
import com.dornefen.wshotelavail.RatePlans;
import com.dornefen.wshotelavail.RestrictionStatus;
import com.dornefen.wshotelavail.RestrictionStatusStatus;
import com.dornefen.wshotelavail.RoomStay;
import com.dornefen.wshotelavail.RoomStays;
import com.dornefen.wshotelavail.Text;
import com.dornefen.wshotelavail.TimeSpan;
import com.dornefen.wshotelavail.Total;
import com.dornefen.wshotelavail.WsHotelAvailV03Soap;
import com.dornefen.wshotelinfo.WsHotelInfoSoap;
import com.dornefen.wspnrcancel.OTACancelRQ;
import com.dornefen.wspnrcancel.OTACancelRS;
import com.dornefen.wspnrcancel.UniqueID;
import com.dornefen.wspnrcancel.WsPNRCancelSoap;
import com.dornefen.wstravelbuild.ConfID;
import com.dornefen.wstravelbuild.Item;
import com.dornefen.wstravelbuild.ItineraryInfo;
import com.dornefen.wstravelbuild.ItineraryRef;
import com.dornefen.wstravelbuild.OTATravelItineraryRQ;
import com.dornefen.wstravelbuild.OTATravelItineraryRS;
import com.dornefen.wstravelbuild.RentalPaymentPref;
import com.dornefen.wstravelbuild.ReservationItems;
import com.dornefen.wstravelbuild.TravelItinerary;
import com.dornefen.wstravelbuild.VehResRQCore;
import com.dornefen.wstravelbuild.WsTravelBuildV04Soap;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import javax.jws.WebService;
import javax.xml.bind.JAXBContext;
import javax.xml.datatype.XMLGregorianCalendar;
import javax.xml.ws.Endpoint;
import javax.xml.ws.handler.Handler;
import java.io.ByteArrayInputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.math.BigDecimal;
import java.net.InetSocketAddress;
import java.time.LocalDate;
import java.time.temporal.ChronoUnit;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.Properties;
import java.util.TreeSet;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.function.Function;

public class DornefenServer {

    /** A car or hotel reservation made through the travel build service. */
    public static class Reservation {
        public final String reference;
        public final String confirmation;
        /** The car's vendor code or the hotel code. */
        public final String provider;
        /** The car type or the hotel rate's booking code. */
        public final String product;
        public final String surname;
        /** The voucher a car is paid with, or null when it is billed direct. */
        public final String voucher;
        public volatile boolean cancelled;

        Reservation(String reference, String confirmation, String provider, String product, String surname, String voucher) {
            this.reference = reference;
            this.confirmation = confirmation;
            this.provider = provider;
            this.product = product;
            this.surname = surname;
            this.voucher = voucher;
        }
    }

    private final Properties data = new Properties();
    private final Map<String, Reservation> reservations = new ConcurrentHashMap<>();
    private final List<Object> received = Collections.synchronizedList(new ArrayList<>());
    private final AtomicInteger nextReservation = new AtomicInteger(500001);
    private final List<Endpoint> endpoints = new ArrayList<>();
    private HttpServer server;

    public DornefenServer() throws Exception {
        try (InputStream in = DornefenServer.class.getResourceAsStream("/dornefen/dornefen.properties")) {
            data.load(in);
        }
    }

    /** Starts on localhost at the given port (0: any free port). */
    public DornefenServer start(int port) throws Exception {
        server = HttpServer.create(new InetSocketAddress("localhost", port), 0);
        publish("wsCarAvail", new CarAvail());
        publish("wsHotelAvail", new HotelAvail());
        publish("wsHotelInfo", new HotelInfo());
        publish("wsTravelBuild", new TravelBuild());
        publish("wsPNRCancel", new PNRCancel());
        serveAir("wsAirAvail", com.dornefen.wsairavail.ObjectFactory.class, false, request -> airAvail((WmAirAvail) request));
        serveAir("wsAirPrice", com.dornefen.wsairprice.ObjectFactory.class, true, request -> airPrice((WmAirPrice) request));
        server.start();
        return this;
    }

    private void publish(String path, Object service) {
        Endpoint endpoint = Endpoint.create(service);
        endpoint.publish(server.createContext("/" + path));
        endpoints.add(endpoint);
    }

    public void stop() {
        endpoints.forEach(Endpoint::stop);
        server.stop(0);
    }

    /** The address of a service (wsCarAvail, wsHotelAvail, wsHotelInfo, wsTravelBuild, wsPNRCancel); its WSDL is at ?wsdl. */
    public String url(String service) {
        return "http://localhost:" + server.getAddress().getPort() + "/" + service;
    }

    /** The requests received so far, in order. */
    public List<Object> getReceived() {
        return received;
    }

    public Reservation getReservation(String reference) {
        return reservations.get(reference);
    }

    private boolean atDepot(String vendor, String depot) {
        return depot != null && Arrays.asList(data.getProperty("depot." + depot, "").split(",")).contains(vendor);
    }

    @WebService(endpointInterface = "com.dornefen.wscaravail.WsCarAvailV03Soap", targetNamespace = "http://dornefen.com/wsCarAvail",
            serviceName = "wsCarAvail_v03", portName = "wsCarAvail_v03Soap")
    public class CarAvail implements WsCarAvailV03Soap {
        @Override
        public OTAVehAvailRateRS wmCarAvail(OTAVehAvailRateRQ request) {
            received.add(request);
            OTAVehAvailRateRS response = new OTAVehAvailRateRS();
            VehRentalCore core = request.getVehAvailRQCore().getVehRentalCore();
            String from = core.getPickUpLocation().getLocationCode();
            String to = core.getReturnLocation().getLocationCode();
            if (data.getProperty("depot." + from) == null || data.getProperty("depot." + to) == null) {
                com.dornefen.wscaravail.Error error = new com.dornefen.wscaravail.Error();
                error.setValue("Unknown location " + (data.getProperty("depot." + from) == null ? from : to));
                response.setErrors(new com.dornefen.wscaravail.ArrayOfError());
                response.getErrors().getError().add(error);
                return response;
            }
            long millis = core.getReturnDateTime().toGregorianCalendar().getTimeInMillis() - core.getPickUpDateTime().toGregorianCalendar().getTimeInMillis();
            long days = Math.max(1, (millis + 86399999) / 86400000);
            TreeSet<String> vendors = new TreeSet<>();
            if (request.getVehAvailRQCore().getVendorPrefs() != null) {
                request.getVehAvailRQCore().getVendorPrefs().getVendorPref().stream().map(VendorPref::getCode).forEach(vendors::add);
            }
            if (vendors.isEmpty()) {
                data.stringPropertyNames().stream().filter(k -> k.startsWith("vendor.")).map(k -> k.substring(7)).forEach(vendors::add);
            }
            VehVendorAvails vendorAvails = new VehVendorAvails();
            for (String code : vendors) {
                String[] v = data.getProperty("vendor." + code, "").split("\\|");
                if (v.length < 4 || !atDepot(code, from) || !atDepot(code, to)) {
                    continue;
                }
                VehVendorAvail vendorAvail = new VehVendorAvail();
                Vendor vendor = new Vendor();
                vendor.setCode(code);
                vendor.setCodeContext(v[1]);
                vendor.setValue(v[0]);
                vendorAvail.setVendor(vendor);
                vendorAvail.setVehAvails(new VehAvails());
                for (String key : new TreeSet<>(data.stringPropertyNames())) {
                    if (key.startsWith("car." + code + ".")) {
                        vendorAvail.getVehAvails().getVehAvail().add(car(key.substring(key.lastIndexOf('.') + 1), data.getProperty(key).split("\\|"), v, days));
                    }
                }
                vendorAvails.getVehVendorAvail().add(vendorAvail);
            }
            VehAvailRSCore rsCore = new VehAvailRSCore();
            rsCore.setVehRentalCore(core);
            rsCore.setVehVendorAvails(vendorAvails);
            response.setVehAvailRSCore(rsCore);
            response.setSuccess(new com.dornefen.wscaravail.Success());
            return response;
        }

        private VehAvail car(String type, String[] c, String[] vendor, long days) {
            Vehicle vehicle = new Vehicle();
            vehicle.setVendorCarType(type);
            VehMakeModel makeModel = new VehMakeModel();
            makeModel.setName(c[0]);
            vehicle.setVehMakeModel(makeModel);
            VehType vehType = new VehType();
            vehType.setVehicleCategory(c[1]);
            vehicle.setVehType(vehType);
            VehClass vehClass = new VehClass();
            vehClass.setSize(c[2]);
            vehicle.setVehClass(vehClass);
            vehicle.setTransmissionType(VehicleTransmissionType.fromValue(c[3]));
            vehicle.setAirConditionInd(Boolean.valueOf(c[4]));
            RateQualifier qualifier = new RateQualifier();
            qualifier.setRateQualifier(vendor[2]);
            qualifier.setRateCategory(vendor[3]);
            RentalRate rate = new RentalRate();
            rate.setRateQualifier(qualifier);
            TotalCharge charge = new TotalCharge();
            charge.setRateTotalAmount((double) Long.parseLong(c[5]) * days);
            charge.setCurrencyCode("ZAR");
            VehAvailCore core = new VehAvailCore();
            core.setStatus(VehAvailCoreStatus.AVAILABLE);
            core.setVehicle(vehicle);
            core.getRentalRate().add(rate);
            core.setTotalCharge(charge);
            VehAvail avail = new VehAvail();
            avail.setVehAvailCore(core);
            return avail;
        }
    }

    /**
     * Serves an air service at the path: the request's envelope unwrapped (and the content of its
     * root decompressed, after checking the TripXML header), the answer wrapped (and compressed)
     * the same way.
     */
    private void serveAir(String path, Class<?> objectFactory, boolean compressed, Function<Object, Object> operation) throws Exception {
        JAXBContext context = JAXBContext.newInstance(objectFactory);
        List<Handler> chain = new ArrayList<>();
        if (compressed) {
            chain.add(new CompressContent(Direction.Outbound, "/*"));
        }
        chain.add(new WrapInSoapEnvelope(Direction.Outbound, "1.1"));
        if (compressed) {
            chain.add(new DecompressContent(Direction.Inbound, "/*"));
        }
        chain.add(new UnwrapSoapEnvelope(Direction.Inbound));
        server.createContext("/" + path, exchange -> {
            try (HttpExchange ex = exchange) {
                byte[] message = ex.getRequestBody().readAllBytes();
                if (compressed && !"true".equals(XBobPathBuilder.newInstance()
                        .parse("/*:Envelope/*:Header/TripXML/compressed").evaluate(NodeUtility.getNewDOMParser().parse(new ByteArrayInputStream(message))))) {
                    throw new IllegalArgumentException("No TripXML header for compressed content");
                }
                Object request = context.createUnmarshaller().unmarshal(new HandlerChainInputStream(new ByteArrayInputStream(message), chain));
                received.add(request);
                ex.getResponseHeaders().set("Content-Type", "text/xml; charset=UTF-8");
                ex.sendResponseHeaders(200, 0);
                try (OutputStream out = new HandlerChainOutputStream(ex.getResponseBody(), chain)) {
                    context.createMarshaller().marshal(operation.apply(request), out);
                }
            } catch (Exception e) {
                exchange.sendResponseHeaders(400, -1);
            }
        });
    }

    private WmAirAvailResponse airAvail(WmAirAvail request) {
        OTAAirAvailRQ rq = request.getOTAAirAvailRQ();
        OTAAirAvailRS rs = new OTAAirAvailRS();
        String from = rq.getOriginDestinationInformation().getOriginLocation().getLocationCode();
        String to = rq.getOriginDestinationInformation().getDestinationLocation().getLocationCode();
        String day = rq.getOriginDestinationInformation().getDepartureDateTime().getValue().substring(0, 10);
        int seats = rq.getTravelerInfoSummary().getSeatsRequested().get(0);
        rs.setOriginDestinationOptions(new OriginDestinationOptions());
        for (String key : new TreeSet<>(data.stringPropertyNames())) {
            String[] f = data.getProperty(key).split("\\|");
            if (key.startsWith("flight.") && f[0].equals(from) && f[1].equals(to)) {
                FlightSegment segment = new FlightSegment();
                segment.setDepartureAirport(new com.dornefen.wsairavail.DepartureAirport());
                segment.getDepartureAirport().setLocationCode(from);
                segment.setArrivalAirport(new com.dornefen.wsairavail.ArrivalAirport());
                segment.getArrivalAirport().setLocationCode(to);
                segment.setDepartureDateTime(day + "T" + f[2] + ":00");
                segment.setArrivalDateTime(day + "T" + f[3] + ":00");
                segment.setMarketingAirline(new com.dornefen.wsairavail.MarketingAirline());
                segment.getMarketingAirline().setCode(key.split("\\.")[1]);
                segment.getMarketingAirline().setValue(f[4]);
                segment.setFlightNumber(key.split("\\.")[2]);
                for (String free : f[5].split(",")) {
                    if (Integer.parseInt(free.split(":")[1]) >= seats) {
                        BookingClassAvail bookingClass = new BookingClassAvail();
                        bookingClass.setResBookDesigCode(free.split(":")[0]);
                        segment.getBookingClassAvail().add(bookingClass);
                    }
                }
                if (!segment.getBookingClassAvail().isEmpty()) {
                    OriginDestinationOption option = new OriginDestinationOption();
                    option.getFlightSegment().add(segment);
                    rs.getOriginDestinationOptions().getOriginDestinationOption().add(option);
                }
            }
        }
        com.dornefen.wsairavail.Error error = new com.dornefen.wsairavail.Error();
        if (data.getProperty("airport." + from) == null || data.getProperty("airport." + to) == null) {
            error.setCode("0101");
            error.setValue("Unknown airport " + (data.getProperty("airport." + from) == null ? from : to));
        } else if (rs.getOriginDestinationOptions().getOriginDestinationOption().isEmpty()) {
            error.setCode("0020");
            error.setValue("No flights from " + from + " to " + to + " on " + day);
        } else {
            rs.setSuccess(new com.dornefen.wsairavail.Success());
        }
        if (rs.getSuccess() == null) {
            rs.setErrors(new com.dornefen.wsairavail.Errors());
            rs.getErrors().getError().add(error);
        }
        WmAirAvailResponse response = new WmAirAvailResponse();
        response.setOTAAirAvailRS(rs);
        return response;
    }

    private WmAirPriceResponse airPrice(WmAirPrice request) {
        OTAAirPriceRQ rq = request.getOTAAirPriceRQ();
        OTAAirPriceRS rs = new OTAAirPriceRS();
        com.dornefen.wsairprice.FlightSegment segment = rq.getAirItinerary().getOriginDestinationOptions().getOriginDestinationOption().get(0).getFlightSegment().get(0);
        String from = segment.getDepartureAirport().getLocationCode();
        String to = segment.getArrivalAirport().getLocationCode();
        String fare = data.getProperty("fare." + segment.getMarketingAirline().getCode() + "." + segment.getResBookDesigCode() + "." + from + "." + to);
        if (fare == null) {
            rs.setErrors(new com.dornefen.wsairprice.Errors());
            rs.getErrors().getError().add(new com.dornefen.wsairprice.Error());
            rs.getErrors().getError().get(0).setCode("0300");
            rs.getErrors().getError().get(0).setValue("No fare for " + segment.getMarketingAirline().getCode() + " class " + segment.getResBookDesigCode() + " " + from + "-" + to);
        } else {
            String[] f = fare.split("\\|");
            long passengers = rq.getTravelerInfoSummary().getAirTravelerAvail().stream()
                    .flatMap(a -> a.getPassengerTypeQuantity().stream()).mapToLong(PassengerTypeQuantity::getQuantity).sum();
            int decimals = Integer.parseInt(f[2]);
            ItinTotalFare total = new ItinTotalFare();
            total.setBaseFare(new BaseFare());
            total.getBaseFare().setAmount(new BigDecimal(f[0]).multiply(BigDecimal.valueOf(passengers)));
            total.getBaseFare().setDecimalPlaces(decimals);
            total.setTaxes(new Taxes());
            BigDecimal sum = total.getBaseFare().getAmount();
            for (String t : f[1].split(",")) {
                Tax tax = new Tax();
                tax.setTaxCode(t.split(":")[0]);
                tax.setAmount(new BigDecimal(t.split(":")[1]).multiply(BigDecimal.valueOf(passengers)));
                tax.setDecimalPlaces(decimals);
                total.getTaxes().getTax().add(tax);
                sum = sum.add(tax.getAmount());
            }
            total.setTotalFare(new TotalFare());
            total.getTotalFare().setAmount(sum);
            total.getTotalFare().setDecimalPlaces(decimals);
            FareInfo info = new FareInfo();
            info.setDepartureAirport(new com.dornefen.wsairprice.DepartureAirport());
            info.getDepartureAirport().setLocationCode(from);
            info.setArrivalAirport(new com.dornefen.wsairprice.ArrivalAirport());
            info.getArrivalAirport().setLocationCode(to);
            info.setFareReference(f[3]);
            AirItineraryPricingInfo pricing = new AirItineraryPricingInfo();
            pricing.setPricingSource(PricingSource.PUBLISHED);
            pricing.setItinTotalFare(total);
            pricing.setFareInfos(new ArrayOfFareInfo());
            pricing.getFareInfos().getFareInfo().add(info);
            PricedItinerary priced = new PricedItinerary();
            priced.setAirItineraryPricingInfo(pricing);
            rs.setPricedItineraries(new PricedItineraries());
            rs.getPricedItineraries().getPricedItinerary().add(priced);
            rs.setSuccess(new com.dornefen.wsairprice.Success());
        }
        WmAirPriceResponse response = new WmAirPriceResponse();
        response.setOTAAirPriceRS(rs);
        return response;
    }

    /** The rate plans of a hotel, in order: code, booking code, texts, nightly amount in cents, discount code and text. */
    private List<String[]> ratePlans(String hotel) {
        List<String[]> plans = new ArrayList<>();
        for (String key : new TreeSet<>(data.stringPropertyNames())) {
            if (key.startsWith("rate." + hotel + ".")) {
                plans.add(data.getProperty(key).split("\\|", -1));
            }
        }
        return plans;
    }

    @WebService(endpointInterface = "com.dornefen.wshotelavail.WsHotelAvailV03Soap", targetNamespace = "http://dornefen.com/wsHotelAvail",
            serviceName = "wsHotelAvail_v03", portName = "wsHotelAvail_v03Soap")
    public class HotelAvail implements WsHotelAvailV03Soap {
        @Override
        public OTAHotelAvailRS wmHotelAvail(OTAHotelAvailRQ request) {
            received.add(request);
            OTAHotelAvailRS response = new OTAHotelAvailRS();
            response.setRoomStays(new RoomStays());
            response.setErrors(new Errors());
            AvailRequestSegment segment = request.getAvailRequestSegments().getAvailRequestSegment().get(0);
            long nights = ChronoUnit.DAYS.between(date(segment.getStayDateRange().getStart()), date(segment.getStayDateRange().getEnd()));
            for (HotelRef ref : segment.getHotelSearchCriteria().getCriterion().get(0).getHotelRef()) {
                String[] hotel = data.getProperty("hotel." + ref.getHotelCode(), "").split("\\|");
                if (hotel.length < 2) {
                    response.getErrors().getError().add(error("450", "Unknown hotel code " + ref.getHotelCode()));
                } else if (ratePlans(ref.getHotelCode()).isEmpty()) {
                    response.getErrors().getError().add(error("601", "No rooms available at " + hotel[0]));
                }
                for (String[] plan : hotel.length < 2 ? new ArrayList<String[]>() : ratePlans(ref.getHotelCode())) {
                    response.getRoomStays().getRoomStay().add(roomStay(ref.getHotelCode(), hotel, plan, nights));
                }
            }
            if (!response.getRoomStays().getRoomStay().isEmpty()) {
                response.setSuccess(new com.dornefen.wshotelavail.Success());
            }
            if (response.getErrors().getError().isEmpty()) {
                response.setErrors(null);
            }
            return response;
        }

        private LocalDate date(XMLGregorianCalendar time) {
            return LocalDate.of(time.getYear(), time.getMonth(), time.getDay());
        }

        private com.dornefen.wshotelavail.Error error(String code, String text) {
            com.dornefen.wshotelavail.Error error = new com.dornefen.wshotelavail.Error();
            error.setCode(code);
            error.setValue(text);
            return error;
        }

        private RoomStay roomStay(String code, String[] hotel, String[] plan, long nights) {
            RatePlan ratePlan = new RatePlan();
            ratePlan.setRatePlanCode(plan[0]);
            ratePlan.setBookingCode(plan[1]);
            ratePlan.setRatePlanDescription(new RatePlanDescription());
            for (String line : plan[2].split(",")) {
                Text text = new Text();
                text.setValue(line);
                ratePlan.getRatePlanDescription().getText().add(text);
            }
            AdditionalDetail nightly = new AdditionalDetail();
            nightly.setAmount(Double.valueOf(plan[3]));
            ratePlan.setAdditionalDetails(new AdditionalDetails());
            ratePlan.getAdditionalDetails().getAdditionalDetail().add(nightly);
            ratePlan.setRestrictionStatus(new RestrictionStatus());
            ratePlan.getRestrictionStatus().setStatus(RestrictionStatusStatus.OPEN);
            RoomStay stay = new RoomStay();
            stay.setRatePlans(new RatePlans());
            stay.getRatePlans().getRatePlan().add(ratePlan);
            stay.setTotal(new Total());
            stay.getTotal().setCurrencyCode("ZAR");
            stay.setTimeSpan(new TimeSpan());
            stay.getTimeSpan().setDuration(String.valueOf(nights));
            stay.setBasicPropertyInfo(new BasicPropertyInfo());
            stay.getBasicPropertyInfo().setHotelCode(code);
            stay.getBasicPropertyInfo().setHotelName(hotel[0]);
            stay.getBasicPropertyInfo().setChainCode(hotel[1]);
            if (!plan[4].isEmpty()) {
                Text reason = new Text();
                reason.setValue(plan[5]);
                stay.setDiscount(new Discount());
                stay.getDiscount().setDiscountCode(plan[4]);
                stay.getDiscount().setDiscountReason(new DiscountReason());
                stay.getDiscount().getDiscountReason().setText(reason);
            }
            return stay;
        }
    }

    /** Hotel information: created by the hotel adapter, which calls none of its operations. */
    @WebService(endpointInterface = "com.dornefen.wshotelinfo.WsHotelInfoSoap", targetNamespace = "http://dornefen.com/wsHotelInfo",
            serviceName = "wsHotelInfo", portName = "wsHotelInfoSoap")
    public class HotelInfo implements WsHotelInfoSoap {
        @Override
        public String wmHotelInfo(String hotelCode) {
            received.add(hotelCode);
            String hotel = data.getProperty("hotel." + hotelCode);
            return hotel == null ? null : hotel.split("\\|")[0];
        }
    }

    @WebService(endpointInterface = "com.dornefen.wstravelbuild.WsTravelBuildV04Soap", targetNamespace = "http://dornefen.com/wsTravelBuild",
            serviceName = "wsTravelBuild_v04", portName = "wsTravelBuild_v04Soap")
    public class TravelBuild implements WsTravelBuildV04Soap {
        @Override
        public OTATravelItineraryRS wmTravelBuild(OTATravelItineraryRQ request) {
            received.add(request);
            if (request.getOTAHotelResRQ() != null) {
                return bookHotel(request);
            }
            VehResRQCore core = request.getOTAVehResRQ().getVehResRQCore();
            String vendor = core.getVendorPref() == null ? null : core.getVendorPref().getCode();
            String type = core.getVehPref() == null || core.getVehPref().getVehType() == null ? null : core.getVehPref().getVehType().getVehicleCategory();
            String problem = null;
            if (data.getProperty("car." + vendor + "." + type) == null) {
                problem = "Vendor " + vendor + " has no car type " + type;
            } else if (!atDepot(vendor, core.getVehRentalCore().getPickUpLocation().getLocationCode())
                    || !atDepot(vendor, core.getVehRentalCore().getReturnLocation().getLocationCode())) {
                problem = "Vendor " + vendor + " has no branch at the pick-up or return location";
            } else if (request.getTPAExtensions() == null || request.getTPAExtensions().getPNRData() == null
                    || request.getTPAExtensions().getPNRData().getTraveler().isEmpty()) {
                problem = "A traveller is required";
            }
            if (problem != null) {
                return refused(problem);
            }
            int number = nextReservation.getAndIncrement();
            RentalPaymentPref payment = request.getOTAVehResRQ().getVehResRQInfo().getRentalPaymentPref();
            Reservation reservation = new Reservation("DF" + number, vendor + number, vendor, type,
                    request.getTPAExtensions().getPNRData().getTraveler().get(0).getPersonName().getSurname(),
                    payment != null && payment.getVoucher() != null ? payment.getVoucher().getSeriesCode() : null);
            reservations.put(reservation.reference, reservation);
            ConfID confID = new ConfID();
            confID.setID(reservation.confirmation);
            com.dornefen.wstravelbuild.Vehicle vehicle = new com.dornefen.wstravelbuild.Vehicle();
            vehicle.setConfID(confID);
            Item item = new Item();
            item.getVehicle().add(vehicle);
            return itinerary(reservation.reference, item);
        }

        private OTATravelItineraryRS bookHotel(OTATravelItineraryRQ request) {
            com.dornefen.wstravelbuild.RoomStay stay = request.getOTAHotelResRQ().getHotelReservations().getHotelReservation().get(0)
                    .getRoomStays().getRoomStay().get(0);
            String hotel = stay.getBasicPropertyInfo().getHotelCode();
            String bookingCode = stay.getRoomRates().getRoomRate().get(0).getBookingCode();
            if (data.getProperty("hotel." + hotel) == null || ratePlans(hotel).stream().noneMatch(r -> r[1].equals(bookingCode))) {
                return refused("Hotel " + hotel + " has no rate with booking code " + bookingCode);
            }
            String number = "H" + nextReservation.getAndIncrement();
            Reservation reservation = new Reservation(number, number, hotel, bookingCode,
                    request.getTPAExtensions().getPNRData().getTraveler().get(0).getPersonName().getSurname(), null);
            reservations.put(number, reservation);
            com.dornefen.wstravelbuild.Hotel booked = new com.dornefen.wstravelbuild.Hotel();
            booked.setTPAExtensions(new com.dornefen.wstravelbuild.TPAExtensions());
            booked.getTPAExtensions().setConfirmationNumber(number);
            Item item = new Item();
            item.getHotel().add(booked);
            return itinerary(number, item);
        }

        private OTATravelItineraryRS itinerary(String reference, Item item) {
            ItineraryInfo info = new ItineraryInfo();
            info.setReservationItems(new ReservationItems());
            info.getReservationItems().getItem().add(item);
            ItineraryRef ref = new ItineraryRef();
            ref.setID(reference);
            TravelItinerary itinerary = new TravelItinerary();
            itinerary.setItineraryRef(ref);
            itinerary.setItineraryInfo(info);
            OTATravelItineraryRS response = new OTATravelItineraryRS();
            response.setTravelItinerary(itinerary);
            return response;
        }

        private OTATravelItineraryRS refused(String problem) {
            OTATravelItineraryRS response = new OTATravelItineraryRS();
            com.dornefen.wstravelbuild.Error error = new com.dornefen.wstravelbuild.Error();
            error.setValue(problem);
            response.setErrors(new com.dornefen.wstravelbuild.ArrayOfError());
            response.getErrors().getError().add(error);
            return response;
        }
    }

    @WebService(endpointInterface = "com.dornefen.wspnrcancel.WsPNRCancelSoap", targetNamespace = "http://dornefen.com/wsPNRCancel",
            serviceName = "wsPNRCancel", portName = "wsPNRCancelSoap")
    public class PNRCancel implements WsPNRCancelSoap {
        @Override
        public OTACancelRS wmPNRCancel(OTACancelRQ request) {
            received.add(request);
            OTACancelRS response = new OTACancelRS();
            String reference = request.getUniqueID().isEmpty() ? null : request.getUniqueID().get(0).getID();
            Reservation reservation = reference == null ? null : reservations.get(reference);
            if (reservation == null || reservation.cancelled) {
                com.dornefen.wspnrcancel.Error error = new com.dornefen.wspnrcancel.Error();
                error.setValue("No reservation " + reference + " to cancel");
                response.setErrors(new com.dornefen.wspnrcancel.ArrayOfError());
                response.getErrors().getError().add(error);
                return response;
            }
            reservation.cancelled = true;
            UniqueID id = new UniqueID();
            id.setID(reference);
            response.getUniqueID().add(id);
            response.setStatus("Cancelled");
            return response;
        }
    }
}
