/*
 * Turns the accepted vehicle-hire services of mapped quotes into vehicle create-reservation
 * requests, one per service, keyed by service URI in a response that also records any voucher
 * numbers checked out. For each service, build fills in pickup and return dates and locations,
 * vehicle class and features from the car's SIPP code and amenities, and rate details from the
 * quote's cost components and rate-source metadata. It then attaches flight arrival information,
 * payment, guarantee and special-request parts, the last three produced by a vendor-specific
 * builder chosen by vendor code. Vouchers are checked out before payment and guarantee are built,
 * because both take the voucher number. If any service fails, every voucher recorded so far is
 * checked back in and the whole build ends with InsufficientVehicleInformation.
 */
package com.dortanex.supplier.adaptor.norrito.uapi.booking.util.builder.vehicle;

import com.dortanex.integration.supplier.utilities.conceptmapping.SupplierConceptMapper;
import com.dortanex.integration.supplier.utilities.conceptmapping.SupplierConceptMapperFactory;
import com.dortanex.integration.supplier.utilities.map.ObjectMap;
import com.dortanex.integration.supplier.utilities.map.ObjectMapFactory;
import com.dortanex.supplier.adaptor.norrito.uapi.booking.MappedQuote;
import com.dortanex.supplier.adaptor.norrito.uapi.booking.OptimisedBookingInstruction;
import com.dortanex.supplier.adaptor.norrito.uapi.booking.util.InsufficientVehicleInformation;
import com.dortanex.supplier.adaptor.norrito.uapi.booking.util.builder.vehicle.vendor.GuaranteeRequest;
import com.dortanex.supplier.adaptor.norrito.uapi.booking.util.builder.vehicle.vendor.PaymentInformationRequest;
import com.dortanex.supplier.adaptor.norrito.uapi.booking.util.builder.vehicle.vendor.VehicleSpecialRequestRequest;
import com.dortanex.supplier.adaptor.norrito.uapi.booking.util.builder.vehicle.vendor.VendorBuilders;
import com.dortanex.supplier.adaptor.norrito.uapi.util.CorporateDiscountUtility;
import com.dortanex.supplier.adaptor.norrito.uapi.util.LocationContext;
import com.dortanex.supplier.adaptor.norrito.uapi.util.LocationContextBuilder;
import com.dortanex.transit._2008a.Itinerary;
import com.dortanex.transit._2008a.Service;
import com.dortanex.transit._2008a.ServiceProvider;
import com.dortanex.transit._2008a.availability.Quote;
import com.dortanex.transit._2008a.booking.BookingInstruction;
import com.dortanex.transit._2008a.corporate.CompanyCostAllocation;
import com.dortanex.transit._2008a.corporate.Order;
import com.dortanex.transit._2008a.entities.Affiliation;
import com.dortanex.transit._2008a.entities.Employment;
import com.dortanex.transit._2008a.entities.Person;
import com.dortanex.transit._2008a.flight.Airport;
import com.dortanex.transit._2008a.flight.Flight;
import com.dortanex.transit._2008a.payment.ConditionalCost;
import com.dortanex.transit._2008a.payment.CostComponent;
import com.dortanex.transit._2008a.payment.CostCondition;
import com.dortanex.transit._2008a.payment.FixedCost;
import com.dortanex.transit._2008a.rental.Car;
import com.dortanex.transit._2008a.rental.VehicleHire;
import com.dortanex.transit._2008a.suppliers.SupplierBookingRequest;
import com.dortanex.transit._2008a.time.BoundedTimeFrame;
import com.dortanex.transit._2008a.time.DatePoint;
import com.dortanex.transit._2008a.time.DateTimePoint;
import com.dortanex.transit._2008a.time.TimePoint;
import com.dortanex.transit._2008a.vehicle.VehicleBasedTransit;
import com.dortanex.transit._2008a.vehicle.VehicleMileageTravelledCondition;
import com.dortanex.transit._2012a.metadata.EmbeddedAtomicStatement;
import com.dortanex.voucher.manager.CheckInVoucherRequest;
import com.dortanex.voucher.manager.CheckOutVoucherRequest;
import com.dortanex.voucher.manager.CheckOutVoucherResponse;
import com.dortanex.voucher.manager.CompanyDoesNotExist_Exception;
import com.dortanex.voucher.manager.CompanyDoesNotUseVouchers_Exception;
import com.dortanex.voucher.manager.NoVouchersAvailable_Exception;
import com.dortanex.voucher.manager.SupplierDoesNotExist_Exception;
import com.dortanex.voucher.manager.VoucherManager;
import com.dortanex.voucher.manager.VoucherNotPresent_Exception;
import com.norrito.schema.air_v30_0.AirReservation;
import com.norrito.schema.air_v30_0.TypeBaseAirSegment;
import com.norrito.schema.common_v30_0.Guarantee;
import com.norrito.schema.common_v30_0.TypeDistance;
import com.norrito.schema.common_v30_0.TypeDoorCount;
import com.norrito.schema.common_v30_0.TypeRateGuarantee;
import com.norrito.schema.common_v30_0.TypeRateTimePeriod;
import com.norrito.schema.common_v30_0.TypeVehicleCategory;
import com.norrito.schema.common_v30_0.TypeVehicleClass;
import com.norrito.schema.common_v30_0.TypeVehicleTransmission;
import com.norrito.schema.universal_v30_0.UniversalRecord;
import com.norrito.schema.universal_v30_0.VehicleCreateReservationReq;
import com.norrito.schema.vehicle_v30_0.FlightArrivalInformation;
import com.norrito.schema.vehicle_v30_0.PaymentInformation;
import com.norrito.schema.vehicle_v30_0.SupplierRate;
import com.norrito.schema.vehicle_v30_0.Vehicle;
import com.norrito.schema.vehicle_v30_0.VehicleDateLocation;
import com.norrito.schema.vehicle_v30_0.VehicleRate;
import com.norrito.schema.vehicle_v30_0.VehicleSpecialRequest;

import java.math.RoundingMode;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.logging.Level;
import java.util.logging.Logger;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.xml.datatype.DatatypeConfigurationException;
import javax.xml.datatype.DatatypeFactory;
import javax.xml.datatype.XMLGregorianCalendar;

/**
 * Instances hold only a compiled pattern and a constant, and build keeps its results in a new
 * response object on each call; the vendor URI mapping and voucher configuration are static and
 * loaded once when the class is initialised.
 */
