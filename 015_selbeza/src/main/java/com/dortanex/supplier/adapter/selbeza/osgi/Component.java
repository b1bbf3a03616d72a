/*
 * Wires the SelbeZa adapter into an OSGi container. activate hands the configuration map to a
 * ConfigurationUtility, and setupEndpoint builds the supplier proxy and a caching descriptive-info
 * provider on top of it. modified and deactivate shut that provider down before handing control
 * back to the utility. The set/unset methods pass bound services into the parent adapter and clear
 * them to null when the services go away.
 */
package com.dortanex.supplier.adapter.selbeza.osgi;

import com.dortanex.integration.supplier.utilities.osgi.configuration.ConfigKey;
import com.dortanex.integration.supplier.utilities.osgi.configuration.ConfigurationUtility;
import com.dortanex.supplier.adapter.selbeza.SelbeZaAdapterImpl;
import com.dortanex.supplier.adapter.selbeza.hotelinfo.BasicCachingHotelDescriptiveInfoProvider;
import com.dortanex.supplier.adapter.selbeza.proxy.SelbeZaProxy;
import com.dortanex.transit._2008a.bookingcredentialmanagersoap.BookingCredentialManager;
import com.dortanex.transit._2008a.persistencesoap.Persistence;
import com.dortanex.transit._2008a.suppliers.accommodation.manager.servicesoap.AccommodationManager;
import com.dortanex.transit._2008a.suppliers.credentialssoap.CredentialsManager;

import java.net.URL;
import java.util.Map;
import java.util.logging.Logger;

import org.osgi.framework.BundleContext;

public class Component extends SelbeZaAdapterImpl {

    /**
     * Keeps the returned utility in configUtil, which deactivate and modified later dereference,
     * so activate must run before either of them. PT15S is an ISO-8601 duration of fifteen
     * seconds, passed as the retry interval on failure.
     */
    public void activate(BundleContext ctx, Map<String, Object> configuration) {
        this.configUtil = ConfigurationUtility.configure(this)
                .usingValues(configuration)
                .runningTasksFrom(this)
                .retryOnFailureEvery("PT15S")
                .start();
    }

    public void setupEndpoint(@ConfigKey("supplier.service.url") String wsdlUrl, @ConfigKey("hotel.info.cache.refresh.period") String cacheRefreshPeriod) throws Exception {
        URL wsdlLocation = new URL(wsdlUrl);

        logger.fine("Reconfiguring");
        logger.finer("Provided configuration: " + wsdlLocation);

        // The proxy must be set before the info provider is built, because the provider is given
        // the proxy through getSelbeZa.
        super.setSelbeZa(new SelbeZaProxy(wsdlLocation));
        // The refresh period must be a decimal integer string such as "300". Anything else makes
        // parseInt throw NumberFormatException after the proxy has already been replaced.
        super.setHotelDescriptiveInfoProvider(new BasicCachingHotelDescriptiveInfoProvider(super.getSelbeZa(), Integer.parseInt(cacheRefreshPeriod)));
    }

    public void deactivate() {
        // Stops the provider before configuration stops; if setupEndpoint never succeeded the
        // provider is not set, so it is only shut down when present.
        if (super.getHotelDescriptiveInfoProvider() != null) {
            super.getHotelDescriptiveInfoProvider().shutdown();
        }
        configUtil.stop();
    }

    /**
     * Shuts the current provider down first so it stops before the new configuration is applied;
     * if no provider was ever set, the shutdown is skipped.
     */
    public void modified(Map<String, Object> configuration) {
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
     * Sets the parent's reference to null rather than leaving the departed service in place, as
     * each of the four unset methods here does.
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
     * Logs under the parent adapter class's name, so messages from this class share that logger.
     */
    private static final Logger logger = Logger.getLogger(SelbeZaAdapterImpl.class.getName());

    private ConfigurationUtility configUtil;
}
