/*
 * Adapts the Protea supplier adapter to the OSGi component lifecycle and to the services it
 * depends on. The framework calls activate first, which hands the configuration map to a
 * ConfigurationUtility that runs the @ConfigKey-annotated setupEndpoint on this object.
 * setupEndpoint builds the HTTP proxy and the caching hotel-info provider from that configuration
 * and stores both on the superclass. modified and deactivate shut the current provider down and
 * then pass the new map to the utility or stop it. Each set/unset pair stores a bound service on
 * the superclass or clears it.
 */
package com.dortanex.supplier.adapter.protea.osgi;

import com.dortanex.integration.supplier.utilities.osgi.configuration.ConfigKey;
import com.dortanex.integration.supplier.utilities.osgi.configuration.ConfigurationUtility;
import com.dortanex.supplier.adapter.protea.ProteaAdapterImpl;
import com.dortanex.supplier.adapter.protea.hotelinfo.BasicCachingHotelDescriptiveInfoProvider;
import com.dortanex.supplier.adapter.protea.proxy.ProteaProxy;
import com.dortanex.transit._2008a.bookingcredentialmanagersoap.BookingCredentialManager;
import com.dortanex.transit._2008a.persistencesoap.Persistence;
import com.dortanex.transit._2008a.suppliers.accommodation.manager.servicesoap.AccommodationManager;
import com.dortanex.transit._2008a.suppliers.credentialssoap.CredentialsManager;

import java.net.URL;
import java.util.Map;
import java.util.logging.Logger;

import org.osgi.framework.BundleContext;

public class Component extends ProteaAdapterImpl {

	public Component() {
		super();
	}

	/**
	 * The utility reads values from the map and runs tasks found on this object, retrying a failed
	 * run every "PT15S" (an ISO-8601 duration of 15 seconds). It is kept in configUtil so modified
	 * and deactivate can update or stop it.
	 */
	public void activate(BundleContext ctx, Map<String, Object> configuration) {
		this.configUtil = ConfigurationUtility.configure(this).usingValues(configuration).runningTasksFrom(this).retryOnFailureEvery("PT15S").start();
	}

	/**
	 * A malformed URL or a non-numeric refresh period throws before either setter runs, so the
	 * previous proxy and provider stay in place.
	 */
	public void setupEndpoint(@ConfigKey("supplier.service.url") String wsdlUrl, @ConfigKey("hotel.info.cache.refresh.period") String cacheRefreshPeriod) throws Exception {
		URL wsdlLocation = new URL(wsdlUrl);
		logger.fine("Reconfiguring");
		logger.finer("Provided configuration: " + wsdlLocation);
		super.setProtea(new ProteaProxy(wsdlLocation));
		// This must follow setProtea, because the provider is built around whatever getProtea
		// returns, which is the proxy just created.
		super.setHotelDescriptiveInfoProvider(new BasicCachingHotelDescriptiveInfoProvider(super.getProtea(), Integer.parseInt(cacheRefreshPeriod)));
	}

	public void deactivate() {
		// The provider is shut down before the utility stops; it is null until setupEndpoint has
		// run once, so it is only shut down when present.
		if (super.getHotelDescriptiveInfoProvider() != null) {
			super.getHotelDescriptiveInfoProvider().shutdown();
		}
		this.configUtil.stop();
	}

	/**
	 * Called when the service configuration changes.  Shuts down the current
	 * hotel info provider and passes the new configuration on to the
	 * configuration utility.
	 * 
	 * @param configuration The new configuration
	 */
	public void modified(Map<String, Object> configuration) {
		// The null check covers a change that arrives before setupEndpoint has ever completed.
		if (super.getHotelDescriptiveInfoProvider() != null) {
			super.getHotelDescriptiveInfoProvider().shutdown();
		}
		this.configUtil.update(configuration);
	}
	
	/**
	 * In every set/unset pair below, the properties map is ignored, and unset stores null whatever
	 * instance it is given.
	 */
	public void setPersistence(Persistence persistence, @SuppressWarnings("rawtypes") Map properties) {
		logger.fine("Persistence service available");
		super.setPersistence(persistence); 
	}
	
	public void unsetPersistence(Persistence persistence, @SuppressWarnings("rawtypes") Map properties) {
		logger.warning("Persistence service no longer available (availability calls will probably fail)");
		super.setPersistence(null); 
	}
		
	public void setCredentialsManager(CredentialsManager credentialsManager, @SuppressWarnings("rawtypes") Map properties) {
		logger.fine("CredentialsManager service available");
		super.setCredentialsManager(credentialsManager);
	}
	
	public void unsetCredentialsManager(CredentialsManager credentialsManager, @SuppressWarnings("rawtypes") Map properties) {
		logger.fine("CredentialsManager service no longer available");
		super.setCredentialsManager(null);
	}
	
	public void setBookingCredentialManager(BookingCredentialManager bookingCredentialManager, @SuppressWarnings("rawtypes") Map properties) {
		logger.fine("BookingCredentialManager service available");
		super.setBookingCredentialManager(bookingCredentialManager);
	}
	
	public void unsetBookingCredentialManager(BookingCredentialManager bookingCredentialManager, @SuppressWarnings("rawtypes") Map properties) {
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
	 * Named after ProteaAdapterImpl, so these messages go to the same logger as the superclass.
	 */
	private static final Logger logger = Logger.getLogger(ProteaAdapterImpl.class.getName());
	/**
	 * Null until activate runs, and deactivate and modified call it without a check.
	 */
	private ConfigurationUtility configUtil;
}
