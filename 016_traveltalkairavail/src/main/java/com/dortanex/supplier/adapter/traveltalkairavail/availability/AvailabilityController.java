/*
 * Turns a supplier quote request into a quote response in two concurrent phases: availability
 * tasks for each requested flight and login credential, then pricing tasks for each distinct
 * pricing equivalence key among the options that survive filtering. provideQuote drives the whole
 * path. checkPreConditions, createServiceAvailabilityGroups and findAllLoginCredentials prepare
 * its inputs, filterFlightSegmentsByClientAirlinePreference prunes options in place,
 * createAirPriceTasksFrom builds the pricing work and getAirlineClassPrefs parses per-company
 * airline/class preferences. Both preference maps are static and are loaded from classpath XML
 * when the class initialises. Past the precondition check, failures are recorded as
 * SupplierException entries in the response instead of being thrown.
 */
package com.dortanex.supplier.adapter.traveltalkairavail.availability;

import com.dortanex.integration.supplier.utilities.map.ObjectMap;
import com.dortanex.integration.supplier.utilities.map.ObjectMapFactory;
import com.dortanex.supplier.adapter.traveltalkairavail.availability.util.KeyGenerator;
import com.dortanex.supplier.adapter.traveltalkairavail.availability.util.ResponseBuilder;
import com.dortanex.supplier.adapter.traveltalkairavail.utility.NumberResults;
import com.dortanex.transIT.tools.identifiers.industry.IndustryIdentifierUtility;
import com.dortanex.transit._2008a.Service;
import com.dortanex.transit._2008a.availability.Quote;
import com.dortanex.transit._2008a.availability.QuoteResponse;
import com.dortanex.transit._2008a.availability.ServiceAvailabilityGroup;
import com.dortanex.transit._2008a.flight.Flight;
import com.dortanex.transit._2008a.suppliers.CredentialInfo;
import com.dortanex.transit._2008a.suppliers.SupplierException;
import com.dortanex.transit._2008a.suppliers.SupplierQuoteRequest;
import com.dortanex.transit._2008a.suppliers.SupplierQuoteResponse;
import com.dortanex.transit._2008a.suppliers.credentials.FindAllLoginCredentialsRequest;
import com.dortanex.transit._2008a.suppliers.credentials.FindAllLoginCredentialsResponse;
import com.dortanex.transit._2008a.supplierssoap.ConflictingInformation;
import com.dortanex.transit._2008a.supplierssoap.InsufficientInformation;
import com.dortanex.transit._2008a.supplierssoap.MalformedAvailabilityRequest;
import com.dortanex.transit._2008a.supplierssoap.SupplierPolicyViolated;
import com.dornefen.wsairavail.BookingClassAvail;
import com.dornefen.wsairavail.FlightSegment;
import com.dornefen.wsairavail.OriginDestinationOption;
import com.dornefen.wsairprice.WsAirPriceSoap;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.Future;
import java.util.concurrent.TimeUnit;
import java.util.logging.Level;
import java.util.logging.Logger;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.xml.bind.JAXBContext;

/**
 * Holds no instance fields; the logger and the two preference maps are static, so every instance
 * reads the same configuration.
 */
public class AvailabilityController {

