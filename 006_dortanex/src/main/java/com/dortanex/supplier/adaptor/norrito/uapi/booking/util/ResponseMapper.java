/*
 * Maps the supplier's booking responses for flights, hotels and vehicles into BookingResult
 * objects. Each result is either a BookingConfirmation carrying an Invoice or a BookingException
 * saying why no confirmation could be built. Flight mapping uses UniversalRecordHelper to find
 * pricing and reservation data in the universal record and builds the invoice total with
 * IATACostBuilder. Hotel and vehicle mapping find the newly created reservation by comparing
 * booking confirmation strings with the reservations captured before the booking call, then take
 * the settle-by date and total from that reservation or from the quote. The only shared state is
 * the static logger and number formatter, so calls keep nothing between them.
 */
package com.dortanex.supplier.adaptor.norrito.uapi.booking.util;

import com.dortanex.integration.supplier.utilities.settlement.SettlementOptionsUtility;
import com.dortanex.integration.supplier.utilities.settlement.UnknownClientException;
import com.dortanex.integration.supplier.utilities.settlement.UnknownSupplierException;
import com.dortanex.supplier.adaptor.norrito.uapi.booking.MappedQuote;
import com.dortanex.supplier.adaptor.norrito.uapi.booking.OptimisedBookingInstruction;
import com.dortanex.supplier.adaptor.norrito.uapi.util.UniversalRecordHelper;
import com.dortanex.transIT.tools.events_timeframes.EventContext;
import com.dortanex.transIT.tools.payment.cost.builder.iata.IATACostBuilder;
import com.dortanex.transIT.tools.payment.cost.builder.iata.UnsupportedTaxCodesException;
import com.dortanex.transit._2008a.Service;
import com.dortanex.transit._2008a.availability.PaymentIndicator;
import com.dortanex.transit._2008a.availability.Quote;
import com.dortanex.transit._2008a.booking.BookingConfirmation;
import com.dortanex.transit._2008a.booking.BookingException;
import com.dortanex.transit._2008a.booking.BookingInstruction;
import com.dortanex.transit._2008a.booking.BookingResult;
import com.dortanex.transit._2008a.booking.Invoice;
import com.dortanex.transit._2008a.booking.SettlementStatus;
import com.dortanex.transit._2008a.flight.Flight;
import com.dortanex.transit._2008a.payment.Cost;
import com.dortanex.transit._2008a.payment.FixedCost;
import com.dortanex.transit._2008a.payment.VirtualCard;
import com.dortanex.transit._2012a.metadata.EmbeddedAtomicStatement;
import com.norrito.schema.air_v30_0.AirPricingInfo;
import com.norrito.schema.air_v30_0.AirReservation;
import com.norrito.schema.air_v30_0.FareInfo;
import com.norrito.schema.common_v30_0.SupplierLocator;
import com.norrito.schema.common_v30_0.TypeTaxInfo;
import com.norrito.schema.hotel_v30_0.HotelRateDetail;
import com.norrito.schema.hotel_v30_0.HotelReservation;
import com.norrito.schema.universal_v30_0.HotelCreateReservationRsp;
import com.norrito.schema.universal_v30_0.ProviderReservationInfo;
import com.norrito.schema.universal_v30_0.UniversalRecord;
import com.norrito.schema.universal_v30_0.VehicleCreateReservationReq;
import com.norrito.schema.universal_v30_0.VehicleCreateReservationRsp;
import com.norrito.schema.vehicle_v30_0.VehicleDateLocation;
import com.norrito.schema.vehicle_v30_0.VehicleReservation;

import java.math.BigDecimal;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;
import java.util.logging.Level;
import java.util.logging.Logger;

import javax.xml.datatype.DatatypeConfigurationException;
import javax.xml.datatype.DatatypeFactory;
import javax.xml.datatype.Duration;
import javax.xml.datatype.XMLGregorianCalendar;

/**
 * This class takes Norrito UAPI DTO types and maps them into a Booking
 * Result default is a Booking confirmation, but if something goes wrong it
 * might be an exception
 */
public class ResponseMapper {

