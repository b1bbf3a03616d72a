/*
 * Bridges the OSGi lifecycle and service injection into the FirstCar adapter it extends. activate
 * hands the component configuration to a ConfigurationUtility, with this object as the source of
 * its tasks and a retry interval. setupEndpoint takes three endpoint URLs by their @ConfigKey
 * names and installs a fresh XML/HTTP proxy for availability, booking and cancellation. modified
 * forwards later configuration to the same utility and deactivate stops it, so activate must run
 * before either. Each set/unset pair passes a bound service to the superclass, then clears it with
 * null when the service goes away.
 */
package com.dortanex.supplier.adapter.firstcar.osgi;

import com.dortanex.integration.supplier.utilities.osgi.configuration.ConfigKey;
import com.dortanex.integration.supplier.utilities.osgi.configuration.ConfigurationUtility;
import com.dortanex.supplier.adapter.firstcar.FirstCarAdapterImpl;
import com.dortanex.supplier.adapter.firstcar.proxy.FirstCarAvailabilityProxy;
import com.dortanex.supplier.adapter.firstcar.proxy.FirstCarBookingProxy;
import com.dortanex.supplier.adapter.firstcar.proxy.FirstCarCancellationProxy;
import com.dortanex.transit._2008a.bookingcredentialmanagersoap.BookingCredentialManager;
import com.dortanex.transit._2008a.persistencesoap.Persistence;
import com.dortanex.transit._2008a.suppliers.credentialssoap.CredentialsManager;

import java.net.URL;
import java.util.Map;
import java.util.logging.Logger;

import org.osgi.framework.BundleContext;

/**
 * First Car Adapter OSGi component.
 * Injected services are handed on to the adapter implementation.
 */
public class Component extends FirstCarAdapterImpl {
	/**
	 * Held from activate so that modified and deactivate reach the same running utility.
	 */
	private ConfigurationUtility configUtil;

	/**
	 * Starts Component.
	 * Hands the configuration to the configuration utility, which creates a Proxy
	 * for each FirstCar service and retries on failure.
	 */
	public void activate(BundleContext ctx, Map<String,Object> configuration) {

		// "PT15S" is an ISO-8601 duration of fifteen seconds, used as the retry interval after a
		// failure.
		configUtil = ConfigurationUtility.configure(this)
				.usingValues(configuration)
				.runningTasksFrom(this)
				.retryOnFailureEvery("PT15S")
				.start();
	}

	/*
	 * Init Services
	 */
	public void setupEndpoint(@ConfigKey("supplier.service.url.availability") String availabilityUrl,
				   @ConfigKey("supplier.service.url.booking") String bookingUrl,
				   @ConfigKey("supplier.service.url.cancellation") String cancellationUrl) throws Exception {
		// All three URLs are parsed before any proxy is replaced, so a malformed value throws
		// MalformedURLException while the previously installed proxies stay in place.
		URL availabilityServiceLocation = new URL(availabilityUrl);
		URL bookingServiceLocation = new URL(bookingUrl);
		URL cancellationServiceLocation = new URL(cancellationUrl);

		logger.fine("Reconfiguring");
		logger.finer("Provided availability configuration: "+availabilityServiceLocation);
		// Each reconfiguration builds new proxies instead of changing existing ones, so a new
		// endpoint takes effect by swapping the proxy in the superclass.
		super.setFirstCarAvailability(new FirstCarAvailabilityProxy(availabilityServiceLocation));

		logger.finer("Provided booking configuration: "+bookingServiceLocation);
		super.setFirstCarBooking(new FirstCarBookingProxy(bookingServiceLocation));

		logger.finer("Provided cancellation configuration: "+cancellationServiceLocation);
		super.setFirstCarCancellation((new FirstCarCancellationProxy(cancellationServiceLocation)));
	}

	/**
	 * Stops component
	 */
	public void deactivate() {
		configUtil.stop();
	}

	public void modified(Map<String,Object> configuration) {
		configUtil.update(configuration);
	}


	/**
	 * Injected by OSGi
	 */
	public void setPersistence(Persistence persistence, Map properties) {
		logger.fine("Persistence service available");
		super.setPersistence(persistence);
	}

	/**
	 * Injected by OSGi
	 */
	public void unsetPersistence(Persistence persistence, Map properties) {
		logger.warning("Persistence service no longer available (availability calls will probably fail)");
		// Passing null drops the adapter's reference to the departed service; the warning notes
		// that availability calls depend on it.
		super.setPersistence(null);
	}

	/**
	 * Injected by OSGi
	 */
	public void setCredentialsManager(CredentialsManager credentialsManager, Map properties) {
		logger.fine("CredentialsManager service available");
		super.setCredentialsManager(credentialsManager);
	}

	/**
	 * Injected by OSGi
	 */
	public void unsetCredentialsManager(CredentialsManager credentialsManager, Map properties) {
		logger.fine("CredentialsManager service no longer available");
		super.setCredentialsManager(null);
	}

	/**
	 * Injected by OSGi
	 */
	public void setBookingCredentialManager(BookingCredentialManager bookingCredentialManager, Map properties) {
		logger.fine("BookingCredentialManager service available");
		super.setBookingCredentialManager(bookingCredentialManager);
	}

	/**
	 * Injected by OSGi
	 */
	public void unsetBookingCredentialManager(BookingCredentialManager bookingCredentialManager, Map properties) {
		logger.fine("BookingCredentialManager service no longer available");
		super.setBookingCredentialManager(null);
	}

	/**
	 * Named after FirstCarAdapterImpl rather than this class, so these messages go to the same
	 * logger name as the adapter implementation.
	 */
	private final static Logger logger = Logger.getLogger(FirstCarAdapterImpl.class.getName());
}