	/**
	 * Runs availability, filtering, pricing and translation in that order, and each step consumes
	 * the previous step's list; the response is returned even when later steps fail, carrying
	 * whatever groups, quotes and supplier exceptions were added before the failure.
	 */
	public SupplierQuoteResponse provideQuote(
			AirAvailPriceQuoteRequest dorneFenQuoteRequest)
			throws ConflictingInformation, InsufficientInformation,
			MalformedAvailabilityRequest, SupplierPolicyViolated {

		logger.log(Level.FINER, "Processing call to provide quote");
		// Only missing collaborators or a missing travel requirement escape this method as
		// exceptions; everything after this call is inside the outer try.
		checkPreConditions(dorneFenQuoteRequest);

		QuoteResponse quoteResponse = new QuoteResponse();

		try {
			// One group per requested service, in request order; non-flight services keep an empty
			// group in the response.
			List<ServiceAvailabilityGroup> serviceAvailabilityGroups = createServiceAvailabilityGroups(dorneFenQuoteRequest
					.getSupplierQuoteRequest());
			// The same group instances are added here and handed to the tasks, which lets the
			// identity checks further down find the group a priced result belongs to.
			quoteResponse.getAvailability().addAll(serviceAvailabilityGroups);

			FindAllLoginCredentialsResponse findAllLoginCredentialsResponse = null;

			// First task is to create a list of tasks
			List<AirAvailTask> dorneFenAirAvailTasks = new ArrayList<AirAvailTask>();
			for (ServiceAvailabilityGroup serviceAvailabilityGroup : serviceAvailabilityGroups) {
				if (checkIfAdapterSupportsService(serviceAvailabilityGroup
						.getRequested())) {
					// Credentials are fetched lazily, once, and only if at least one requested
					// service is a flight, so a request without flights makes no credential
					// lookup.
					if (findAllLoginCredentialsResponse == null)
						findAllLoginCredentialsResponse = findAllLoginCredentials(
								"http://www.dornefen.com/benchmark/wsAirAvail",
								dorneFenQuoteRequest);
					for (com.dortanex.transit._2008a.suppliers.CredentialInfo credentialInfo : findAllLoginCredentialsResponse
							.getLoginCredentials()) {
						// One task per flight group per credential: two flight groups and three
						// credentials give six availability tasks.
						dorneFenAirAvailTasks.add(new AirAvailTask(
								serviceAvailabilityGroup,
								dorneFenQuoteRequest.getWsAirAvail(),
								credentialInfo));
					}
				}
			}

			// Second task is to send off all these tasks in parallel and block
			// here waiting for them all to complete (or time out)
			List<AirAvailTaskResult> dorneFenAirAvailTaskResults = new ArrayList<AirAvailTaskResult>();

			// Send off all tasks. Note we only block for the time set, after that
			// the executor immediately returns our futures having cancelled any
			// pending tasks.
			logger.log(
					Level.FINER,
					"Waiting for " + dorneFenAirAvailTasks.size()
							+ " AirAvail request tasks to complete.");
			List<Future<AirAvailTaskResult>> dorneFenAirAvailTaskHandles = null;
			
			try {
				
				
				// invokeAll with a timeout returns a future for every task once all finish or the
				// timeout (milliseconds) passes, and tasks still running at that point come back
				// cancelled.
				dorneFenAirAvailTaskHandles = dorneFenQuoteRequest
						.getExecutorService().invokeAll(
								dorneFenAirAvailTasks,
								dorneFenQuoteRequest
										.getAvailabilityTimeout(),
								TimeUnit.MILLISECONDS);
			} catch (InterruptedException e) {
				logger.log(Level.FINER,
						"Some or all of the air avail tasks were interupted");
			}

			// Collect the results, skipping tasks that were cancelled
			for (Future<AirAvailTaskResult> taskHandle : dorneFenAirAvailTaskHandles) {
				// Cancelled futures have no result, so calling get on them would throw; they are
				// skipped after logging.
				if (taskHandle.isCancelled()) {
					// The call has timed out
					logger.log(Level.SEVERE,
							"A request to DorneFen AirAvail has timed out");
					continue;
				}

				AirAvailTaskResult dorneFenAirAvailTaskResult = new AirAvailTaskResult();

				// Fetch the actual result from the future handler
				try {
					// If get fails, the freshly built empty result stays in place and is then
					// checked for errors like any other.
					dorneFenAirAvailTaskResult = taskHandle.get();
				} catch (InterruptedException e) {
					logger.log(Level.WARNING, "Task interrupted");

				} catch (ExecutionException e) {
					logger.log(Level.SEVERE, "Execution exception occurred: "
							+ e.getMessage(), e);
				}

				// Errors are returned in the result, so we have to handle
				// them here
				if (dorneFenAirAvailTaskResult.getAirAvailResult().getErrors() != null
						&& dorneFenAirAvailTaskResult.getAirAvailResult()
								.getErrors().getError().size() > 0) {
					// Every error other than the two skipped codes becomes a SupplierException;
					// the result is then dropped even when all of its errors were skipped codes,
					// because the continue below runs whenever the error list is non-empty.
					for (com.dornefen.wsairavail.Error e : dorneFenAirAvailTaskResult
							.getAirAvailResult().getErrors().getError()) {
						// ignore error codes 0020 and 0021
						if ("0020".equals(e.getCode())
								|| "0021".equals(e.getCode())) {
							continue;
						}

						SupplierException supplierException = new SupplierException();
						supplierException.setDetails(e.getValue());
						supplierException
								.setSupplier("http://www.elleipsis.com");
						quoteResponse.getSupplierException().add(
								supplierException);
					}
					continue;
				}

				// Only error-free results reach the filter and the pricing phase.
				dorneFenAirAvailTaskResults.add(dorneFenAirAvailTaskResult);

			}

			// Filter by local client preferences (as per
			// mappings/clientAirlinePreferences.xml), removing options we
			// don't want before any pricing is requested
			filterFlightSegmentsByClientAirlinePreference(
					dorneFenAirAvailTaskResults, dorneFenQuoteRequest
							.getSupplierQuoteRequest().getQuoteRequest()
							.getCompany());

			// Trace output only; the message string is built even when FINEST logging is off.
			for (AirAvailTaskResult airAvailTaskResults : dorneFenAirAvailTaskResults) {
				for (OriginDestinationOption originDestinationOption : airAvailTaskResults
						.getAirAvailResult().getOriginDestinationOptions()
						.getOriginDestinationOption()) {
					logger.finest("Segment: "
							+ originDestinationOption.getFlightSegment()
									.get(0).getMarketingAirline().getCode());
				}
			}

			// Only create and send these tasks of there is work to do
			if (!dorneFenAirAvailTaskResults.isEmpty()) {

				// Pricing credentials come from a separate lookup for the pricing service, and
				// only the first is used; an empty list makes get(0) throw, which the outer catch
				// turns into a single SupplierException.
				List<AirPriceTask> airPriceTasks = createAirPriceTasksFrom(
						dorneFenAirAvailTaskResults,
						findAllLoginCredentials(
								"http://www.dornefen.com/benchmark/wsAirPrice",
								dorneFenQuoteRequest).getLoginCredentials(),
						dorneFenQuoteRequest.getWsAirPrice());

				logger.finest("Number of air price tasks " + airPriceTasks.size());

				List<Future<AirPriceTask.Result>> airPriceTaskHandles = null;

				try {
					// The same timeout applies again, so the total wait can approach twice the
					// availability timeout.
					airPriceTaskHandles = dorneFenQuoteRequest
							.getExecutorService().invokeAll(airPriceTasks,
									dorneFenQuoteRequest.getAvailabilityTimeout(),
									TimeUnit.MILLISECONDS);
				} catch (InterruptedException e) {
					// Interrupted while waiting for the tasks to complete,
					// logged at a low level only
					logger.log(Level.FINER,
							"An error occurred processing one or more AirPriceTask's");
				}

				// Airline/class preferences of the company
				Map<String, List<String>> airlineClassPrefs = getAirlineClassPrefs(dorneFenQuoteRequest
						.getSupplierQuoteRequest().getQuoteRequest()
						.getCompany());

				// airlineClassPrefs is built once and then mutated while quotes are added, so an
				// airline/class pair quoted for one price result is no longer available for later
				// ones.
				for (Future<AirPriceTask.Result> airPriceTaskHandle : airPriceTaskHandles) {

					// Skip air price calls that have timed out
					if (airPriceTaskHandle.isCancelled()) {
						logger.log(
								Level.SEVERE,
								"A request to get AirPrice has been cancelled possible due to time out with the AirAvail supplier");
						continue;
					}

					try {
						if (airPriceTaskHandle == null)
							logger.info("Task handle null");
						// Any failure from here on, including an execution failure inside get, is
						// caught per handle and becomes a pricing SupplierException without
						// stopping the other handles.
						AirPriceTask.Result result = airPriceTaskHandle.get();

						// Get the number of results a client would like
						// to see returned from this adapter. If it is set
						// to all then every result is passed back, otherwise
						// only those matching the client's airline/class
						// preferences. Without exactly one preference an
						// exception is thrown.
						Collection<NumberResults> numberResults = clientNumberResultsPreference
								.get(NumberResults.class,
										new String[] { dorneFenQuoteRequest
												.getSupplierQuoteRequest()
												.getQuoteRequest().getCompany() });
						// The lookup runs for every price handle; a company with zero or several
						// NumberResults entries fails each handle through the inner catch.
						if (numberResults.size() == 0
								|| numberResults.size() > 1)
							throw new RuntimeException(
									"Severe error determining the number of results a client would like to see from the http://www.dornefen.com/benchmark/wsAirAvail adapter");
						logger.finest("I am fetching "
								+ numberResults.iterator().next() + " results");

						// Translate results
						for (AirAvailTaskResult airAvailTaskResult : dorneFenAirAvailTaskResults) {
							// Only the availability result this price task was built from is matched.
							if (airAvailTaskResult != result.getSourceContainer())
								continue;
							// Every option in the source result whose pricing key equals the
							// priced option's key gets a quote from the same price answer, so
							// options A and B sharing a key both receive a quote while only A was
							// priced.
							for (OriginDestinationOption originDestinationOption : airAvailTaskResult
									.getAirAvailResult()
									.getOriginDestinationOptions()
									.getOriginDestinationOption()) {
								/*
								 * Match the available options to the option
								 * that was priced by this task, using the
								 * pricing equivalence key
								 */
								if (KeyGenerator
										.generatePricingEquivalenceKey(originDestinationOption).equals(
												KeyGenerator
														.generatePricingEquivalenceKey(result
																.getRequestedOption()))) {

									ResponseBuilder responseBuilder = new ResponseBuilder();
									List<Flight> flights = responseBuilder
											.createFlightService(originDestinationOption.getFlightSegment());

									// With all, every matching option is quoted and its flights
									// are added to its group, with no preference check.
									if (numberResults.iterator().next()
											.equals(NumberResults.all)) {
										Quote quote = responseBuilder.createQuote(
												result.getOtaAirPriceRS(),
												result.getCredentialInfo(),
												flights,
												result.getSourceContainer()
														.getServiceAvailabilityGroup()
														.getRequested(),
												dorneFenQuoteRequest
														.getIataCountryCodes());

										// Matched by identity; only the group that produced this
										// price result receives the flights.
										for (ServiceAvailabilityGroup sag : quoteResponse
												.getAvailability()) {
											if (sag == result
													.getSourceContainer()
													.getServiceAvailabilityGroup()) {
												sag.getAvailable().addAll(
														flights);
											}
										}
										quoteResponse.getQuote().add(quote);
									}
									// Otherwise only pass back one result per
									// preferred airline and class
									else {
										// The airline and class checked are taken from the first
										// flight and its first seat only, with the airline code
										// read through the IATA code scheme.
										Flight flight = flights.iterator()
												.next();
										String airlineCode = IndustryIdentifierUtility
												.getIndustryIdentifier(
														"http://en.wikipedia.org/wiki/IATA_code",
														flight.getServiceProvider()
																.getIndustryIdentifier());
										String seatClass = flight.getSeat()
												.iterator().next().getClazz()
												.getProviderSpecificClass();

										// Only options whose first flight has a still-unused
										// airline/class pair are quoted.
										if (airlineClassPrefs
												.containsKey(airlineCode)
												&& airlineClassPrefs.get(
														airlineCode).contains(
														seatClass)) {
											Quote quote = responseBuilder
													.createQuote(
															result.getOtaAirPriceRS(),
															result.getCredentialInfo(),
															flights,
															result.getSourceContainer()
																	.getServiceAvailabilityGroup()
																	.getRequested(),
															dorneFenQuoteRequest
																	.getIataCountryCodes());
											for (ServiceAvailabilityGroup sag : quoteResponse
													.getAvailability()) {
												if (sag == result
														.getSourceContainer()
														.getServiceAvailabilityGroup()) {
													sag.getAvailable().addAll(
															flights);
												}
											}
											quoteResponse.getQuote().add(quote);

											// Remove so that if we are in
											// a loop we don't process this
											// again
											airlineClassPrefs.get(airlineCode)
													.remove(seatClass);
											if (airlineClassPrefs.get(
													airlineCode).isEmpty())
												airlineClassPrefs
														.remove(airlineCode);

											// With prefs {XY:[M,Y]}, quoting XY/M leaves {XY:[Y]},
											// and quoting XY/Y then removes XY, leaving the map
											// empty; the break leaves only the option loop, and
											// later handles reach no quote because the containsKey
											// check fails on the empty map.
											if (airlineClassPrefs.isEmpty())
												break;
										}
									}
								}
							}
						}
					} catch (Exception e) {
						// Recorded against the pricing service identifier, unlike availability
						// errors, which use the other supplier identifier.
						SupplierException se = new SupplierException();
						se.setSupplier("http://www.dornefen.com/benchmark/wsAirPrice");
						se.setDetails(e.getMessage());
						quoteResponse.getSupplierException().add(se);
						logger.log(Level.SEVERE, "AirPriceTask returned with failure: " + e, e);
					}

				}

			}
		} catch (Exception e) {
			// Catches anything not handled above, including failures in grouping, credential
			// lookup, filtering or task creation, and reports it as one SupplierException.
			logger.log(Level.SEVERE, "A request to GDS has failed", e);
			// Record the exception and pass it back to the client
			SupplierException supplierException = new SupplierException();
			supplierException.setSupplier("http://www.elleipsis.com");
			supplierException.setDetails(e.getMessage());
			quoteResponse.getSupplierException().add(supplierException);
		}

		// Wraps the response even after failures, so callers always get a response object from
		// this path.
		SupplierQuoteResponse supplierQuoteResponse = new SupplierQuoteResponse();
		supplierQuoteResponse.setQuoteResponse(quoteResponse);

		return supplierQuoteResponse;
	}