    /**
     * Create a booking confirmation based on the norrito universal record
     *
     * @param universalRecord - Norrito universal record
     * @param flight_bi - Instruction that can be seen as an order that has to
     * be satisfied.
     * @param settlementOptionsUtility - Utility for determining settlement
     * mechanisms that a client and supplier support, depending on the context
     * @param iataCountryCodes - mapping of IATA location codes to country codes
     * @return object (if any) that states what has been booked.
     */
    public List<BookingResult> createBookingConfirmationForFlights(List<BookingInstruction> flight_bi, SettlementOptionsUtility settlementOptionsUtility, Map<String, String> iataCountryCodes, UniversalRecord universalRecord) {
        // One result is added per instruction whose flight has pricing info. Instructions without
        // pricing info produce nothing, so the list can be shorter than flight_bi, or empty.
        List<BookingResult> bookingResults = new ArrayList<>();

        for (BookingInstruction bookingInstruction : flight_bi) {

            BookingConfirmation bookingConfirmation = new BookingConfirmation();
            // A fresh random UUID suffix keeps confirmation URIs distinct even when the same
            // instruction is mapped twice.
            bookingConfirmation.setUri("http://www.norrito.com/uapi/booking/confirmation/" + UUID.randomUUID().toString());
            bookingConfirmation.getBookedQuote().add(bookingInstruction.getQuote());
            bookingConfirmation.setTravelArranger(bookingInstruction.getTravelArranger());

            // Only the first service is used to find pricing and reservation data for the whole
            // instruction. If it is not a Flight the cast throws ClassCastException, and an empty
            // service list throws IndexOutOfBoundsException.
            Flight flight = (Flight) bookingInstruction.getServiceInformation().get(0);

            // only the first pricing info found for the flight is used
            Iterator<AirPricingInfo> airPricingInfos = UniversalRecordHelper.findAirPricingInfoForFlight(universalRecord, flight).iterator();
            if (airPricingInfos.hasNext()) {
                AirPricingInfo airPricingInfo = airPricingInfos.next();
                AirReservation airReservation = UniversalRecordHelper.findAirReservation(universalRecord, flight);
                // The supplier reference must be set before the invoice is built, because
                // createInvoiceForFlight reads it back through getSupplierReference to form the
                // invoice number.
                bookingConfirmation.setSupplierReference(UniversalRecordHelper.determinePNRForAirReservation(airReservation, universalRecord));
                bookingConfirmation.setInvoice(createInvoiceForFlight(bookingConfirmation.getSupplierReference(), bookingInstruction, settlementOptionsUtility, airPricingInfo, iataCountryCodes, airReservation, universalRecord));

                for (Service s : bookingInstruction.getServiceInformation()) {
                    // The lookup does not depend on s, so every service gets the same locator: the
                    // one whose supplier code matches the plating carrier. When no locator
                    // matches, the service is still added but without a confirmation number.
                    SupplierLocator supplierLocator = UniversalRecordHelper.getSupplierLocatorWithSupplierCode(airReservation, airPricingInfo.getPlatingCarrier());
                    if (supplierLocator != null) {
                        s.setServiceProviderConfirmationNumber(supplierLocator.getSupplierLocatorCode());
                    }
                    bookingConfirmation.getService().add(s);
                }

                bookingResults.add(bookingConfirmation);
            }
        }
        return bookingResults;
    }

