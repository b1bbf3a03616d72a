/*
 * Static lookups over a Norrito UniversalRecord that tie PNRs, reservations, supplier locators,
 * air segments and pricing infos together by their keys. Lookups chain by reference: a PNR yields
 * a ProviderReservationInfo whose key an AirReservation refers to; a supplier invoice number
 * yields a pricing key, whose first booking names a segment, whose carrier picks the supplier
 * locator; a Flight is matched to exactly one segment, whose key then selects pricing infos or the
 * owning reservation. Most finders throw RuntimeException when nothing matches, while
 * determinePNRForAirReservation and getSupplierLocatorWithSupplierCode return null. A logger and a
 * seat class mapper are the only shared state, both set once when the class loads.
 */
package com.dortanex.supplier.adaptor.norrito.uapi.util;

import com.dortanex.integration.supplier.utilities.conceptmapping.SupplierConceptMapper;
import com.dortanex.integration.supplier.utilities.conceptmapping.SupplierConceptMapperFactory;
import com.dortanex.transIT.tools.clock.ClockFactory;
import com.dortanex.transit._2008a.IndustryIdentifier;
import com.dortanex.transit._2008a.flight.Airport;
import com.dortanex.transit._2008a.flight.Flight;
import com.dortanex.transit._2008a.flight.SeatConfiguration;
import com.norrito.schema.air_v30_0.AirPricingInfo;
import com.norrito.schema.air_v30_0.AirReservation;
import com.norrito.schema.air_v30_0.BookingInfo;
import com.norrito.schema.air_v30_0.TypeBaseAirSegment;
import com.norrito.schema.common_v30_0.ActionStatus;
import com.norrito.schema.common_v30_0.ProviderReservationInfoRef;
import com.norrito.schema.common_v30_0.SupplierLocator;
import com.norrito.schema.universal_v30_0.ProviderReservationInfo;
import com.norrito.schema.universal_v30_0.UniversalRecord;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;
import java.util.logging.Level;
import java.util.logging.Logger;

import javax.xml.datatype.DatatypeConfigurationException;
import javax.xml.datatype.DatatypeFactory;
import javax.xml.datatype.XMLGregorianCalendar;

public class UniversalRecordHelper
{

    // General Methods
    
    public static String determinePNRForAirReservation(final AirReservation airReservation,
            final UniversalRecord universalRecord)
    {
        // Only the reservation's first ProviderReservationInfoRef is compared; the guards are
        // re-checked for each record entry, so a reservation with no refs or a null first key
        // simply yields null after the loop.
        for (ProviderReservationInfo providerReservationInfo : universalRecord.getProviderReservationInfo())
        {
            if (!airReservation.getProviderReservationInfoRef().isEmpty() && 
                    airReservation.getProviderReservationInfoRef().get(0) != null
                    && airReservation.getProviderReservationInfoRef().get(0).getKey() != null
                    && airReservation.getProviderReservationInfoRef().get(0).getKey()
                            .equals(providerReservationInfo.getKey()))
            {
                return providerReservationInfo.getLocatorCode();
            }
        }
        return null;
    }
    
    public static XMLGregorianCalendar determineTicketTimeLimit(final AirReservation airReservation, final UniversalRecord universalRecord)
    {
        for (ActionStatus actionStatus : universalRecord.getActionStatus())
        {
            // The action status reference is compared with the key of the reservation's first
            // ProviderReservationInfoRef; later refs are not considered.
            if (actionStatus.getProviderReservationInfoRef() != null
                    && actionStatus.getProviderReservationInfoRef().equals(
                            airReservation.getProviderReservationInfoRef().get(0).getKey()))
            {
                // Only a TAU status that carries a ticket date gives a limit, and the first such
                // match in record order wins.
                if ("TAU".equalsIgnoreCase(actionStatus.getType()) && actionStatus.getTicketDate() != null)
                {
                    try
                    {
                        // The ticket date is parsed as an XML lexical date; if the factory cannot
                        // be created the error is logged and the loop goes on to the next action
                        // status.
                        return DatatypeFactory.newInstance().newXMLGregorianCalendar(actionStatus.getTicketDate());
                    }
                    catch (DatatypeConfigurationException e)
                    {
                        logger.log(Level.SEVERE, "Cannot convert settleBy date from Norrito "
                                + actionStatus.getTicketDate() + " to an XMLGregorianCalendar",  e);
                    }
                }
            }
        }
        
        // set default time to 23:59:59.000
        final XMLGregorianCalendar now = (XMLGregorianCalendar) ClockFactory.getClock().getNow(XMLGregorianCalendar.class);
        // Reached when no TAU status matched or conversion failed; the clock's current date and
        // timezone are kept and only the time is moved, so 10:15 today becomes 23:59:59.000 today.
        now.setHour(23);
        now.setMinute(59);
        now.setSecond(59);
        now.setFractionalSecond(BigDecimal.ZERO);
                        
        return now;
        
    }