	/**
	 * Builds at most one pricing task per pricing equivalence key within each availability result;
	 * results with no options add no tasks.
	 */
	List<AirPriceTask> createAirPriceTasksFrom(
			List<AirAvailTaskResult> filteredDorneFenAirAvailTaskResults,
			List<CredentialInfo> credentials, WsAirPriceSoap airPriceService) {

		List<AirPriceTask> tasks = new ArrayList<AirPriceTask>();

		for (AirAvailTaskResult result : filteredDorneFenAirAvailTaskResults) {
			// we have one or more itineraries, one pricing request is
			// generated per pricing equivalence key

			Map<String, AirPriceTask> tasksRelatingToCurrentResult = new HashMap<String, AirPriceTask>();
			// Guards against a result with a null body or no options, which is logged and
			// contributes nothing.
			if (result.getAirAvailResult() != null
					&& result.getAirAvailResult()
							.getOriginDestinationOptions() != null
					&& !result.getAirAvailResult()
							.getOriginDestinationOptions()
							.getOriginDestinationOption().isEmpty()) {
				for (OriginDestinationOption option : result.getAirAvailResult()
						.getOriginDestinationOptions()
						.getOriginDestinationOption()) {

					// Options with keys k1, k1, k2 give two tasks: the first k1 option is priced,
					// and the second is matched to that price later through the same key.
					String key = KeyGenerator.generatePricingEquivalenceKey(option);
					if (!tasksRelatingToCurrentResult.containsKey(key)) {
						// Just use the first credential
						tasksRelatingToCurrentResult.put(key, new AirPriceTask(
								result, option, credentials.get(0),
								airPriceService));
						logger.log(Level.FINE, "Generated AirPriceTask '" + key
								+ "' for " + option);
					} else {
						logger.log(Level.FINE, "Not generating AirPriceTask for "
								+ option
								+ " (will be priced by existing task)");
					}
				}
			} else {
				logger.warning("Asked to create AirPriceTask from AirAvailTaskResult which has no OriginDestinationOption (skipping)");
			}

			// Map values are added in HashMap order, so task order does not follow option order.
			tasks.addAll(tasksRelatingToCurrentResult.values());
		}
		return tasks;
	}