    /**
     * Builds the flight invoice. The settle-by date is the ticket time limit and the total comes
     * from the pricing info. The invoice number joins four values with pipes: the universal record
     * locator, the PNR, the air reservation locator and the pricing key, e.g. "UR1|PNR1|AR1|K1".
     */
    private Invoice createInvoiceForFlight(String pnr, BookingInstruction bookingInstruction, SettlementOptionsUtility settlementOptionsUtility, AirPricingInfo airPricingInfo, Map<String, String> iataCountryCode, AirReservation airReservation, UniversalRecord universalRecord) {
        Invoice invoice = new Invoice();
        invoice.setUri("http://www.norrito.com/uapi/invoice/" + UUID.randomUUID().toString());
        // The mechanism is looked up for the ordering company and the first service's provider
        // URI. When the lookup fails, determineSettlementOption returns null and that null is
        // added to the list.
        invoice.getSettlementMechanism().add(determineSettlementOption(bookingInstruction.getOrder().getCompany(), bookingInstruction.getServiceInformation().get(0).getServiceProvider().getUri(), settlementOptionsUtility, invoice.getUri()));
        invoice.setSettleBy(UniversalRecordHelper.determineTicketTimeLimit(airReservation, universalRecord));
        invoice.setSource("http://www.norrito.com/uapi");
        invoice.setSettlementStatus(SettlementStatus.UNSETTLED);
        invoice.setClientOrder(bookingInstruction.getOrder());
        invoice.getSettleVia().add("http://www.norrito.com/uapi");
        invoice.setTotal(createTotal(airPricingInfo, iataCountryCode));
        invoice.setSupplierInvoiceNumber(universalRecord.getLocatorCode() + "|" + pnr + "|" + airReservation.getLocatorCode() + "|" + airPricingInfo.getKey());
        return invoice;
    }

    /**
     * Returns the mechanism of the first option the utility gives for this client and supplier.
     * Unknown client or supplier is logged at SEVERE with the invoice URI and yields null. An
     * empty options list is not caught here, so get(0) would throw IndexOutOfBoundsException.
     */
    private String determineSettlementOption(String company, String supplierURI, SettlementOptionsUtility settlementOptionsUtility, String invoiceUri) {

        try {

            return settlementOptionsUtility.getSettlementOptions(company, supplierURI, new EventContext()).get(0).getMechanism();

        } catch (UnknownClientException | UnknownSupplierException e) {
            logger.log(Level.SEVERE, "We could not determine the settlement options for the booking with invoice uri " + invoiceUri);
            return null;
        }
    }

    private BigDecimal filterCurrencyCode(String totalPrice) {
        // Drops the three leading characters and parses the rest exactly, e.g. "ZAR1234.50" gives
        // 1234.50. Input shorter than three characters throws StringIndexOutOfBoundsException, and
        // a non-numeric remainder throws NumberFormatException.
        return new BigDecimal(totalPrice.substring(3));
    }

    private Map<String, BigDecimal> createTaxComponents(List<TypeTaxInfo> taxInfo) {
        Map<String, BigDecimal> taxComponents = new HashMap<>();
        for (TypeTaxInfo typeTaxInfo : taxInfo) {
            // Keyed by tax category, so two tax entries with the same category are summed.
            BigDecimal amount = filterCurrencyCode(typeTaxInfo.getAmount());
            // For example, two entries with category "A" and amounts "ZAR10.00" and "ZAR5.50"
            // leave A mapped to 15.50.
            BigDecimal previous = taxComponents.get(typeTaxInfo.getCategory());
            taxComponents.put(typeTaxInfo.getCategory(), previous == null ? amount : previous.add(amount));
        }
        return taxComponents;
    }

    /**
     * Collects the country of every fare's origin and destination into a set, so repeats count
     * once. Codes mapping to X, X, X and Y give {X, Y}, and an empty fare list gives an empty set.
     */
    private Set<String> filterCountryCodes(List<FareInfo> fareInfos, Map<String, String> iataCountryCodes) {
        Set<String> countryCodes = new HashSet<>();
        for (FareInfo fareInfo : fareInfos) {
            String fromCountryCode = iataCountryCodes.get(fareInfo.getOrigin());
            String toCountry = iataCountryCodes.get(fareInfo.getDestination());
            // One unmapped origin or destination aborts the whole mapping with an unchecked
            // exception after a FINE log, rather than skipping that fare.
            if (fromCountryCode == null || toCountry == null) {
                logger.log(Level.FINE, "Origin/Destination IATA country code not found: " + fareInfo.getOrigin() + "/" + fareInfo.getDestination());
                throw new RuntimeException("Origin/Destination IATA country code not found: " + fareInfo.getOrigin() + "/" + fareInfo.getDestination());
            } else {
                countryCodes.add(fromCountryCode);
                countryCodes.add(toCountry);
            }
        }
        return countryCodes;
    }

