/*
 * Runs the adapter as an OSGi component: activate hands the configuration to a
 * ConfigurationUtility, setupEndpoint builds a GalroLixProxy and a caching hotel-info provider
 * from the service URL and refresh period, and the set/unset pairs bind or clear the services the
 * adapter uses. activate must run before modified or deactivate, since both use configUtil, and
 * both shut the current provider down first.
 */
package com.dortanex.supplier.adapter.galrolix.osgi;

import com.dortanex.integration.supplier.utilities.osgi.configuration.ConfigKey;
import com.dortanex.integration.supplier.utilities.osgi.configuration.ConfigurationUtility;
import com.dortanex.supplier.adapter.galrolix.GalroLixAdapterImpl;
import com.dortanex.supplier.adapter.galrolix.hotelinfo.BasicCachingHotelDescriptiveInfoProvider;
import com.dortanex.supplier.adapter.galrolix.proxy.GalroLixProxy;
import com.dortanex.transit._2008a.bookingcredentialmanagersoap.BookingCredentialManager;
import com.dortanex.transit._2008a.persistencesoap.Persistence;
import com.dortanex.transit._2008a.suppliers.accommodation.manager.servicesoap.AccommodationManager;
import com.dortanex.transit._2008a.suppliers.credentialssoap.CredentialsManager;

import java.net.URL;
import java.util.Map;
import java.util.logging.Logger;

import org.osgi.framework.BundleContext;

public class Component extends GalroLixAdapterImpl {

	/**
	 * Null until activate has run.
	 */
	private ConfigurationUtility configUtil;
	
	public void activate(BundleContext ctx, Map<String, Object> configuration) {
		// PT15S is an ISO-8601 duration of fifteen seconds, used as the retry interval after a
		// failed configuration task.
		configUtil = ConfigurationUtility.configure(this).usingValues(configuration).runningTasksFrom(this).retryOnFailureEvery("PT15S").start();
	}

	/**
	 * A malformed URL throws MalformedURLException and a non-numeric refresh period throws
	 * NumberFormatException, and both reach the caller; in the second case the new proxy has
	 * already replaced the old one.
	 */
	public void setupEndpoint(@ConfigKey("supplier.service.url") String wsdlUrl, @ConfigKey("hotel.info.cache.refresh.period") String cacheRefreshPeriod) throws Exception {
		URL wsdlLocation = new URL(wsdlUrl);

		logger.fine("Reconfiguring");
		logger.finer("Provided configuration: " + wsdlLocation);

		super.setGalroLix(new GalroLixProxy(wsdlLocation));
		// The cache is built over the proxy just set, so this must run after setGalroLix.
		super.setHotelDescriptiveInfoProvider(new BasicCachingHotelDescriptiveInfoProvider(super.getGalroLix(), Integer.parseInt(cacheRefreshPeriod)));
	}
	
	public void deactivate() {
		// The provider stays null until setupEndpoint has succeeded.
		if (super.getHotelDescriptiveInfoProvider() != null) {
			super.getHotelDescriptiveInfoProvider().shutdown();
		}
		configUtil.stop();
	}
	
	public void modified(Map<String, Object> configuration) {
		// The old provider is shut down before the new values are applied; setupEndpoint creates a
		// new provider rather than reusing this one.
		if (super.getHotelDescriptiveInfoProvider() != null) {
			super.getHotelDescriptiveInfoProvider().shutdown();
		}
		configUtil.update(configuration);
	}
	
	public void setPersistence(Persistence persistence, Map properties) {
		logger.fine("Persistence service available");
		super.setPersistence(persistence);
	}

	/**
	 * Each unset method clears the inherited reference to null; none of the bind or unbind methods
	 * reads the properties map.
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
	 * Uses the GalroLixAdapterImpl name, not this class's, so records appear under that logger.
	 */
	private static final Logger logger = Logger.getLogger(GalroLixAdapterImpl.class.getName());
}