    // toolkit data access methods

    public static AirReservation getAirReservationForPnr(final UniversalRecord universalRecord, final String pnr)
    {
        // Throws first if the PNR has no ProviderReservationInfo, so the reservation search below
        // always has a key to compare.
        final ProviderReservationInfo providerReservationInfoForPnr =
            getProviderReservationInfoForPnr(universalRecord, pnr);

        // find the air reservation referencing the provider reservation

        for (AirReservation airReservation : universalRecord.getAirReservation())
        {
            for (ProviderReservationInfoRef pnrKeyRef : airReservation.getProviderReservationInfoRef())
            {
                // Any of the reservation's refs may match, not only the first; the first
                // reservation in record order that references the key is returned.
                if (providerReservationInfoForPnr.getKey().equals(pnrKeyRef.getKey()))
                {
                    return airReservation;
                }
            }
        }

        throw new RuntimeException("Unable to find AirReservation for PNR: " + pnr);
    }

    public static ProviderReservationInfo getProviderReservationInfoForPnr(final UniversalRecord universalRecord,
            final String pnr)
    {
        for (ProviderReservationInfo providerReservationInfo : universalRecord.getProviderReservationInfo())
        {
            // Exact, case-sensitive match on the locator code; pnr must be non-null because equals
            // is called on it.
            if (pnr.equals(providerReservationInfo.getLocatorCode()))
            {
                return providerReservationInfo;
            }
        }

        throw new RuntimeException("Unable to find ProviderReservationInfo for PNR: " + pnr);
    }

    public static SupplierLocator getSupplierLocatorWithSupplierCode(final AirReservation airReservation,
            final String supplierCode)
    {
        // A null reservation or supplier code returns null, as does no match; otherwise the first
        // locator with that code is returned.
        if (airReservation != null && supplierCode != null)
        {
            for (SupplierLocator supplierLocator : airReservation.getSupplierLocator())
            {
                if (supplierCode.equals(supplierLocator.getSupplierCode()))
                {
                    return supplierLocator;
                }
            }
        }
        return null;
    }

    public static SupplierLocator getSupplierLocatorWithSupplierInvoiceNumber(final UniversalRecord universalRecord,
            final String supplierInvoiceNumber)
    {
        if (supplierInvoiceNumber != null)
        {
            // The pricing key is the text after the last pipe: "INV9|AP7" gives index 4 and key
            // "AP7". "INV9|" fails the length check and a value without a pipe fails the index
            // check, so both throw, as does null.
            final int splitIndex = supplierInvoiceNumber.lastIndexOf("|");
            if (splitIndex >= 0 && supplierInvoiceNumber.length() > splitIndex + 1)
            {
                final String airPricingInfoKey = supplierInvoiceNumber.substring(splitIndex + 1, supplierInvoiceNumber.length());
                return getSupplierLocatorWithAirPricingInfoWithKey(universalRecord, airPricingInfoKey);
            }
        }
        throw new RuntimeException("Unable to find SupplierLocator for SupplierInvoiceNumber combo: " + supplierInvoiceNumber);
    }