public class VehicleReservationBuilder {
	
	/**
	 * Services that are not VehicleHire are skipped silently, so a quote with no vehicle hire adds
	 * nothing and an input with none at all returns an empty response. Each vehicle hire service
	 * gets its own request object, built inside a try block whose catch turns any failure into
	 * InsufficientVehicleInformation.
	 */
	public VehicleReservationBuilderResponse build(final VehicleReservationBuilderRequest request) throws InsufficientVehicleInformation {
		final VehicleReservationBuilderResponse response = new VehicleReservationBuilderResponse();
		for(final MappedQuote mappedQuote: request.getMappedQuotes()) {
			final Quote originalQuote = mappedQuote.getOriginalQuote();
			for(final Service service: mappedQuote.getAcceptedServices()) {
				if(!(service instanceof VehicleHire)) {
					continue;
				}
				
				final VehicleCreateReservationReq vehicleCreateReservationReq = new VehicleCreateReservationReq();
				
				// instructions will only be used to determine guarantee related information which is true
				// in a one to one relationship between instruction and service
				// in case of multiple services being mapped to one instruction, instruction information is not used
				BookingInstruction bookingInstruction = null;
				try{
				    String companyUri = null;
					UniversalRecord latestUniversalRecord = null;
					Order order = null;
					
					final Vehicle vehicle = new Vehicle();
					
					// When the provider URI has no mapping, a fixed code is written into the
					// vehicle instead, but vendorCode itself stays null, so the discount,
					// voucher-configuration and vendor-builder steps further down still receive
					// null.
					final String vendorCode = getSupplierCodeFromVendorUri(service.getServiceProvider());
					if (vendorCode != null) {
					    vehicle.setVendorCode(vendorCode);
					} else {
					    vehicle.setVendorCode("ZZ");
					}
					
					/*
					 * there will be only one passenger per vehicle
					 */
					final Person person = (Person) service.getParticipant().get(0);
					
					final OptimisedBookingInstruction optimisedBookingInstruction = request.getOptimisedBookingInstruction();
					// Rule name, order, company and universal record are only taken when exactly
					// one original instruction exists; with zero or several they stay null, which
					// later turns off the corporate discount, voucher checkout and order-based
					// payment data.
					if(optimisedBookingInstruction != null && optimisedBookingInstruction.getOriginalBookingInstructions().size() == 1) {
						if(optimisedBookingInstruction.getParsedCredential() != null) {
                            vehicleCreateReservationReq.setRuleName(optimisedBookingInstruction.getParsedCredential().getCustomRuleName());
                        }
						
						bookingInstruction = optimisedBookingInstruction.getOriginalBookingInstructions().get(0);
						order = bookingInstruction.getOrder();
						companyUri = order.getCompany();
						latestUniversalRecord = optimisedBookingInstruction.getLatestUniversalRecord();
					}
					
					final BoundedTimeFrame boundedTimeFrame = (BoundedTimeFrame) service.getTimeFrame();
					final DateTimePoint startDateTimePoint = (DateTimePoint) boundedTimeFrame.getCommence();
					final DateTimePoint endDateTimePoint = (DateTimePoint) boundedTimeFrame.getComplete();
					// XMLGregorianCalendar.toString gives the lexical XML form, so pickup and
					// return keep whatever precision and timezone the time points carry; both ends
					// must be DateTimePoint or the cast throws and the build aborts.
					final String startDateTime = startDateTimePoint.getDateTime().toString();
					final String endDateTime = endDateTimePoint.getDateTime().toString();
					
					final VehicleDateLocation vehicleDateLocation = new VehicleDateLocation();
					vehicleDateLocation.setPickupDateTime(startDateTime);
					vehicleDateLocation.setReturnDateTime(endDateTime);
					
					final VehicleHire vehicleHire = (VehicleHire) service;
					final LocationContextBuilder locationContextBuilder = new LocationContextBuilder();
					
					// One builder is reused: only the supplier code is changed between the two
					// build calls, so the pickup and return contexts differ only by the code
					// looked up from each location's URI.
					locationContextBuilder.setSupplierCode(request.getSupplierCodeForLocation().get(vehicleHire.getFrom().getUri()));
					final LocationContext fromLocation = locationContextBuilder.build();
					
					locationContextBuilder.setSupplierCode(request.getSupplierCodeForLocation().get(vehicleHire.getTo().getUri()));
					final LocationContext toLocation = locationContextBuilder.build();
					
					final String pickLocationCode = fromLocation.getCode();
					vehicleDateLocation.setPickupLocation(pickLocationCode);
					vehicleDateLocation.setReturnLocation(toLocation.getCode());
					vehicleDateLocation.setPickupLocationType(fromLocation.getType());
					vehicleDateLocation.setReturnLocationType(toLocation.getType());
					vehicleDateLocation.setPickupLocationNumber(fromLocation.getNumber());
					vehicleDateLocation.setReturnLocationNumber(toLocation.getNumber());
					
					vehicleCreateReservationReq.setVehicleDateLocation(vehicleDateLocation);
										
					/* vehicle 
					 * sipp code is mapped to vehicleClass, doorCount, and category
					 * air conditioning is mapped from amenity
					 * transmission is matched against the supplier values ignoring case
					 *  
					 */
	
					if(vehicleHire.getVehicle() instanceof Car) {
					    final Car car = (Car) ((VehicleBasedTransit) service).getVehicle();
						// The class and body mapping only runs for codes of exactly four
						// characters; for example "CDAR" gives class COMPACT from 'C', door count
						// FOUR_TO_FIVE_DOORS from 'D', and category CAR because getCategory has no
						// case for 'D'. Any other length leaves class, doors and category unset.
						if(car.getClazz() != null && car.getClazz().getProviderSpecificClass() != null && car.getClazz().getProviderSpecificClass().length() == 4) {
							final String SIPPCode = car.getClazz().getProviderSpecificClass();
							// getVehicleClassFromSIPP throws for a letter it does not know, which
							// reaches the catch below and aborts the whole build.
							vehicle.setVehicleClass(getVehicleClassFromSIPP(SIPPCode.charAt(0)));
							final char bodyCode = SIPPCode.charAt(1);
							vehicle.setDoorCount(getTypeDoorCount(bodyCode));
							vehicle.setCategory(getCategory(bodyCode));
							if (vehicle.getDoorCount() == null && vehicle.getCategory() == null) {
	                            throw new InsufficientVehicleInformation("Unable to map vehicle DoorCount and Category with code: " + bodyCode);
	                        }
						}
													
						// Air conditioning defaults to false and becomes true if any amenity
						// equals the fixed URI below; several matches have the same effect as one.
						vehicle.setAirConditioning(false); 
						for(final String amenity: car.getAmenity()){
							if(amenity.equals("http://en.wikipedia.org/wiki/Air_conditioning")){
								vehicle.setAirConditioning(true);
							}
						}
						
						if(car.getTransmission() != null) {
						    // Comparison is case-insensitive against every enum value, so a
						    // transmission such as "automatic" still matches; if none matches, the
						    // transmission type stays unset.
						    for (final TypeVehicleTransmission transmission : TypeVehicleTransmission.values()) {
	                            if (transmission.value().toUpperCase().equals(car.getTransmission().value().toUpperCase())) {
	                                vehicle.setTransmissionType(transmission);
	                            }
	                        }
						}
						
						vehicleCreateReservationReq.setVehicle(vehicle);
					
					/*
					 * vehicle completed
					 * 
					 * rate
					 * iterate through originalQuote.getCostComponent():
					 * a ConditionalCost gives the unit (km or mi) and unlimited mileage on the basis of "maxDistance" obtained from VehicleMileageTravelledCondition
					 * a FixedCost gives the base rate
					 */

					
					final VehicleRate vehicleRate = new VehicleRate();
					// The supplier rate is filled from FixedCost components below; if several have
					// an amount, the last one wins because each overwrites the base rate.
					final SupplierRate supplierRate = new SupplierRate();
					if(originalQuote.getCostComponent() != null && !originalQuote.getCostComponent().isEmpty()) {
						for(final CostComponent costComponent: originalQuote.getCostComponent()) {
							if(costComponent instanceof ConditionalCost) {
							    if(!((ConditionalCost)costComponent).getCondition().isEmpty()) {
    								for(final CostCondition condition: ((ConditionalCost)costComponent).getCondition()) {
    									if(condition instanceof VehicleMileageTravelledCondition) {
    										// Only the exact lower-case string "km" selects
    										// kilometres; any other unit, including "KM", is sent
    										// as miles.
    										if(((VehicleMileageTravelledCondition) condition).getUnit().equals("km")) {
    											vehicleRate.setUnits(TypeDistance.KM);
    										} else {
    											vehicleRate.setUnits(TypeDistance.MI);
    										}
    										// An infinite maxDistance is how unlimited mileage is
    										// expressed; any finite value, even a very large one,
    										// marks the rate as limited.
    										if(!Double.isInfinite(((VehicleMileageTravelledCondition) condition).getMaxDistance())) { 
    											vehicleRate.setUnlimitedMileage(false);
      										} else {
      											vehicleRate.setUnlimitedMileage(true);
      									 	  }
    									}
    								}
							    }
    							continue;
    							
							} else if((costComponent instanceof FixedCost) && ((FixedCost) costComponent).getCost() != null && ((FixedCost) costComponent).getCost().getAmount() != null) {
								// The amount is rounded to two places with HALF_UP and written
								// without exponent, so 49.995 becomes "50.00" and 1E+2 becomes
								// "100.00".
								supplierRate.setBaseRate(((FixedCost) costComponent).getCost().getAmount().setScale(2, RoundingMode.HALF_UP).toPlainString());										
							}											
						}
					}
					
					if(originalQuote.getRateSource() != null && originalQuote.getRateSource().getRateCode() != null) {
					    // This rate code can still be replaced by a RateQualifier/RateQualifier
					    // entry in the metadata loop that follows, because that loop runs
					    // afterwards.
					    vehicleRate.setRateCode(originalQuote.getRateSource().getRateCode());
					}
					
					if(originalQuote.getRateSource() != null && originalQuote.getRateSource().getMeta() != null && !originalQuote.getRateSource().getMeta().isEmpty()) {
					    for(final EmbeddedAtomicStatement meta: originalQuote.getRateSource().getMeta()) {
					        final String predicate = meta.getPredicate();
					        final String value = meta.getValue();
					        if(predicate != null && value != null) {
					            // getRateQualifier returns "" when the predicate has no
					            // RateQualifier segment, so such metadata is ignored; with several
					            // matching entries, the last one processed sets the value.
					            final String rateQualifier = getRateQualifier(meta);
					            if(rateQualifier != null && !rateQualifier.isEmpty()) {
					                if(rateQualifier.equals("RateQualifier/RateQualifier")) {
					                    vehicleRate.setRateCode(value);
					                } else if(rateQualifier.equals("RateQualifier/TravelPurpose")) {
					                    // travel purpose is not mapped
					                } else if(rateQualifier.equals("RateQualifier/RatePeriod")) {
					                    // Period names are matched with exact case; "daily" or any
					                    // unlisted value falls through to OTHER.
					                    if(value.equals("Hourly")) {
                                            vehicleRate.setRatePeriod(TypeRateTimePeriod.HOURLY);
                                        } else if(value.equals("Daily")) {
                                            vehicleRate.setRatePeriod(TypeRateTimePeriod.DAILY);
                                        } else if(value.equals("Monthly")) {
                                            vehicleRate.setRatePeriod(TypeRateTimePeriod.MONTHLY);
                                        } else if(value.equals("Weekly")) {
                                            vehicleRate.setRatePeriod(TypeRateTimePeriod.WEEKLY);
                                        } else {
                                            vehicleRate.setRatePeriod(TypeRateTimePeriod.OTHER);
                                        }
					                }
					            }   
					        }
					    }
					}
													
					if (companyUri != null && vendorCode != null) {
                        // Both inputs are needed: companyUri exists only when there is a single
                        // original instruction, and vendorCode only when the provider URI was
                        // mapped.
                        vehicleRate.setDiscountNumber(CorporateDiscountUtility.determineApplicableCorporateDiscountNumber(person, companyUri, vendorCode));
                    }
										
					// The rate is marked as guaranteed for every request, whatever the quote says.
					vehicleRate.setRateGuaranteed(true);
					vehicleRate.setRateGuaranteeType(TypeRateGuarantee.RATE_GUARANTEED);
										
					vehicleRate.setSupplierRate(supplierRate);
					
					vehicle.setVehicleRate(vehicleRate);
					
					// Arrival information may be null when no flight lands at the pickup location
					// within an hour before pickup; a malformed flight number makes the helper
					// throw, which aborts the build.
					vehicleCreateReservationReq.setFlightArrivalInformation(createFlightArrivalInformation(request.getSupplierBookingRequest(), latestUniversalRecord, vehicleHire, pickLocationCode));
					
					String voucherNumber = null;
					if (bookingInstruction != null && request.getVoucherManager() != null) {
						// Checkout can throw voucher-manager exceptions, which land in the catch
						// below; a null return means no voucher applies to this supplier and
						// company.
						voucherNumber = getVoucherNumber(bookingInstruction, request.getVoucherManager(), vendorCode);
						if (voucherNumber != null) {
						    // The voucher is recorded straight away, before payment, guarantee and
						    // special request are built, so if one of those fails the catch block
						    // can still find and check in this voucher.
						    response.getServiceToVoucherNumber().put(service.getUri(), voucherNumber);
						}
					}
										
					// The cast assumes the instruction's cost allocation is a
					// CompanyCostAllocation; another type would throw ClassCastException and abort
					// the build.
					final CompanyCostAllocation costAllocation = bookingInstruction != null ? (CompanyCostAllocation)bookingInstruction.getCostAllocation() : null;
					// Payment and guarantee are built after checkout because both take the voucher
					// number, and the guarantee reads the rate code, so vehicleRate must be
					// complete by this point.
					vehicleCreateReservationReq.setPaymentInformation(createPaymentInformation(voucherNumber, vendorCode, order));
					vehicleCreateReservationReq.setGuarantee(createGuarantee(companyUri, vendorCode, person, voucherNumber, vehicleRate));
					// The special-request builder is handed the request as built so far, with
					// dates, vehicle, payment and guarantee already set.
					vehicleCreateReservationReq.setVehicleSpecialRequest(createVehicleSpecialRequest(vendorCode, order, costAllocation, vehicleCreateReservationReq));

					
					// Entries are keyed by service URI, so a second service with the same URI
					// replaces the first one's request.
					response.getServiceToVehicleCreateReservationReq().put(service.getUri(), vehicleCreateReservationReq);
					
				} else {
				    // Only Car vehicles are supported; this exception is caught just below and
				    // rethrown as InsufficientVehicleInformation.
				    throw new RuntimeException("Service: " + service.getUri() + " has unsupported Vehicle type");
				}
				
				} catch(final Exception e) {
				    // All vouchers recorded so far in this build are returned, including those for
				    // services that were already built successfully.
				    for(final String voucherNumber: response.getServiceToVoucherNumber().values()) {
				    if(voucherNumber != null) {
				        try {
				            // Every voucher is checked in using the first original booking
				            // instruction for its company and supplier, whichever service the
				            // voucher was taken for.
				            checkInVoucher(request.getVoucherManager(), voucherNumber, request.getOptimisedBookingInstruction().getOriginalBookingInstructions().get(0));
				        } catch(final Exception e1) {
				            // A check-in failure is only logged, so the loop goes on to the
				            // remaining vouchers and the original failure is still rethrown.
				            logger.log(Level.SEVERE, "Cannot check-in voucher", e1);
				        }
				    }
				    }
				    // One failing service aborts the whole build. Responses for earlier services
				    // are discarded along with it, and their vouchers are checked in above.
				    throw new InsufficientVehicleInformation(e.getMessage());
				}
				}
			}
		// Reached only when every vehicle hire service was built; each map entry corresponds to
		// one such service.
		return response;
	}
	
