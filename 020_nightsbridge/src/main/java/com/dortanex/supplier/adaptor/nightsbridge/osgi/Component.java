/*
 * Serves as the OSGi component for the adaptor: it receives service references and configuration
 * from the container and passes them into the AdaptorImpl superclass. activate hands the
 * configuration to a ConfigurationUtility, which retries failed setup every fifteen seconds.
 * modified forwards later changes to it, and deactivate stops it. Each set/unset pair installs a
 * service or clears it to null.
 */
package com.dortanex.supplier.adaptor.nightsbridge.osgi;

import com.dortanex.integration.supplier.utilities.osgi.configuration.ConfigKey;
import com.dortanex.integration.supplier.utilities.osgi.configuration.ConfigurationUtility;
import com.dortanex.supplier.adaptor.nightsbridge.AdaptorImpl;
import com.dortanex.supplier.adaptor.nightsbridge.NightsbridgeInterface;
import com.dortanex.supplier.adaptor.nightsbridge.NightsbridgeProxy;
import com.dortanex.transit._2008a.bookingcredentialmanagersoap.BookingCredentialManager;
import com.dortanex.transit._2008a.persistencesoap.Persistence;
import com.dortanex.transit._2008a.suppliers.accommodation.manager.servicesoap.AccommodationManager;
import com.dortanex.transit._2008a.suppliers.credentialssoap.CredentialsManager;

import java.util.Map;
import java.util.logging.Logger;

import org.osgi.framework.BundleContext;

/**
 * The entry point for the Nighsbridge adaptor osgi bundle. This component takes all static references bound by the BVM
 * and sets them in the AdaptorImpl superclass. Implementation specific configuration is provided using the
 * {@link com.dortanex.integration.supplier.utilities.osgi.configuration.ConfigurationUtility}
 */
public class Component extends AdaptorImpl {

	/**
	 * Created in activate and used by modified and deactivate, so neither may be called before
	 * activate.
	 */
	private ConfigurationUtility configUtil;

	/**
	 * PT15S is an ISO-8601 duration of fifteen seconds, the interval at which failed setup is
	 * retried.
	 */
	public void activate(BundleContext ctx, Map<String, Object> configuration) {
		// initialise the configuration utility and watch configuration changes
		this.configUtil = ConfigurationUtility.configure(this).usingValues(configuration).runningTasksFrom(this).retryOnFailureEvery("PT15S").start();
	}

	/**
	 * Parameters are bound by configuration key; each call builds a fresh NightsbridgeProxy for
	 * the endpoint and replaces the one held by the superclass.
	 */
	public void setupEndpoint(@ConfigKey("supplier.service.json") String supplierEndPoint, @ConfigKey("max.concurrent.supplier.connections") String maxSupplierConnections) throws Exception {
		NightsbridgeInterface nightsbridgeInterface = new NightsbridgeProxy(supplierEndPoint);
		super.setNightsbridgeInterface(nightsbridgeInterface);

		// optional configuration
		if (maxSupplierConnections != null)
			super.setMaxSupplierConnection(Integer.parseInt(maxSupplierConnections));
	}

	public void deactivate() {
		// Throws NullPointerException if activate has not run, since configUtil is only assigned
		// there.
		this.configUtil.stop();
	}

	public void modified(Map<String, Object> configuration) {
		configUtil.update(configuration);
	}

	// setters for BVM static references
	public void setPersistence(Persistence persistence, Map properties) {
		logger.fine("Persistence service available");
		super.setPersistence(persistence);
	}

	/**
	 * Clearing to null means later work in the superclass sees no persistence service until
	 * setPersistence is called again.
	 */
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

	/**
	 * Named after AdaptorImpl, so these messages are logged under the superclass's logger rather
	 * than this class's.
	 */
	private static final Logger logger = Logger.getLogger(AdaptorImpl.class.getName());
}