    public static SupplierLocator getSupplierLocatorWithAirPricingInfoWithKey(
            final UniversalRecord universalRecord, final String airPricingInfoKey)
    {
        if (airPricingInfoKey != null)
        {
            for (AirReservation airReservation : universalRecord.getAirReservation())
            {

                // find airPricingInfoKey in any air reservation in record
                BookingInfo bookingInfo = null;
                // Within one reservation, only the first booking info of the first pricing info
                // with the key is used.
                for (AirPricingInfo airPricingInfo : airReservation.getAirPricingInfo())
                {
                    if (airPricingInfoKey.equals(airPricingInfo.getKey()) && !airPricingInfo.getBookingInfo().isEmpty())
                    {
                        // found booking info which has segment ref key
                        bookingInfo = airPricingInfo.getBookingInfo().get(0);
                        break;
                    }
                }

                // verify found booking info
                if (bookingInfo != null)
                {
                    // match booking info segmentRef to air segment key in any air segment of this air reservation
                    for (TypeBaseAirSegment air : airReservation.getAirSegment())
                    {
                        // The matched segment's carrier selects the locator; if that carrier has
                        // none, the search continues over the remaining segments and reservations
                        // and throws once all are exhausted, as it does for a null key.
                        if (bookingInfo.getSegmentRef().equals(air.getKey()))
                        {
                            // found segment information

                            // find supplier locator for carrier of found segment
                            final SupplierLocator supplierLocator =
                                getSupplierLocatorWithSupplierCode(airReservation, air.getCarrier());
                            if (supplierLocator != null)
                            {
                                // found supplier locator
                                return supplierLocator;
                            }

                        }
                    }
                }
                // TODO check for multiple valid supplier (operating) locators with the same airPricingInfoKey? Tough cookie

            }
        }

        throw new RuntimeException("Unable to find SupplierLocator for associated AirPricingInfo with key: "
                + airPricingInfoKey);
    }
    
    public static TypeBaseAirSegment findAirSegment(UniversalRecord universalRecord, String origin, String destination,
            String flightNumber, String carrier, String seat)
    {
        // Matches are collected across all reservations so that both zero and several matches can
        // be rejected.
        final List<TypeBaseAirSegment> typeBaseAirSegments = new ArrayList<TypeBaseAirSegment>();

        for (AirReservation airReservation : universalRecord.getAirReservation())
        {

            for (TypeBaseAirSegment typeBaseAirSegment : airReservation.getAirSegment())
            {
                if (matchAirSegment(typeBaseAirSegment, origin, destination, flightNumber, carrier, seat))
                {
                    typeBaseAirSegments.add(typeBaseAirSegment);
                }
            }
        }

        if (typeBaseAirSegments.isEmpty())
        {
            throw new RuntimeException("No air-segment found matching origin '" + origin + "', destination '"
                    + destination + "', flight number '" + flightNumber + "', carrier '" + carrier + "', seat '" + seat
                    + "'");
        }
        // An ambiguous match is an error rather than a choice of the first segment.
        if (typeBaseAirSegments.size() > 1)
        {
            throw new RuntimeException("Multiple air-segments found matching origin '" + origin + "', destination '"
                    + destination + "', flight number '" + flightNumber + "', carrier '" + carrier + "', seat '" + seat
                    + "'");
        }
        return typeBaseAirSegments.get(0);
    }
    
    public static boolean matchAirSegment(TypeBaseAirSegment typeBaseAirSegment, String origin, String destination,
            String flightNumber, String carrier, String seat)
    {
        // All five fields must be equal exactly and case-sensitively, with the seat argument
        // compared to the segment's class of service; the segment's fields must be non-null.
        return typeBaseAirSegment.getOrigin().equals(origin) && typeBaseAirSegment.getDestination().equals(destination)
                && typeBaseAirSegment.getFlightNumber().equals(flightNumber)
                && typeBaseAirSegment.getCarrier().equals(carrier)
                && typeBaseAirSegment.getClassOfService().equals(seat);
    }
    
    public static List<AirPricingInfo> findAirPricingInfoForSegmentKey(UniversalRecord universalRecord, String segmentKey)
    {
        final List<AirPricingInfo> airPricingInfos = new ArrayList<AirPricingInfo>();
        for (AirReservation airReservation : universalRecord.getAirReservation())
        {
            for (AirPricingInfo airPricingInfo : airReservation.getAirPricingInfo())
            {
                for (BookingInfo bookingInfo : airPricingInfo.getBookingInfo())
                {
                    // A pricing info is added once per booking that refers to the segment, so it
                    // can appear more than once in the result.
                    if (bookingInfo.getSegmentRef().equals(segmentKey))
                    {
                        airPricingInfos.add(airPricingInfo);
                    }
                }
            }
        }

        return airPricingInfos;
    }
    