	/**
	 * Flights in the existing itinerary take priority; the universal record is searched only when
	 * no usable itinerary flight was found, and null is returned when neither source gives a
	 * match.
	 */
	public FlightArrivalInformation createFlightArrivalInformation(final SupplierBookingRequest supplierBookingRequest, final UniversalRecord universalRecord, final VehicleHire vehicleHire, final String pickLocationCode) {
		if(supplierBookingRequest != null) {
			final Flight flight = findClosestMatchingFlightFromExistingItinerary(supplierBookingRequest, vehicleHire, pickLocationCode);
			// The pattern requires two capital letters, a space and three or four digits; for
			// example "AB 123" gives carrier "AB" and, after skipping the space, number "123".
			if(flight != null && flightNumberPattern.matcher(flight.getNumber()).matches()) {
			    final String carrier = flight.getNumber().substring(0, 2);
				final String number = flight.getNumber().substring(3);
				return createFlightArrivalInformation(carrier, number);
			}
		}
		
		if(universalRecord != null) {
			final TypeBaseAirSegment typeBaseAirSegment = findClosestMatchingAirSegmentFromUniversalRecord(universalRecord, vehicleHire, pickLocationCode);
			if(typeBaseAirSegment != null) {
			    return createFlightArrivalInformation(typeBaseAirSegment.getCarrier(), typeBaseAirSegment.getFlightNumber());
			}
		}
		
		return null;
	}
	