	/**
	 * Only Flight services are handled; null or any other service type returns false.
	 */
	public boolean checkIfAdapterSupportsService(Service service) {
		return (service instanceof Flight);
	}

	/**
	 * Reads the requested services without null checks, relying on checkPreConditions having
	 * verified the chain down to getRequired.
	 */
	public List<ServiceAvailabilityGroup> createServiceAvailabilityGroups(
			SupplierQuoteRequest supplierQuoteRequest) {
		List<ServiceAvailabilityGroup> serviceAvailabilityGroups = new ArrayList<ServiceAvailabilityGroup>();
		for (Service service : supplierQuoteRequest.getQuoteRequest()
				.getTravel().getRequired().getService()) {
			ServiceAvailabilityGroup serviceAvailabilityGroup = new ServiceAvailabilityGroup();
			serviceAvailabilityGroup.setRequested(service);
			serviceAvailabilityGroups.add(serviceAvailabilityGroup);
		}
		return serviceAvailabilityGroups;
	}

	/**
	 * Validates collaborators first and then the request chain quote request, travel and required;
	 * the service list and company are not checked here.
	 */
	public void checkPreConditions(
			AirAvailPriceQuoteRequest dorneFenQuoteRequest)
			throws ConflictingInformation, InsufficientInformation,
			MalformedAvailabilityRequest, SupplierPolicyViolated {
		// Everything we need in order to process the call
		logger.log(Level.FINER, "Checking pre-conditions");
		// Missing collaborators raise unchecked RuntimeExceptions, not the declared checked
		// exceptions.
		if (dorneFenQuoteRequest.getCredentialsManager() == null)
			throw new RuntimeException(
					"Required reference to Login Credentials Manager not provided");
		if (dorneFenQuoteRequest.getWsAirAvail() == null)
			throw new RuntimeException(
					"Required reference to DorneFen WsAirAvail (third party service) not provided");
		if (dorneFenQuoteRequest.getWsAirPrice() == null)
			throw new RuntimeException(
					"Required reference to DorneFen WsAirPrice (third party service) not provided");
		if (dorneFenQuoteRequest.getExecutorService() == null)
			throw new RuntimeException(
					"Required ExecutorService (for concurrent processing) not provided");
		// Check for a set of rules
		if (dorneFenQuoteRequest.getSupplierQuoteRequest() == null
				|| dorneFenQuoteRequest.getSupplierQuoteRequest()
						.getQuoteRequest() == null
				|| dorneFenQuoteRequest.getSupplierQuoteRequest()
						.getQuoteRequest().getTravel() == null
				|| dorneFenQuoteRequest.getSupplierQuoteRequest()
						.getQuoteRequest().getTravel().getRequired() == null) {
			// Only a missing travel requirement is reported through the declared
			// InsufficientInformation exception.
			com.dortanex.transit._2008a.suppliers.InsufficientInformation ii = new com.dortanex.transit._2008a.suppliers.InsufficientInformation();
			throw new InsufficientInformation("Empty request (contains no travel requirement)", ii);
		}
	}