    /**
     * Builds the flight total as a FixedCost from the visited countries, the total and base prices
     * with their currency prefix removed, and the per-category tax sums.
     */
    private FixedCost createTotal(AirPricingInfo airPricingInfo, Map<String, String> iataCountryCodes) {
        try {
            FixedCost invoiceTotal = new FixedCost();
            Set<String> visitedCountries = filterCountryCodes(airPricingInfo.getFareInfo(), iataCountryCodes);
            invoiceTotal.setCost(IATACostBuilder.buildCost("ZA", visitedCountries, "ZAR", filterCurrencyCode(airPricingInfo.getTotalPrice()), filterCurrencyCode(airPricingInfo.getBasePrice()), createTaxComponents(airPricingInfo.getTaxInfo())));
            return invoiceTotal;
        } catch (UnsupportedTaxCodesException e) {
            throw new RuntimeException("An unssuported TAX code was found.  Please urgently contact support@company.example.");
        }
    }

    /**
     * When an exception occurs we'd like to inform the user via a predefined
     * exception mechanism.
     *
     * @param bookingInstruction - instruction the exception relates to
     * @param description - description of what went wrong
     * @return the booking exception
     */
    private BookingResult createBookingException(BookingInstruction bookingInstruction, String description) {
        // Carries the instruction's quote and travel arranger, just as a confirmation would, so
        // the caller can tie the failure back to the instruction.
        BookingException bookingException = new BookingException();
        bookingException.setDescription(description);
        bookingException.setUri("http://www.norrito.com/uapi/booking/exception/" + UUID.randomUUID());
        bookingException.getBookedQuote().add(bookingInstruction.getQuote());
        bookingException.setTravelArranger(bookingInstruction.getTravelArranger());
        return bookingException;
    }
    /**
     * Shared by all instances; it logs settlement lookup failures, unmapped country codes and
     * hotel cost mismatches.
     */
    private final static Logger logger = Logger.getLogger(ResponseMapper.class.getName());