	public FlightArrivalInformation createFlightArrivalInformation(String carrier, String flightNumber) {
	    // A blank number or one longer than four characters is rejected before padding, and the
	    // number is checked before the carrier.
	    if(isEmpty(flightNumber) || flightNumber.length() > 4) {
	        throw new IllegalArgumentException("Illegal flight number: " + flightNumber);
	    }
	    
	    if(flightNumber.length() < 4) {
	        // Left-pads to four characters with spaces and then turns the spaces into zeros, so
	        // "12" becomes "0012" and "123" becomes "0123".
	        flightNumber = String.format("%1$4s", flightNumber).replaceAll(" ", "0");
	    }
	    
	    if(isEmpty(carrier)) {
	        throw new IllegalArgumentException("Illegal carrier: " + carrier);
	    }
	    
	    final FlightArrivalInformation flightArrivalInformation = new FlightArrivalInformation();
        flightArrivalInformation.setFlightNumber(flightNumber);
        flightArrivalInformation.setCarrier(carrier);
        
        return flightArrivalInformation;
    }
	
	/**
	 * Picks the air segment landing at the pickup location closest before the hire starts, within
	 * one hour, and returns null when there is none, when carrier or number is blank, or when the
	 * candidates are ambiguous.
	 */
	private TypeBaseAirSegment findClosestMatchingAirSegmentFromUniversalRecord(final UniversalRecord universalRecord, final VehicleHire vehicleHire, final String pickLocationCode) {
		final BoundedTimeFrame boundedTimeFrame = (BoundedTimeFrame) vehicleHire.getTimeFrame();
		final long commenceTimeInMillis = getDateTime(boundedTimeFrame.getCommence()).getDateTime().toGregorianCalendar().getTimeInMillis();
		long minDiff = Long.MAX_VALUE;
		
		TypeBaseAirSegment closestMatchingAirSegment = null;
		final List<TypeBaseAirSegment> flightSegments = new ArrayList<>(); // need several segments to verify that we did not end up on a ghost segment 
		for(final AirReservation airReservation: universalRecord.getAirReservation()) {
			for(final TypeBaseAirSegment typeBaseAirSegment: airReservation.getAirSegment()) {
			    // The segment destination must equal the pickup location code exactly; segments
			    // landing elsewhere are ignored.
			    if(typeBaseAirSegment.getDestination().equals(pickLocationCode)) {
				    final XMLGregorianCalendar xmlGregorianCalendar = toXmlGregorianCalendar(typeBaseAirSegment.getArrivalTime());
				    if(xmlGregorianCalendar == null) {
                        // A segment whose arrival time cannot be parsed is skipped rather than
                        // failing the search.
                        continue;
                    }
				    // The difference is pickup minus arrival, so it is positive when the flight
				    // lands before pickup; for example pickup at 10:00 and arrival at 09:15 gives
				    // 2,700,000 ms, which is within the one-hour window.
				    final long diff = commenceTimeInMillis - xmlGregorianCalendar.toGregorianCalendar().getTimeInMillis();
				    if(diff >= 0 && diff <= ONE_HOUR_IN_MILLISECONDS && diff < minDiff) {
				        closestMatchingAirSegment = typeBaseAirSegment;
                        minDiff = diff;
                        // Only candidates that beat the current best are recorded, so which
                        // segments end up in the list depends on the order they are visited in.
                        flightSegments.add(typeBaseAirSegment);
				    }
			    }
			}
		}
		
		// Rejecting ambiguous matches means that two recorded candidates landing on the same
		// calendar day yield no arrival information at all rather than a guess.
		if(closestMatchingAirSegment == null || isEmpty(closestMatchingAirSegment.getFlightNumber()) || isEmpty(closestMatchingAirSegment.getCarrier()) || hasMultipleFlightsForDate(flightSegments, closestMatchingAirSegment)) {
			return null;
		} else {
		    return closestMatchingAirSegment;
		}
	}
	
