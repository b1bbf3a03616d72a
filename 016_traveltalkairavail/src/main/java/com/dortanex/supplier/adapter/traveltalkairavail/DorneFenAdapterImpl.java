/*
 * Exposes the supplier SOAP operations for a flight availability source, with quoting as the only
 * operation that delegates anywhere. Collaborators arrive through setters. Each provideQuote call
 * bundles the incoming request with the current availability and pricing clients, credentials
 * manager, thread pool and airport-to-country map into a fresh AirAvailPriceQuoteRequest. That
 * request goes to one shared AvailabilityController. The airport-to-country map is filled when an
 * airport directory is injected, and the same map instance is handed to every quote request.
 */
package com.dortanex.supplier.adapter.traveltalkairavail;

import com.dortanex.location.airport.directory.GetAllAirportsRequest;
import com.dortanex.location.airport.directory.GetAllAirportsResponse;
import com.dortanex.location.airport.directory.service.soap.AirportDirectory;
import com.dortanex.supplier.adapter.traveltalkairavail.availability.AirAvailPriceQuoteRequest;
import com.dortanex.supplier.adapter.traveltalkairavail.availability.AvailabilityController;
import com.dortanex.transit._2008a.Locator;
import com.dortanex.transit._2008a.flight.Airport;
import com.dortanex.transit._2008a.location.NamedAddress;
import com.dortanex.transit._2008a.suppliers.SupplierBookingRequest;
import com.dortanex.transit._2008a.suppliers.SupplierBookingResponse;
import com.dortanex.transit._2008a.suppliers.SupplierCancellationRequest;
import com.dortanex.transit._2008a.suppliers.SupplierCancellationResponse;
import com.dortanex.transit._2008a.suppliers.SupplierModifyBookingRequest;
import com.dortanex.transit._2008a.suppliers.SupplierPaymentRequest;
import com.dortanex.transit._2008a.suppliers.SupplierPaymentResponse;
import com.dortanex.transit._2008a.suppliers.SupplierQuoteRequest;
import com.dortanex.transit._2008a.suppliers.SupplierQuoteResponse;
import com.dortanex.transit._2008a.suppliers.credentialssoap.CredentialsManager;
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
import com.dornefen.wsairavail.WsAirAvailSoap;
import com.dornefen.wsairprice.WsAirPriceSoap;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import javax.jws.WebService;

/**
 * SOAP supplier endpoint for DorneFen air availability; only quoting does work here, the other
 * operations return null.
 */
@WebService(endpointInterface="com.dortanex.transit._2008a.supplierssoap.Supplier")
public class DorneFenAdapterImpl implements Supplier {

	public SupplierQuoteResponse provideQuote(SupplierQuoteRequest supplierQuoteRequest) throws ConflictingInformation,
	InsufficientInformation, MalformedAvailabilityRequest, SupplierPolicyViolated{

		// Collaborators are read at call time, so a setter invoked later affects only quotes
		// requested after it. A collaborator that was never set is passed along as null.
		return availabilityController.provideQuote(new AirAvailPriceQuoteRequest(supplierQuoteRequest, wsAirAvail, wsAirPrice,credentialsManager, executorService,iataCountryCodes));
	}

	public SupplierBookingResponse book(SupplierBookingRequest supplierBookingRequest) throws InsufficientInformation,
	QuoteExpired, TermsAndConditionsNotAccepted{
		
		return null;
	}

	public SupplierBookingResponse modify(SupplierModifyBookingRequest supplierModifyBookingRequest) throws BookingExpired,
	BookingNotFound, InsufficientInformation, NotAuthorised, SupplierPolicyViolated, TermsAndConditionsNotAccepted{
		
		return null;
	}

	public SupplierPaymentResponse pay(SupplierPaymentRequest supplierPaymentRequest) {
		
		return null;
	}

	public SupplierCancellationResponse cancel(SupplierCancellationRequest cancellationRequest){
		
		return null;
	}
	
	public void setCredentialsManager(final CredentialsManager credentialsManager) {
		this.credentialsManager = credentialsManager;		
	}
	
	public void setExecutorService(final ExecutorService executorService) {
		this.executorService = executorService;		
	}
	
	public void setWsAirAvail(final WsAirAvailSoap wsAirAvail){
		this.wsAirAvail = wsAirAvail;
	}
	
	public void setWsAirPrice(final WsAirPriceSoap wsAirPrice){
		this.wsAirPrice = wsAirPrice;
	}
	
	public void setAirportDirectory(final AirportDirectory airportDirectory){
		this.airportDirectory = airportDirectory;
		// Loading happens on injection because the directory is only known once it is set; without
		// this call the map stays empty.
		setupIATACountryCodes();
	}
	
	private void setupIATACountryCodes() {
		// The emptiness check means a populated map is loaded only once. Injecting a second
		// directory after a successful load leaves the old entries in place, while a load that
		// produced no entries is retried on the next injection.
		if(airportDirectory != null && iataCountryCodes.isEmpty()){
			final GetAllAirportsResponse getAllAirportsResponse = airportDirectory.getAllAirports(new GetAllAirportsRequest());
			for(final Airport airport : getAllAirportsResponse.getAirports()){
				final String country = findAirportCountryCode(airport);
				// Airports whose locators yield no country are skipped. If two airports share an
				// IATA code, the one listed later overwrites the earlier mapping.
				if(country != null){
					iataCountryCodes.put(airport.getIataCode(), country);
				}
			}
		}
	}
	
	/**
	 * Returns the country of the first NamedAddress among the airport's locators and ignores any
	 * later ones, or null when none is a NamedAddress. For example, locators [other, NamedAddress
	 * with country X, NamedAddress with country Y] give X.
	 */
	private String findAirportCountryCode(final Airport airport){
		
		for(final Locator locator : airport.getLocator()){
			if(locator instanceof NamedAddress){
				final NamedAddress address = (NamedAddress) locator;
				return address.getCountry();
			}
		}
		return null;
	}
	
	private WsAirAvailSoap wsAirAvail;
	private WsAirPriceSoap wsAirPrice;
	private CredentialsManager credentialsManager; 
	/**
	 * Defaults to a cached pool so quoting has threads even without injection; setExecutorService
	 * swaps it out.
	 */
	private ExecutorService executorService = Executors.newCachedThreadPool();
	private AirportDirectory airportDirectory;
	/**
	 * Maps IATA code to country and is shared by reference with every quote request that
	 * provideQuote builds.
	 */
	private Map<String, String> iataCountryCodes = new HashMap<String, String>();
	/**
	 * One controller instance serves all quote calls on this endpoint.
	 */
	private AvailabilityController availabilityController = new AvailabilityController();
}