	/**
	 * Asks the credentials manager for all logins of one supplier for the request's company; the
	 * caller decides which of them to use.
	 */
	private FindAllLoginCredentialsResponse findAllLoginCredentials(
			String supplierInfo,
			AirAvailPriceQuoteRequest dorneFenQuoteRequest) {
		FindAllLoginCredentialsRequest findAllLoginCredentialsRequest = new FindAllLoginCredentialsRequest();
		findAllLoginCredentialsRequest.setSupplierInfo(supplierInfo);
		// The company from the quote request selects the corporate credentials.
		findAllLoginCredentialsRequest.setCorporateInfo(dorneFenQuoteRequest
				.getSupplierQuoteRequest().getQuoteRequest()
				.getCompany());
		FindAllLoginCredentialsResponse findAllLoginCredentialsResponse = dorneFenQuoteRequest
				.getCredentialsManager().findAllLoginCredentials(
						findAllLoginCredentialsRequest);

		return findAllLoginCredentialsResponse;
	}

	/**
	 * Further filters the flight segments sent back from the AirAvail call.
	 * Options are removed when any segment's marketing airline has no
	 * preference for the company or offers none of the preferred classes,
	 * and when any segment's route does not match the requested route.
	 * 
	 * @param dorneFenAirAvailTaskResults
	 * @param company
	 */
	public void filterFlightSegmentsByClientAirlinePreference(
			List<AirAvailTaskResult> dorneFenAirAvailTaskResults,
			String company) {
		// The same company preferences drive this filter and the later quote selection, so an
		// airline absent here can never reach pricing.
		Map<String, List<String>> airlineClassPrefs = getAirlineClassPrefs(company);

		// Airline class filter
		for (AirAvailTaskResult airAvailTaskResult : dorneFenAirAvailTaskResults) {

			// Results without an option list are left untouched by this pass.
			if (airAvailTaskResult.getAirAvailResult() != null
					&& airAvailTaskResult.getAirAvailResult()
							.getOriginDestinationOptions() != null
					&& airAvailTaskResult.getAirAvailResult()
							.getOriginDestinationOptions()
							.getOriginDestinationOption() != null) {
				List<OriginDestinationOption> originDestinationOptionsForRemoval = new ArrayList<OriginDestinationOption>();
				for (OriginDestinationOption originDestinationOption : airAvailTaskResult
						.getAirAvailResult().getOriginDestinationOptions()
						.getOriginDestinationOption()) {
					// An option is removed as soon as one of its segments fails, and the break
					// stops checking its remaining segments.
					for (FlightSegment flightSegment : originDestinationOption
							.getFlightSegment()) {
						// Remove all flights where we have no prefs matching to
						// the flight
						if (!airlineClassPrefs.containsKey(flightSegment
								.getMarketingAirline().getCode())) {
							originDestinationOptionsForRemoval
									.add(originDestinationOption);
							break;
						} else {
							// With prefs {XY:[M]}, a segment XY offering classes Y and M passes,
							// while a segment XY offering only Y removes its whole option.
							boolean gotMatchingClass = false;
							for (BookingClassAvail bookingClassAvail : flightSegment
									.getBookingClassAvail()) {
								if (airlineClassPrefs.get(
										flightSegment.getMarketingAirline()
												.getCode()).contains(
										bookingClassAvail
												.getResBookDesigCode())) {
									gotMatchingClass = true;
								}
							}
							if (!gotMatchingClass) {
								originDestinationOptionsForRemoval
										.add(originDestinationOption);
								break;
							}
						}
					}
				}

				// Removal is deferred until after iteration, because removing inside the enhanced
				// for loop would throw ConcurrentModificationException.
				airAvailTaskResult
						.getAirAvailResult()
						.getOriginDestinationOptions()
						.getOriginDestinationOption()
						.removeAll(originDestinationOptionsForRemoval);
			}
		}

		// Route filter
		for (AirAvailTaskResult airAvailTaskResult : dorneFenAirAvailTaskResults) {
			// The cast holds because tasks exist only for groups that
			// checkIfAdapterSupportsService accepted as Flight.
			String requestedRouteKey = KeyGenerator.generateSegmentRouteKey((Flight) airAvailTaskResult
					.getServiceAvailabilityGroup().getRequested());
			Set<String> availableRouteKeys = new HashSet<String>();

			if (airAvailTaskResult.getAirAvailResult() != null
					&& airAvailTaskResult.getAirAvailResult()
							.getOriginDestinationOptions() != null
					&& airAvailTaskResult.getAirAvailResult()
							.getOriginDestinationOptions()
							.getOriginDestinationOption() != null) {
				List<OriginDestinationOption> originDestinationOptionsForRemoval = new ArrayList<OriginDestinationOption>();
				for (OriginDestinationOption originDestinationOption : airAvailTaskResult
						.getAirAvailResult().getOriginDestinationOptions()
						.getOriginDestinationOption()) {
					for (FlightSegment flightSegment : originDestinationOption
							.getFlightSegment()) {
						// Remove options with a segment not on the requested
						// route
						String availableRouteKey = KeyGenerator
								.generateSegmentRouteKey(flightSegment);
						// Every segment must produce the requested route key; an option with
						// several mismatching segments is added more than once, which removeAll
						// tolerates.
						if (!availableRouteKey.equals(requestedRouteKey)) {
							originDestinationOptionsForRemoval
									.add(originDestinationOption);
							logger.finer("Removing non-route-matching option "
									+ availableRouteKey + " for requested "
									+ requestedRouteKey + ")");
						}
					}
				}

				airAvailTaskResult
						.getAirAvailResult()
						.getOriginDestinationOptions()
						.getOriginDestinationOption()
						.removeAll(originDestinationOptionsForRemoval);
			}
		}

	}