	private boolean hasMultipleFlightsForDate(final List<TypeBaseAirSegment> flightSegments, final TypeBaseAirSegment typeBaseAirSegment) {
	    // A list with zero or one entry can never be ambiguous, so the comparison is skipped.
	    if(flightSegments.size() > 1) {
	        final XMLGregorianCalendar flightCompleteDateTime = toXmlGregorianCalendar(typeBaseAirSegment.getArrivalTime());
	        int counter = 0;
	        for(final TypeBaseAirSegment anotherFlight: flightSegments) {
	            final XMLGregorianCalendar anotherFlightCompleteDateTime = toXmlGregorianCalendar(anotherFlight.getArrivalTime());
	            // Only year, month and day of each calendar's own fields are compared, not time of
	            // day; entries whose arrival cannot be parsed are not counted.
	            if(flightCompleteDateTime != null && anotherFlightCompleteDateTime != null && flightCompleteDateTime.getYear() == anotherFlightCompleteDateTime.getYear() && flightCompleteDateTime.getMonth() == anotherFlightCompleteDateTime.getMonth()
	                    && flightCompleteDateTime.getDay() == anotherFlightCompleteDateTime.getDay()) {
	                counter++;
	                // The chosen segment is itself in the list and counts once, so any second
	                // same-day entry makes the result true; for example arrivals at 09:10 and
	                // 09:40 for a 10:00 pickup, visited in that order, are both recorded and the
	                // match is dropped.
	                if(counter >= 2) {
	                    return true;
	                }
	            }
	        }
	    }
	    return false;
	}
	
	/**
	 * Returns null only when DatatypeFactory cannot be created; a string that is not a valid
	 * lexical date makes newXMLGregorianCalendar throw IllegalArgumentException, which is not
	 * caught here.
	 */
	private XMLGregorianCalendar toXmlGregorianCalendar(final String dateString) {
	    try {
            return DatatypeFactory.newInstance().newXMLGregorianCalendar(dateString);
        } catch (final DatatypeConfigurationException e) {
            logger.log(Level.FINE, "Error during parsing of date: " + dateString, e);
            return null;
        }
	}
	
	/**
	 * Works like the universal-record search but over existing itinerary flights, matching the
	 * arrival airport's IATA code and the flight's completion time against the hire's start.
	 */
	private Flight findClosestMatchingFlightFromExistingItinerary(final SupplierBookingRequest supplierBookingRequest, final VehicleHire vehicleHire, final String pickLocationCode) {
		final BoundedTimeFrame boundedTimeFrame = (BoundedTimeFrame) vehicleHire.getTimeFrame();
		final long commenceTimeInMillis = getDateTime(boundedTimeFrame.getCommence()).getDateTime().toGregorianCalendar().getTimeInMillis();
		long minDiff = Long.MAX_VALUE;
		
		Flight closestMatchingFlight = null;
		final List<Flight> flights = new ArrayList<>(); // need several segments to verify that we did not end up on a ghost segment
		for(final Itinerary itinerary: supplierBookingRequest.getExisting()){
			for(final Service service: itinerary.getService()) {
				if(service instanceof Flight) {
					final Flight flight = (Flight) service;
					// The flight's destination is cast to Airport, so a flight ending at another
					// location type throws ClassCastException.
					final Airport airport = (Airport) flight.getTo();
					if(airport.getIataCode().equals(pickLocationCode)) {
						final DateTimePoint completeDateTime = getDateTime(((BoundedTimeFrame) flight.getTimeFrame()).getComplete());
						final long diff = commenceTimeInMillis - completeDateTime.getDateTime().toGregorianCalendar().getTimeInMillis();
						if(diff >= 0 && diff <= ONE_HOUR_IN_MILLISECONDS && diff < minDiff) {
						    closestMatchingFlight = flight;
	                        minDiff = diff;
	                        flights.add(flight);
	                    }
					}
				}
			}
		}
		
		// Besides a flight number, the match needs a service provider whose first industry
		// identifier is not blank, even though the carrier is later taken from the flight number
		// text.
		if(closestMatchingFlight == null || isEmpty(closestMatchingFlight.getNumber()) || closestMatchingFlight.getServiceProvider() == null || closestMatchingFlight.getServiceProvider().getIndustryIdentifier().isEmpty()
				|| isEmpty(closestMatchingFlight.getServiceProvider().getIndustryIdentifier().get(0).getIdentifier()) || hasMultipleFlightsForDate(flights, closestMatchingFlight)) {
			return null;
		} else {
		    return closestMatchingFlight;
		}
	}
	
