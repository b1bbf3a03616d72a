/*
 * Carries everything one quote needs: the incoming supplier request, the availability and pricing
 * clients, the credentials manager, the thread pool and the airport-to-country map, plus a timeout
 * that defaults to 30000. It is a plain holder with getters and setters and no logic of its own.
 * The six-argument constructor fills every field except the timeout. The no-argument constructor
 * leaves every field null except the timeout.
 */
package com.dortanex.supplier.adapter.traveltalkairavail.availability;

import com.dortanex.transit._2008a.suppliers.SupplierQuoteRequest;
import com.dortanex.transit._2008a.suppliers.credentialssoap.CredentialsManager;
import com.dornefen.wsairavail.WsAirAvailSoap;
import com.dornefen.wsairprice.WsAirPriceSoap;

import java.util.Map;
import java.util.concurrent.ExecutorService;

public class AirAvailPriceQuoteRequest {
	
	public AirAvailPriceQuoteRequest(){}
	
	public AirAvailPriceQuoteRequest(final SupplierQuoteRequest supplierQuoteRequest,
			final WsAirAvailSoap wsAirAvail,
			final WsAirPriceSoap wsAirPrice,
			final CredentialsManager credentialsManager,
			final ExecutorService executorService,
			final Map<String, String> iataCountryCodes){
		// Values are stored exactly as given, with no null checks, and the map is kept by
		// reference rather than copied.
		setSupplierQuoteRequest(supplierQuoteRequest);
		setWsAirAvail(wsAirAvail);
		setWsAirPrice(wsAirPrice);
		setCredentialsManager(credentialsManager);
		setExecutorService(executorService);
		setIataCountryCodes(iataCountryCodes);
	}
	
	public SupplierQuoteRequest getSupplierQuoteRequest(){
		return supplierQuoteRequest;
	}
	
	public void setSupplierQuoteRequest(final SupplierQuoteRequest supplierQuoteRequest){
		this.supplierQuoteRequest = supplierQuoteRequest;
	}

	public CredentialsManager getCredentialsManager() {
		return credentialsManager;
	}

	public void setCredentialsManager(CredentialsManager credentialsManager) {
		this.credentialsManager = credentialsManager;
	}

	public ExecutorService getExecutorService() {
		return executorService;
	}

	public void setExecutorService(ExecutorService executorService) {
		this.executorService = executorService;
	}

	public long getAvailabilityTimeout() {
		return availabilityTimeout;
	}

	public void setAvailabilityTimeout(long availabilityTimeout) {
		this.availabilityTimeout = availabilityTimeout;
	}

	public WsAirAvailSoap getWsAirAvail() {
		return wsAirAvail;
	}

	public void setWsAirAvail(WsAirAvailSoap wsAirAvail) {
		this.wsAirAvail = wsAirAvail;
	}

	public WsAirPriceSoap getWsAirPrice() {
		return wsAirPrice;
	}

	public void setWsAirPrice(WsAirPriceSoap wsAirPrice) {
		this.wsAirPrice = wsAirPrice;
	}

	public Map<String, String> getIataCountryCodes() {
		return iataCountryCodes;
	}

	public void setIataCountryCodes(Map<String, String> iataCountryCodes) {
		this.iataCountryCodes = iataCountryCodes;
	}

	private SupplierQuoteRequest supplierQuoteRequest;
	private WsAirAvailSoap wsAirAvail;
	private WsAirPriceSoap wsAirPrice;
	private CredentialsManager credentialsManager;
	private ExecutorService executorService; 
	/**
	 * The six-argument constructor does not set this field, so it stays 30000 unless
	 * setAvailabilityTimeout is called.
	 */
	private long availabilityTimeout = 30000;
	/**
	 * Holds the caller's map itself, so entries added to it afterwards are visible through
	 * getIataCountryCodes.
	 */
	private Map<String, String> iataCountryCodes;
}