	/**
	 * Returns a new map on each call, so the caller may mutate it freely; entries that do not
	 * match the pattern are silently ignored.
	 */
	public Map<String, List<String>> getAirlineClassPrefs(String company) {
		// Build a map of Airline|classes for fast and easy query
		Map<String, List<String>> airlineClassPrefs = new HashMap<String, List<String>>();
		Collection<String> clientAirlinePreferenceIATACodes = clientAirlinePreferences
				.get(String.class, new String[] { company });
		for (String clientPref : clientAirlinePreferenceIATACodes) {
			// Matches a code of uppercase letters or digits followed by single uppercase letters
			// in brackets: XY[M,Y] gives XY with M and Y, XY[M,] gives XY with only M because
			// split drops trailing empties, and xy[M] or XY[] do not match.
			Pattern p = Pattern.compile("([A-Z0-9]+)\\[(([A-Z],?)+)\\]");
			Matcher m = p.matcher(clientPref);
			if (m.matches()) {
				String code = m.group(1);
				String classes = m.group(2);
				// Copied into an ArrayList because provideQuote removes classes from these lists,
				// which the fixed-size Arrays.asList view would reject.
				List<String> classList = new ArrayList<String>(Arrays.asList(classes
						.split(",")));
				// A repeated airline code overwrites its earlier entry instead of merging the
				// classes.
				airlineClassPrefs.put(code, classList);
			}
		}
		return airlineClassPrefs;
	}

