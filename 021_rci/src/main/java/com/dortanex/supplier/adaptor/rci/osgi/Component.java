/*
 * Runs the RCI supplier adapter as an OSGi component, feeding configuration and dependent services
 * into the RCIAdapterImpl base class. activate hands the configuration map to a
 * ConfigurationUtility, whose tasks include setupEndpoint, which builds the SOAP Bookings proxy
 * from the configured WSDL URL. modified and deactivate pass later updates and shutdown to that
 * same utility. Each set/unset pair passes either the bound service or null to the matching
 * base-class setter.
 */
package com.dortanex.supplier.adaptor.rci.osgi;

import com.dortanex.integration.supplier.utilities.osgi.configuration.ConfigKey;
import com.dortanex.integration.supplier.utilities.osgi.configuration.ConfigurationUtility;
import com.dortanex.supplier.adaptor.rci.RCIAdapterImpl;
import com.dortanex.transit._2008a.bookingcredentialmanagersoap.BookingCredentialManager;
import com.dortanex.transit._2008a.persistencesoap.Persistence;
import com.dortanex.transit._2008a.suppliers.accommodation.manager.servicesoap.AccommodationManager;
import com.dortanex.transit._2008a.suppliers.credentialssoap.CredentialsManager;

import java.net.URL;
import java.util.Map;
import java.util.logging.Logger;

import javax.xml.namespace.QName;

import org.osgi.framework.BundleContext;

import za.co.cyvenor.Bookings;
import za.co.cyvenor.BookingsSoap;

public class Component extends RCIAdapterImpl {
	/**
	 * Named after the base class, so messages logged here share the RCIAdapterImpl logger
	 * category.
	 */
	private static final Logger logger = Logger.getLogger(RCIAdapterImpl.class.getName());
    /**
     * Assigned only in activate; deactivate and modified dereference it, so they depend on
     * activate having run first.
     */
    private ConfigurationUtility configUtil;

    
    public void activate(BundleContext ctx, Map<String, Object> configuration) {
    	// runningTasksFrom(this) points the utility at this instance's methods, such as
    	// setupEndpoint with its @ConfigKey parameter; "PT15S" is an ISO-8601 duration, fifteen
    	// seconds between retries after a failure.
    	configUtil = ConfigurationUtility.configure(this).usingValues(configuration).runningTasksFrom(this).retryOnFailureEvery("PT15S").start();
    }
    
    public void setupEndpoint(@ConfigKey("supplier.service.url") String wsdlUrl) throws Exception {
    	// If the URL is malformed the constructor throws before setRci is reached, so the base
    	// class keeps whatever proxy it already had.
    	URL wsdlLocation = new URL(wsdlUrl);
    	// The namespace and local name pick out which service in the WSDL the proxy is built for.
    	Bookings bookings = new Bookings(wsdlLocation,new QName("cyvenor.co.za", "Bookings"));
    	BookingsSoap proxy = bookings.getBookingsSoap();
    	super.setRci(proxy);
    }

    public void deactivate() {
        configUtil.stop();
	}
    
    public void modified(Map<String, Object> configuration) 
    {
    	configUtil.update(configuration);
    }
	
	// ************************************************************************************************************************************************8
	// BINDING AND UNBINDING REFERENCES
	// ************************************************************************************************************************************************8
		     
	public void setPersistence(Persistence persistence, Map properties) {
		logger.fine("Persistence service available");
		// The matching unset method below replaces this reference with null, so the base class
		// must cope with the service being absent.
		super.setPersistence(persistence);
	}
	public void unsetPersistence(Persistence persistence, Map properties) {
		logger.warning("Persistence service no longer available (availability calls will probably fail)");
		super.setPersistence(null);
	}
	
	public void setCredentialsManager(CredentialsManager credentialsManager, Map properties) {
		logger.fine("CredentialsManager service available");
		super.setCredentialsManager(credentialsManager);
	}
	public void unsetCredentialsManager(CredentialsManager credentialsManager, Map properties) {
		logger.fine("CredentialsManager service no longer available");
		super.setCredentialsManager(null);
	}
	
	public void setBookingCredentialManager(BookingCredentialManager bookingCredentialManager, Map properties) {
		logger.fine("BookingCredentialManager service available");
		super.setBookingCredentialManager(bookingCredentialManager);
	}
	public void unsetBookingCredentialManager(BookingCredentialManager bookingCredentialManager, Map properties) {
		logger.fine("BookingCredentialManager service no longer available");
		super.setBookingCredentialManager(null);
	}
	
	public void setAccommodationManager(AccommodationManager accommodationManager, Map properties) {
		logger.fine("AccommodationManager service available");
		super.setAccommodationManager(accommodationManager);
	}
	public void unsetAccommodationManager(AccommodationManager accommodationManager, Map properties) {
		logger.fine("AccommodationManager service no longer available");
		super.setAccommodationManager(null);
	}	    
	
}