	/**
	 * Same-day ambiguity check for itinerary flights; completion times are converted through
	 * getDateTime, so a DatePoint counts as midnight of that day.
	 */
	private boolean hasMultipleFlightsForDate(final List<Flight> flights, final Flight flight) {
	    if(flights.size() > 1) {
	        final XMLGregorianCalendar flightCompleteDateTime = getDateTime(((BoundedTimeFrame) flight.getTimeFrame()).getComplete()).getDateTime();
            int counter = 0;
            for(final Flight anotherFlight: flights) {
                final XMLGregorianCalendar anotherFlightCompleteDateTime = getDateTime(((BoundedTimeFrame) anotherFlight.getTimeFrame()).getComplete()).getDateTime();
                if(flightCompleteDateTime.getYear() == anotherFlightCompleteDateTime.getYear() && flightCompleteDateTime.getMonth() == anotherFlightCompleteDateTime.getMonth()
                        && flightCompleteDateTime.getDay() == anotherFlightCompleteDateTime.getDay()) {
                    counter++;
                    if(counter >= 2) {
                        return true;
                    }
                }
            }
	    }
	    return false;
	}
	
	/**
	 * A DatePoint is converted to midnight on its date so that both kinds of time point can be
	 * compared in milliseconds; any other type, null included, throws.
	 */
	private DateTimePoint getDateTime(final TimePoint tp) throws UnsupportedOperationException {
		if(tp instanceof DateTimePoint) {
			return (DateTimePoint)tp;
		} else if(tp instanceof DatePoint) {
			// The calendar is cloned so that zeroing the time fields leaves the DatePoint in the
			// itinerary unchanged; the date and timezone fields are kept.
			final XMLGregorianCalendar cal = (XMLGregorianCalendar) ((DatePoint)tp).getDate().clone();
			cal.setHour(0);
			cal.setMinute(0);
			cal.setSecond(0);
			cal.setMillisecond(0);
			
			final DateTimePoint dtp = new DateTimePoint();
			dtp.setDateTime(cal);
			return dtp;
		} else {
			throw new UnsupportedOperationException("Unsupported data type: " + tp);
		}
	}
	
	/**
	 * Collects the guarantee inputs into one request and lets the builder for this vendor code
	 * decide the Guarantee; the rate code is read here, so the caller must finish the rate first.
	 */
	private Guarantee createGuarantee(final String companyUri, final String vendorCode, final Person person, final String voucherNumber, final VehicleRate vehicleRate) {
        final GuaranteeRequest guaranteeRequest = new GuaranteeRequest();
        guaranteeRequest.setPerson(person);
        guaranteeRequest.setCompanyUri(companyUri);
        guaranteeRequest.setVendorCode(vendorCode);
        guaranteeRequest.setVoucherNumber(voucherNumber);
        guaranteeRequest.setRateCode(vehicleRate.getRateCode());
        return VendorBuilders.getVendorBuilder(vendorCode).buildGuarantee(guaranteeRequest);
    }
	
	private PaymentInformation createPaymentInformation(final String voucherNumber, final String vendorCode, final Order order) {
	    final PaymentInformationRequest paymentInformationRequest = new PaymentInformationRequest();
        paymentInformationRequest.setVoucherNumber(voucherNumber);
        // Without an order the order number is null; the voucher number is null when no voucher
        // was checked out.
        paymentInformationRequest.setOrderNumber(order != null ? order.getOrderNumber() : null);
        return VendorBuilders.getVendorBuilder(vendorCode).buildPaymentInformation(paymentInformationRequest);
	}
	
	/**
	 * Checks out a voucher for the booking instruction and returns its number,
	 * or null when no voucher was checked out.
	 * 
	 * The voucher manager exceptions are not handled separately here.
	 * 
	 * @param bookingInstruction
	 * @param voucherManager
	 * @param vendorCode
	 * @return the voucher number or null
	 * @throws CompanyDoesNotExist_Exception
	 * @throws NoVouchersAvailable_Exception
	 * @throws VoucherNotPresent_Exception 
	 * @throws SupplierDoesNotExist_Exception 
	 */
	private String getVoucherNumber(final BookingInstruction bookingInstruction, final VoucherManager voucherManager, final String vendorCode) throws CompanyDoesNotExist_Exception, NoVouchersAvailable_Exception, VoucherNotPresent_Exception, SupplierDoesNotExist_Exception {
	    // Unwraps the checkout response; a null response, meaning the supplier is not configured
	    // or the company does not use vouchers, becomes a null voucher number.
	    final CheckOutVoucherResponse checkOutVoucherResponse = checkOutVoucher(bookingInstruction, voucherManager, vendorCode);
	    return checkOutVoucherResponse != null ? checkOutVoucherResponse.getVoucherNumber() : null;
	}
	
	/**
	 * @param originalQuote
	 * @return the first participant of the first service of the quote
	 */
	private Person getParticipantFromOriginalQuote(final Quote originalQuote) {
		if(originalQuote.getService() != null && !originalQuote.getService().isEmpty()) {
			// Assumes the first service of the quote wraps a VehicleHire; any other value type
			// throws ClassCastException.
			final VehicleHire vehicleHire = (VehicleHire) originalQuote.getService().get(0).getValue();
			if(vehicleHire.getParticipant() != null && !vehicleHire.getParticipant().isEmpty()) { // multiple travellers for individual vehicle hire service is not supported
				return (Person)vehicleHire.getParticipant().get(0);
			} else {
				logger.log(Level.FINE,"unable to determine participant from original quote");
				throw new RuntimeException("Unable to determine participant from original quote");
			}
		} else {
			logger.log(Level.FINE,"unable to determine service from original quote");
			throw new RuntimeException("Unable to determine service from original quote");
		}
	}
	