    public static List<AirPricingInfo> findAirPricingInfoForFlight(final UniversalRecord universalRecord, final Flight flight)
    {
        // Both ends of the flight must be airports, or the casts throw ClassCastException.
        final Airport airportFrom = (Airport) flight.getFrom();
        final Airport airportTo = (Airport) flight.getTo();

        final String origin = airportFrom.getIataCode();
        final String destination = airportTo.getIataCode();

        // flight number is prefixed by the carrier. Strip this out
        String flightNumber = flight.getNumber();
        final String supplierCode = flight.getServiceProvider().getIndustryIdentifier().get(0).getIdentifier();
        // The carrier code is the first industry identifier of the service provider; every
        // occurrence of it is removed from the flight number, so "BA 123" with "BA" becomes "123"
        // after trimming.
        flightNumber = flightNumber.replace(supplierCode, "").trim();

        // The class of service comes from the first seat's provider-specific class and must match
        // the segment exactly.
        String classOfService = flight.getSeat().get(0).getClazz().getProviderSpecificClass();

        final TypeBaseAirSegment typeBaseAirSegment =
                findAirSegment(universalRecord, origin, destination, flightNumber, supplierCode, classOfService);
        // TODO handle errors if segment can't be found

        return findAirPricingInfoForSegmentKey(universalRecord, typeBaseAirSegment.getKey());
    }
    
    public static AirReservation findAirReservation(final UniversalRecord universalRecord, final Flight flight)
    {
        final Airport airportFrom = (Airport) flight.getFrom();
        final Airport airportTo = (Airport) flight.getTo();

        final String origin = airportFrom.getIataCode();
        final String destination = airportTo.getIataCode();

        // flight number is prefixed by the carrier. Strip this out
        String flightNumber = flight.getNumber();
        final String supplierCode = flight.getServiceProvider().getIndustryIdentifier().get(0).getIdentifier();
        // Derived the same way as in findAirPricingInfoForFlight, so both methods resolve the same
        // segment for one flight.
        flightNumber = flightNumber.replace(supplierCode, "").trim();

        String classOfService = flight.getSeat().get(0).getClazz().getProviderSpecificClass();

        final TypeBaseAirSegment typeBaseAirSegment =
                findAirSegment(universalRecord, origin, destination, flightNumber, supplierCode, classOfService);
        // TODO handle errors if segment can't be found

        for (AirReservation airReservation : universalRecord.getAirReservation())
        {
            for (AirPricingInfo airPricingInfo : airReservation.getAirPricingInfo())
            {
                for (BookingInfo bookingInfo : airPricingInfo.getBookingInfo())
                {
                    // Returns the first reservation in record order that has a pricing info
                    // booking the matched segment, even if the segment itself sits in another
                    // reservation.
                    if (bookingInfo.getSegmentRef().equals(typeBaseAirSegment.getKey()))
                    {
                        return airReservation;
                    }
                }
            }
        }

        throw new RuntimeException("Unable to find air reservation for flight with origin '" + origin
                + "', destination '" + destination + "', flight number '" + flightNumber + "', carrier '" + supplierCode + "'");
    }

    /**
     * Loaded once from the seat class mapping resource when the class is initialised.
     */
    private static SupplierConceptMapper seatClassMapper;
    
    private static final Logger logger = Logger.getLogger(UniversalRecordHelper.class.getName());
    
    static
    {
        // Uses this class's own class loader to locate the mapping resource.
        final SupplierConceptMapperFactory supplierConceptMapperFactory = SupplierConceptMapperFactory.getInstance();
        seatClassMapper =
                supplierConceptMapperFactory.getSupplierConceptMapper("mappings/industrySeatClass.xml",
                        UniversalRecordHelper.class.getClassLoader());

    }

}