    /**
     * Given the booking instruction, map the response to BookingConfirmation
     * and return it.
     *
     * @param hotelCreateReservationRsp - output from a booking operation
     * @param bookingInstruction - input to a booking operation
     * @param hotelReservationsBeforeBooking - before a booking operation
     * @param optimisedBookingInstruction - input to the settlement options
     * determination operation
     * @param settlementOptionsUtility - utility for determining settlement
     * options that is supported by both the client and supplier with current
     * context
     * @return one or more booking confirmations
     */
    public List<BookingResult> createBookingConfirmationForHotels(HotelCreateReservationRsp hotelCreateReservationRsp, BookingInstruction bookingInstruction, List<HotelReservation> hotelReservationsBeforeBooking,
            OptimisedBookingInstruction optimisedBookingInstruction, String serviceUri, SettlementOptionsUtility settlementOptionsUtility) {
        // The hotel path only handles the first service and always returns exactly one result:
        // either a confirmation or a single BookingException.
        ArrayList<BookingResult> bookingResults = new ArrayList<>();

        try {
            // get(0) on an empty service list throws IndexOutOfBoundsException. The else branch
            // below is reached only when the first element is null.
            if (bookingInstruction.getServiceInformation().get(0) != null) {

                Service service = bookingInstruction.getServiceInformation().get(0);

                BookingConfirmation bookingConfirmation = new BookingConfirmation();
                bookingConfirmation.setUri("http://www.norrito.com/uapi/booking/confirmation/" + UUID.randomUUID().toString());
                // The supplier reference is the locator of the first provider reservation info. An
                // empty list throws IndexOutOfBoundsException here.
                bookingConfirmation.setSupplierReference(hotelCreateReservationRsp.getUniversalRecord().getProviderReservationInfo().get(0).getLocatorCode());
                bookingConfirmation.getBookedQuote().add(bookingInstruction.getQuote());
                bookingConfirmation.setTravelArranger(bookingInstruction.getTravelArranger());

                Invoice invoice = new Invoice();
                invoice.setUri("http://www.norrito.com/uapi/invoice/" + UUID.randomUUID().toString());
                // The settlement lookup runs before the new reservation is confirmed to exist, so
                // a failed lookup is logged even when this call ends in a BookingException.
                invoice.getSettlementMechanism().add(determineSettlementOption(bookingInstruction.getOrder().getCompany(), bookingInstruction.getServiceInformation().get(0).getServiceProvider().getUri(),
                        settlementOptionsUtility, invoice.getUri()));

                // The reservation created by this booking is taken to be the first one in the
                // response whose confirmation is not among those captured before the call.
                HotelReservation associatedHotelReservation = findAddedHotelReservation(hotelReservationsBeforeBooking, hotelCreateReservationRsp.getUniversalRecord().getHotelReservation());

                if (associatedHotelReservation == null) {
                    bookingResults.add(createBookingException(bookingInstruction, "Couldn't find the Hotel Reservation in the Universal Record."));
                    return bookingResults;
                }

                // The invoice number has the form universal record locator | provider locator |
                // hotel booking confirmation, e.g. "UR1|P1|H1".
                invoice.setSupplierInvoiceNumber(hotelCreateReservationRsp.getUniversalRecord().getLocatorCode() + "|"
                        + hotelCreateReservationRsp.getUniversalRecord().getProviderReservationInfo().get(0).getLocatorCode() + "|"
                        + associatedHotelReservation.getBookingConfirmation());
                service.setServiceProviderConfirmationNumber(associatedHotelReservation.getBookingConfirmation());
                bookingConfirmation.getService().add(service);

                invoice.setSource("http://www.norrito.com/uapi");
                invoice.setSettlementStatus(SettlementStatus.UNSETTLED);
                invoice.setClientOrder(bookingInstruction.getOrder());

                // Unlike the flight invoice, a hotel invoice gets no settle-via entry for the
                // source. It gets one only through addInvoiceSettleVia.
                addInvoiceSettleVia(bookingInstruction, invoice);

                if (associatedHotelReservation.getHotelStay() != null && associatedHotelReservation.getHotelStay().getCheckoutDate() != null) {
                    // add 30 days to the checkout date
                    Duration duration = DatatypeFactory.newInstance().newDuration(true, 0, 0, 30, 0, 0, 0);
                    XMLGregorianCalendar settleBy = associatedHotelReservation.getHotelStay().getCheckoutDate();
                    // XMLGregorianCalendar.add and setTime change the object they are called on;
                    // they do not return a new calendar.
                    settleBy.add(duration);
                    // set the time -  23:59:59
                    settleBy.setTime(23, 59, 59);
                    
                    invoice.setSettleBy(settleBy);

                    // The quote cost is the first cost component of the quote whose accepted
                    // services include serviceUri, or null if no such quote or component exists.
                    FixedCost quoteCost = findCostFromQuote(serviceUri, optimisedBookingInstruction);
                    FixedCost bookedCost = createTotalFixedCost(associatedHotelReservation.getHotelRateDetail());
                    
                    // When the reservation has no rate total, the quote cost is used instead. If
                    // both are null, the invoice total stays null and a null is added as its cost
                    // component.
                    if (bookedCost == null) {
                        bookedCost = quoteCost;
                        logger.log(Level.FINE, "TODO: ********************************************************************************");
                        logger.log(Level.FINE, "TODO: Email someone about the fact that there's no total cost available on the invoice");
                        logger.log(Level.FINE, "TODO: ********************************************************************************");
                    }
                    
                    // A difference is only logged at FINE and the booked cost still wins. isEqual
                    // compares amounts with compareTo, so 100.0 and 100.00 count as equal and are
                    // not logged.
                    if (bookedCost != null && quoteCost != null && !isEqual(bookedCost, quoteCost)) {
                        logger.log(Level.FINE, "booked (" + decimalFormat.format(bookedCost.getCost().getAmount()) + ") and quote (" + decimalFormat.format(quoteCost.getCost().getAmount()) + ") rates are different");
                    }

                    invoice.setTotal(bookedCost);
                    // The total doubles as the invoice's only cost component.
                    invoice.getCostComponent().add(invoice.getTotal());
                    bookingConfirmation.setInvoice(invoice);

                    bookingResults.add(bookingConfirmation);
                    
                } else {
                    // The invoice built so far is dropped, and the caller gets only the exception.
                    bookingResults.add(createBookingException(bookingInstruction, "Couldn't find checkout date in associated Hotel Reservation."));
                }
                
            } else {

                bookingResults.add(createBookingException(bookingInstruction, "Couldn't find any service in associated Booking Instruction "));
            }
            return bookingResults;
            
        } catch (DatatypeConfigurationException e) {
            // DatatypeFactory.newInstance throws this checked exception when no implementation can
            // be loaded. Here it becomes unchecked, so the call fails instead of returning a
            // BookingException.
            throw new RuntimeException("Cannot convert settleBy date (string) to XMLGregorianCalendar");
        }
    }