	private void checkInVoucher(final VoucherManager voucherManager, final String voucherNumber, final BookingInstruction bookingInstruction) throws CompanyDoesNotExist_Exception, VoucherNotPresent_Exception, SupplierDoesNotExist_Exception {
	    final CheckInVoucherRequest request = new CheckInVoucherRequest();
	    // The company comes from the instruction's order and the supplier from its first service
	    // information, the same fields checkOutVoucher reads, so a check-in names the company and
	    // supplier used to take the voucher.
	    request.setCompany(bookingInstruction.getOrder().getCompany());
	    request.setVoucherNumber(voucherNumber);
	    request.setSupplier(bookingInstruction.getServiceInformation().get(0).getServiceProvider().getUri());
	    voucherManager.checkInVoucher(request);
	}
	
	public VehicleSpecialRequest createVehicleSpecialRequest(final String vendorCode, final Order order, final CompanyCostAllocation companyCostAllocation, final VehicleCreateReservationReq vehicleCreateReservationReq) {
        final VehicleSpecialRequestRequest vehicleSpecialRequestRequest = new VehicleSpecialRequestRequest();
        // Order number is null when there is no order; the partly built reservation request is
        // passed on as it is.
        vehicleSpecialRequestRequest.setOrderNumber(order != null ? order.getOrderNumber() : null);
        vehicleSpecialRequestRequest.setCompanyCostAllocation(companyCostAllocation);
        vehicleSpecialRequestRequest.setVehicleCreateReservationReq(vehicleCreateReservationReq);
        return VendorBuilders.getVendorBuilder(vendorCode).buildVehicleSpecialRequest(vehicleSpecialRequestRequest);
    }
	
	public TypeVehicleClass getVehicleClassFromSIPP(final char c) throws InsufficientVehicleInformation {
		// Upper-casing first makes lower-case letters work, so 'c' maps to COMPACT just as 'C'
		// does.
		final char code = Character.toUpperCase(c);
		switch (code) {
        case 'M':
            return TypeVehicleClass.MINI;
        case 'N':
            return TypeVehicleClass.MINI_ELITE;

        case 'E':
            return TypeVehicleClass.ECONOMY;
        case 'H':
            return TypeVehicleClass.ECONOMY_ELITE;

        case 'C':
            return TypeVehicleClass.COMPACT;
        case 'D':
            return TypeVehicleClass.COMPACT_ELITE;

        case 'I':
            return TypeVehicleClass.INTERMEDIATE;
        case 'J':
            return TypeVehicleClass.INTERMEDIATE_ELITE;

        case 'S':
            return TypeVehicleClass.STANDARD;
        case 'R':
            return TypeVehicleClass.STANDARD_ELITE;

        case 'F':
            return TypeVehicleClass.FULLSIZE;
        case 'G':
            return TypeVehicleClass.FULLSIZE_ELITE;

        case 'P':
            return TypeVehicleClass.PREMIUM;
        case 'U':
            return TypeVehicleClass.PREMIUM_ELITE;

        case 'L':
            return TypeVehicleClass.LUXURY;
        case 'W':
            return TypeVehicleClass.LUXURY_ELITE;

        case 'O':
            return TypeVehicleClass.OVERSIZE;

        case 'X':
            return TypeVehicleClass.SPECIAL;
        }
        
        // Reached for any letter without a case, such as 'A' or 'Z', and for digits; the caller
        // lets this abort the build.
        throw new InsufficientVehicleInformation("Unable to map vehicle class from the given code: " + code);
	}
	
	public String getSupplierCodeFromVendorUri(final ServiceProvider serviceProvider) {
		// A provider without a URI gives null; with a mapping, the first code in the returned
		// collection is used.
		if(serviceProvider.getUri() != null) {
		    final Collection<String> mapToSupplierDomain = vendorUriMapping.mapToSupplierDomain(serviceProvider.getUri());
		    return mapToSupplierDomain != null ? mapToSupplierDomain.iterator().next() : null;
		} 

		return null;
	}
	
	private boolean isEmpty(final String s) {
	    // Whitespace-only strings count as empty, so a flight number of "   " is rejected like
	    // null.
	    return s == null || s.trim().length() == 0;
	}
	
	/**
	 * Returns the first "RateQualifier/" followed by letters found anywhere in the predicate, or
	 * "" when absent; for example a predicate ending in "/RateQualifier/RatePeriod" gives
	 * "RateQualifier/RatePeriod".
	 */
	public String getRateQualifier(final EmbeddedAtomicStatement meta) {
	    final String predicate = meta.getPredicate().toString();
	      final String pattern = "RateQualifier/[A-Za-z]+";
	      final Pattern r = Pattern.compile(pattern);
	      final Matcher m = r.matcher(predicate);

	      if(m.find( )) {
	          return predicate.substring(m.start(), m.end());
	      }
	      return "";
	}
	
	/**
	 * Only the body letters B, C and D give a door count; every other letter gives null.
	 */
	static TypeDoorCount getTypeDoorCount(final char c) {
	    final char code = Character.toUpperCase(c);
	    switch (code) {
        case 'B':
            return TypeDoorCount.TWO_TO_THREE_DOORS;

        case 'C':
            return TypeDoorCount.TWO_TO_FOUR_DOORS;
            
        case 'D':
            return TypeDoorCount.FOUR_TO_FIVE_DOORS;

        default:
            return null;    
        }
	}
	
	/**
	 * Letters without a case, including digits and the door-count letters B, C and D, fall back to
	 * CAR, so this method never returns null.
	 */
	static TypeVehicleCategory getCategory(final char c) {
        final char code = Character.toUpperCase(c);
        switch (code) {
        case 'E':
            return TypeVehicleCategory.COUPE;
        case 'F':
            return TypeVehicleCategory.SUV;
        case 'G':
            return TypeVehicleCategory.CROSSOVER;
        case 'H':
            return TypeVehicleCategory.MOTORHOME;
        case 'J':
            return TypeVehicleCategory.ALL_TERRAIN;
        case 'K':
            return TypeVehicleCategory.COMMERCIAL_VAN_OR_TRUCK;
        case 'L':
            return TypeVehicleCategory.LIMO;
        case 'M':
            return TypeVehicleCategory.MONOSPACE;
        case 'N':
            return TypeVehicleCategory.ROADSTER;
        case 'P':
            return TypeVehicleCategory.REGULAR_CAB_PICKUP;
        case 'Q':
            return TypeVehicleCategory.EXTENDED_CAB_PICKUP;
        case 'R':
            return TypeVehicleCategory.RECREATIONAL;
        case 'S':
            return TypeVehicleCategory.SPORT;
        case 'T':
            return TypeVehicleCategory.CONVERTIBLE;

        case 'V':
            return TypeVehicleCategory.VAN;
        case 'W':
            return TypeVehicleCategory.STATION_WAGON;
        case 'X':
            return TypeVehicleCategory.SPECIAL;
        case 'Y':
            return TypeVehicleCategory.TWO_WHEEL_VEHICLE;
        case 'Z':
            return TypeVehicleCategory.SPECIAL_OFFER;
        }
        
        return TypeVehicleCategory.CAR;
    }
	