	/**
	 * Declared before the static blocks, so it is initialised first in textual order.
	 */
	private static final Logger logger = Logger
			.getLogger(AvailabilityController.class.getName());

	/*
	 * Airline preferences per company, each entry an airline code followed
	 * by the accepted booking classes, e.g. AB[C,D].
	 */
	private static ObjectMap clientAirlinePreferences = null;

	static {
		try {
			// Loaded once when the class initialises; the per-company lookup keys on the company
			// string.
			clientAirlinePreferences = ObjectMapFactory.getInstance()
					.createObjectMap(
							AvailabilityController.class.getClassLoader()
									.getResourceAsStream(
											"mappings/clientAirlinePreferences.xml"),
							null);
		} catch (Exception e) {
			// A failure here aborts class initialisation, so the class cannot be used until the
			// resource loads.
			throw new RuntimeException(
					"Failed to load clientAirlinePreferences", e);
		}
	}

	/*
	 * The number of results preferences object map sets how many results
	 * this adapter should pass back per company.
	 */
	private static ObjectMap clientNumberResultsPreference = null;
	static {
		try {
			// This map is read through a JAXB context for NumberResults, and provideQuote requires
			// exactly one entry per company.
			clientNumberResultsPreference = ObjectMapFactory.getInstance()
					.createObjectMap(
							AvailabilityController.class.getClassLoader()
									.getResourceAsStream(
											"mappings/clientNumberFaresPreference.xml"),
							JAXBContext.newInstance(NumberResults.class));
		} catch (Exception e) {
			throw new RuntimeException(
					"Failed to load clientNumberResultsPreference", e);
		}
	}
}