    protected void addInvoiceSettleVia(BookingInstruction bookingInstruction, Invoice invoice) {
        // Only a VirtualCard guarantee adds a settle-via entry. Any other mechanism, or none,
        // leaves settleVia as it was.
        if (bookingInstruction.getGuaranteeMechanism() != null && bookingInstruction.getGuaranteeMechanism() instanceof VirtualCard) {
            invoice.getSettleVia().add("https://www.yourchequeisinthemail.com");
        }
    }

    /**
     * Returns false when either cost, its inner Cost or its amount is null, so missing data counts
     * as a mismatch. Only amounts are compared, not currencies, and compareTo ignores scale, so
     * 10.0 equals 10.00.
     */
    private static boolean isEqual(final FixedCost bookedCost, FixedCost quoteCost) {
        if (bookedCost == null
                || bookedCost.getCost() == null
                || bookedCost.getCost().getAmount() == null) {
            return false;
        }

        if (quoteCost == null
                || quoteCost.getCost() == null
                || quoteCost.getCost().getAmount() == null) {
            return false;
        }
        
        return bookedCost.getCost().getAmount().compareTo(quoteCost.getCost().getAmount()) == 0;
    }

    /**
     * Scans mapped quotes in order and returns the original quote of the first one whose accepted
     * services include a service with exactly this URI. Returns null when nothing matches, and a
     * null serviceUri never matches.
     */
    private Quote findQuote(String serviceUri, OptimisedBookingInstruction optimisedBookingInstruction) {

        for (MappedQuote mq : optimisedBookingInstruction.getQuotes()) {
            for (Service s : mq.getAcceptedServices()) {
                if (s.getUri().equals(serviceUri)) {
                    return mq.getOriginalQuote();
                }
            }
        }
        return null;
    }

    /**
     * Find a new hotel reservation.
     */
    public HotelReservation findAddedHotelReservation(List<HotelReservation> hotelReservationsBeforeBooking, List<HotelReservation> hotelReservationsAfterBooking) {
        for (HotelReservation hotelReservation : hotelReservationsAfterBooking) {
            if (!hasHotelReservationWithBookingConfirmation(hotelReservation.getBookingConfirmation(), hotelReservationsBeforeBooking)) {
                return hotelReservation;
            }
        }
        return null;
    }

    /**
     * Whether a hotel reservation with the given booking confirmation exists.
     */
    private boolean hasHotelReservationWithBookingConfirmation(String bookingConfirmation, List<HotelReservation> hotelReservations) {
        for (HotelReservation hotelReservation : hotelReservations) {
            // equals is called on each earlier reservation's confirmation, so a null confirmation
            // there throws NullPointerException. A null argument simply matches nothing.
            if (hotelReservation.getBookingConfirmation().equals(bookingConfirmation)) {
                return true;
            }
        }
        return false;
    }