	 private CheckOutVoucherResponse checkOutVoucher(final BookingInstruction bookingInstruction, final VoucherManager voucherManager, final String vendorCode) throws SupplierDoesNotExist_Exception, NoVouchersAvailable_Exception, CompanyDoesNotExist_Exception, VoucherNotPresent_Exception {
	        // The configuration check comes first, so an unconfigured supplier and company pair
	        // returns null without contacting the voucher manager.
	        if ( !isSupplierConfiguredForVouchers(vendorCode, bookingInstruction.getOrder().getCompany())  ) return null;
	        
	        if (bookingInstruction != null ) {
	            final CheckOutVoucherRequest checkOutVoucherRequest = new CheckOutVoucherRequest();
	            
	            if ( bookingInstruction.getOrder() != null ) {
	                checkOutVoucherRequest.setCompany(bookingInstruction.getOrder().getCompany());
	            }
	            
	            // Only the first service information entry is used for supplier and traveller,
	            // whatever else the instruction lists.
	            if ( !bookingInstruction.getServiceInformation().isEmpty() && bookingInstruction.getServiceInformation().get(0) != null ) {
	                
	                if (bookingInstruction.getServiceInformation().get(0).getServiceProvider() != null) {
	                    checkOutVoucherRequest.setSupplier(bookingInstruction.getServiceInformation().get(0).getServiceProvider().getUri());
	                }
	    
	                if ( bookingInstruction.getServiceInformation().get(0) instanceof VehicleHire ) {
	                    // A default voucher type is set first; the vendor builder below may
	                    // replace it when the traveller works for the ordering company.
	                    checkOutVoucherRequest.setVoucherType("http://www.dortanex.com/car/vouchertype/speedline/nonemployee");
	                    final VehicleHire vehicle = (VehicleHire) bookingInstruction.getServiceInformation().get(0);
	                    
	                    if ( vehicle.getParticipant().get(0) instanceof Person ) {
	                        final Person traveller = (Person) vehicle.getParticipant().get(0);
	                        if (traveller != null && !traveller.getAffiliation().isEmpty()) {
	                            for ( final Affiliation affiliation : traveller.getAffiliation() ) {
	                                if ( affiliation instanceof Employment ) {
	                                    final Employment employer = (Employment) affiliation;
	                                    // Matches when any of the traveller's Employment
	                                    // affiliations names the same employer URI as the order's
	                                    // company.
	                                    if ( employer.getEmployer() != null && bookingInstruction.getOrder() != null && bookingInstruction.getOrder().getCompany() != null 
	                                            && bookingInstruction.getOrder().getCompany().equals(employer.getEmployer()) ) {
	                                        
	                                        VendorBuilders.getVendorBuilder(vendorCode).setEmployeeCheckOutVoucherType(checkOutVoucherRequest);
	                                    }
	                                }
	                            }
	                        }
	                    }
	                }
	            }
	            
	            if ( bookingInstruction.getTravelArranger() != null ) {
	                // The arranger's URI is recorded as the one who checked the voucher out;
	                // without an arranger the field stays unset.
	                checkOutVoucherRequest.setCheckedOutBy(bookingInstruction.getTravelArranger().getUri());
	            }
	            
	            try {
	                return voucherManager.checkOutVoucher(checkOutVoucherRequest);
	            } catch ( CompanyDoesNotUseVouchers_Exception e ) {
	                logger.log(Level.SEVERE, "No configuration has been setup for company: " +checkOutVoucherRequest.getCompany() + " and supplier:"+checkOutVoucherRequest.getSupplier());
	                return null;
	            }
	        }
	        
	        return null;
	    }
	 
	   /**
	    * Looks up Boolean entries for the supplier code and company URI pair and uses the first
	    * one; no entries or an empty list mean false.
	    */
	   public boolean isSupplierConfiguredForVouchers(final String supplierCode, final String companyUri) {
	        final List<Boolean> anyCharge = supplierVoucherConfig.get(Boolean.class, supplierCode, companyUri);
	        if ( anyCharge != null && !anyCharge.isEmpty() ) {
	            return anyCharge.get(0);
	        }
	        return false;
	    }
	    
	/**
	 * Two capital letters, one space, then three or four digits; itinerary flight numbers in any
	 * other form are not used.
	 */
	private final Pattern flightNumberPattern = Pattern.compile("[A-Z]{2} [0-9]{3,4}");
	private static final SupplierConceptMapper vendorUriMapping;
	private static ObjectMap supplierVoucherConfig;
	/**
	 * One hour is 1 × 60 × 60 × 1000 = 3,600,000 ms, the widest gap allowed between a flight
	 * landing and the hire starting.
	 */
	private final long ONE_HOUR_IN_MILLISECONDS = 1 * 60 * 60 * 1000;
	private static final Logger logger;
	
	static {
		// Both mapping resources are read from the classpath once during class initialisation; if
		// this fails, the class cannot be initialised and every use of it fails.
		vendorUriMapping = SupplierConceptMapperFactory.getInstance().getSupplierConceptMapper("mappings/vendorUriMappings.xml", VehicleReservationBuilder.class.getClassLoader());
		try {
            supplierVoucherConfig = ObjectMapFactory.getInstance().createObjectMap(VehicleReservationBuilder.class.getClassLoader().getResourceAsStream("mappings/supplierVoucherConfig.xml"), null);
        } catch (final Exception e) {
            // Any failure while loading the voucher configuration is wrapped and rethrown, which
            // leaves the class uninitialised rather than running without the configuration.
            throw new RuntimeException(e);
        }
		
		logger = Logger.getLogger(VehicleReservationBuilder.class.getName());
	}
	
}