    /**
     * Splits a total such as "ZAR1500.50" into currency "ZAR" and amount 1500.5. A missing rate
     * detail or total gives null, which the hotel path replaces with the quote cost.
     */
    private FixedCost createTotalFixedCost(HotelRateDetail hotelRateDetail) {
        if (hotelRateDetail == null
                || hotelRateDetail.getTotal() == null) {
            return null;
        }

        String totalAmount = hotelRateDetail.getTotal();

        Cost cost = new Cost();
        // The amount passes through a double and BigDecimal.valueOf, which uses Double.toString,
        // so "ZAR1500.00" becomes 1500.0 with scale one rather than the exact string value.
        cost.setAmount(BigDecimal.valueOf(Double.parseDouble(totalAmount.substring(3))));
        cost.setCurrency(totalAmount.substring(0, 3));
        cost.setCostComponentType("http://en.wikipedia.org/wiki/Net_(economics)");

        FixedCost total = new FixedCost();
        total.setCost(cost);

        return total;
    }
    /**
     * Used only in the cost mismatch log. The pattern always prints two fraction digits but no
     * forced leading zero, so 1234.5 prints "1234.50" and 0.5 prints ".50".
     */
    private final static DecimalFormat decimalFormat = new DecimalFormat("###.00");

    /**
     * Returns null when no quote matches or it has no cost components. A first component that is
     * not a FixedCost throws ClassCastException.
     */
    private FixedCost findCostFromQuote(String serviceUri, OptimisedBookingInstruction optimisedBookingInstruction) {
        Quote quote = findQuote(serviceUri, optimisedBookingInstruction);
        if (quote != null
                && !quote.getCostComponent().isEmpty()) {
            return (FixedCost) quote.getCostComponent().get(0);
        }
        return null;
    }

    /**
     * Given the booking instruction, map the response to Booking Confirmation
     * and return it.
     *
     * @param vehicleCreateReservationRsp - output from a booking operation
     * @param bookingInstruction - input to a booking operation
     * @return one or more booking results
     */
    public List<BookingResult> createBookingConfirmationForVehicle(VehicleCreateReservationRsp vehicleCreateReservationRsp, BookingInstruction bookingInstruction, Quote originalQuote, VehicleCreateReservationReq vehicleCreateReservationReq, List<VehicleReservation> vehicleReservationsBeforeBooking) {
        // Like the hotel path it returns exactly one result. Unlike it, this path adds no
        // settlement mechanism and no settle-via entry to the invoice, and it takes the total from
        // originalQuote rather than from the reservation.
        ArrayList<BookingResult> bookingResults = new ArrayList<>();

        if (bookingInstruction.getServiceInformation().get(0) != null) {

            Service service = bookingInstruction.getServiceInformation().get(0);

            BookingConfirmation bookingConfirmation = new BookingConfirmation();
            bookingConfirmation.setUri("http://www.norrito.com/uapi/booking/confirmation/" + UUID.randomUUID().toString());
            // The supplier reference is the first provider reservation info's locator, so an empty
            // list throws IndexOutOfBoundsException.
            bookingConfirmation.setSupplierReference(vehicleCreateReservationRsp.getUniversalRecord().getProviderReservationInfo().get(0).getLocatorCode());
            bookingConfirmation.getBookedQuote().add(bookingInstruction.getQuote());
            bookingConfirmation.setTravelArranger(bookingInstruction.getTravelArranger());

            Invoice invoice = new Invoice();
            invoice.setUri("http://www.norrito.com/uapi/invoice/" + UUID.randomUUID().toString());

            VehicleReservation associatedVehicleReservation = findAddedVehicleReservation(vehicleReservationsBeforeBooking, vehicleCreateReservationRsp.getUniversalRecord().getVehicleReservation());

            if (associatedVehicleReservation == null) {

                bookingResults.add(createBookingException(bookingInstruction, "Couldn't find the Vehicle Reservation in the Universal Record."));
                return bookingResults;
            }

            // The invoice number has the same three-part, pipe-joined form as for hotels, ending
            // with the vehicle's booking confirmation.
            invoice.setSupplierInvoiceNumber(vehicleCreateReservationRsp.getUniversalRecord().getLocatorCode() + "|"
                    + vehicleCreateReservationRsp.getUniversalRecord().getProviderReservationInfo().get(0).getLocatorCode() + "|"
                    + associatedVehicleReservation.getBookingConfirmation());
            service.setServiceProviderConfirmationNumber(associatedVehicleReservation.getBookingConfirmation());
            bookingConfirmation.getService().add(service);
            XMLGregorianCalendar settleBy = null;
            try {
                // The return date-time string is parsed lexically and used unchanged as settle-by,
                // with no offset added. A malformed string makes the factory throw
                // IllegalArgumentException, which is not caught here.
                settleBy = DatatypeFactory.newInstance().newXMLGregorianCalendar(associatedVehicleReservation.getVehicleDateLocation().getReturnDateTime());
                invoice.setSettleBy(settleBy);
            } catch (DatatypeConfigurationException e) {

                throw new RuntimeException("Cannot convert settleBy date (string) to XMLGregorianCalendar");
            }

            invoice.setSource("http://www.norrito.com/uapi");
            invoice.setSettlementStatus(SettlementStatus.UNSETTLED);
            invoice.setClientOrder(bookingInstruction.getOrder());

            // originalQuote must not be null. When it has no cost components the invoice total
            // stays unset.
            if (!originalQuote.getCostComponent().isEmpty()) {
                invoice.setTotal((FixedCost) originalQuote.getCostComponent().get(0));
            }

            // The voucher statement is added only when the request, its payment information and
            // the billing reference are all present.
            if (vehicleCreateReservationReq != null
                    && vehicleCreateReservationReq.getPaymentInformation() != null
                    && vehicleCreateReservationReq.getPaymentInformation().getBillingReferenceNumber() != null) {
                String voucherNo = vehicleCreateReservationReq.getPaymentInformation().getBillingReferenceNumber();
                bookingConfirmation.getMeta().add(createVoucherNumberMetaData(voucherNo));
            }

            bookingConfirmation.setInvoice(invoice);

            bookingResults.add(bookingConfirmation);

        } else {
            bookingResults.add(createBookingException(bookingInstruction, "Couldn't find any service in associated Booking Instruction."));
        }

        return bookingResults;

    }

    /**
     * Wraps the voucher number in a predicate/value statement that is attached to the
     * confirmation's metadata.
     */
    private static EmbeddedAtomicStatement createVoucherNumberMetaData(String voucherNumber) {

        EmbeddedAtomicStatement voucherNumberMetaData = new EmbeddedAtomicStatement();
        voucherNumberMetaData.setPredicate("http://www.dortanex.com/car/voucher/number");
        voucherNumberMetaData.setValue(voucherNumber);

        return voucherNumberMetaData;

    }

    /**
     * Find a new vehicle reservation(i.e an object in vehicleReservationsAfter
     * which is not in vehicleReservationsBefore)
     */
    public VehicleReservation findAddedVehicleReservation(List<VehicleReservation> vehicleReservationsBeforeBooking, List<VehicleReservation> vehicleReservationsAfterBooking) {
        for (VehicleReservation vehicleReservation : vehicleReservationsAfterBooking) {
            if (!hasVehicleReservationWithBookingConfirmation(vehicleReservation.getBookingConfirmation(), vehicleReservationsBeforeBooking)) {
                return vehicleReservation;
            }
        }
        return null;
    }

    /**
     * Whether a vehicle reservation with the given booking confirmation exists.
     */
    private boolean hasVehicleReservationWithBookingConfirmation(String bookingConfirmation, List<VehicleReservation> vehicleReservations) {
        for (VehicleReservation vehicleReservation : vehicleReservations) {
            // A null confirmation on an earlier reservation throws NullPointerException. A null
            // argument matches nothing.
            if (vehicleReservation.getBookingConfirmation().equals(bookingConfirmation)) {
                return true;
            }
        }
        return false;
    }

    /**
     * True only when pickup location, pickup date-time and return date-time are all equal by
     * equals; the return location is not compared. A null in any of those source fields throws
     * NullPointerException.
     */
    private boolean compareVehicleDateLocation(VehicleDateLocation source, VehicleDateLocation target) {
        if (source.getPickupLocation().equals(target.getPickupLocation())
                && source.getPickupDateTime().equals(target.getPickupDateTime())
                && source.getReturnDateTime().equals(target.getReturnDateTime())) {
            return true;
        }
        return false;
    }
}
