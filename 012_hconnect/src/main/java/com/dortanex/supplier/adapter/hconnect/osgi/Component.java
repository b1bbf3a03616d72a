/*
 * Hooks the HConnect adapter into an OSGi runtime by extending AdapterImpl and feeding it
 * configuration and services. activate hands the component configuration to a ConfigurationUtility
 * that runs tasks from this object and retries failures every fifteen seconds. modified passes new
 * configuration to the same utility and deactivate stops it, so activate has to run before either
 * of them. setupEndpoint builds the HConnectProxy from configured values. Each set/unset pair
 * passes a service, or null, to the matching AdapterImpl setter as that service appears or leaves.
 */
package com.dortanex.supplier.adapter.hconnect.osgi;

import com.dortanex.integration.supplier.utilities.osgi.configuration.ConfigKey;
import com.dortanex.integration.supplier.utilities.osgi.configuration.ConfigurationUtility;
import com.dortanex.supplier.adapter.hconnect.AdapterImpl;
import com.dortanex.supplier.adapter.hconnect.HConnectInterface;
import com.dortanex.supplier.adapter.hconnect.HConnectProxy;
import com.dortanex.transit._2008a.bookingcredentialmanagersoap.BookingCredentialManager;
import com.dortanex.transit._2008a.persistencesoap.Persistence;
import com.dortanex.transit._2008a.suppliers.accommodation.manager.servicesoap.AccommodationManager;
import com.dortanex.transit._2008a.suppliers.credentialssoap.CredentialsManager;

import java.util.Map;
import java.util.logging.Logger;

import org.osgi.framework.BundleContext;

public class Component extends AdapterImpl {

    private ConfigurationUtility configUtil;

    public void activate(final BundleContext ctx, final Map<String, Object> configuration) {
        // PT15S is an ISO-8601 duration of fifteen seconds; the utility is kept in a field so that
        // modified and deactivate can reach it.
        configUtil = ConfigurationUtility.configure(this).usingValues(configuration)
                .runningTasksFrom(this).retryOnFailureEvery("PT15S").start();
    }
    
    /**
     * Each parameter is filled from the configuration entry named in its ConfigKey annotation, and
     * declaring throws Exception lets a failed setup propagate to the caller.
     */
    public void setupEndpoint(
            // service endpoint location
            @ConfigKey(value = "supplier.service.json") String supplierEndPoint,
            // optional configuration
            @ConfigKey(value = "max.concurrent.supplier.connections") String maxSupplierConnections) throws Exception
    {
        HConnectInterface hConnectInterface = new HConnectProxy(supplierEndPoint);
        super.sethConnectInterface(hConnectInterface);
        // An absent limit leaves AdapterImpl's own setting untouched. A non-numeric value makes
        // parseInt throw NumberFormatException after the proxy has already been installed.
        if (maxSupplierConnections != null)
            super.setMaxSupplierConnection(Integer.parseInt(maxSupplierConnections));
    }

    public void deactivate() {
        configUtil.stop();
    }


    public void modified(final Map<String, Object> configuration) {
        configUtil.update(configuration);
    }
    
    public void setPersistence(final Persistence persistence,
            final Map properties) {
        logger.fine("Persistence service available");
        super.setPersistence(persistence);
    }
    
    public void unsetPersistence(final Persistence persistence, final Map properties){
        logger.warning("Persistence service no longer available (availability calls will probably fail)");
        // Unbinding clears the reference in AdapterImpl rather than keeping the departed service,
        // which is why later availability calls are expected to fail.
        super.setPersistence(null);
    }
    
    public void setCredentialsManager(final CredentialsManager credentialsManager,
            final Map properties) {
        logger.fine("CredentialsManager service available");
        super.setCredentialsManager(credentialsManager);
    }
    
    public void unsetCredentialsManager(final CredentialsManager credentialsManager, final Map properties){
        logger.fine("CredentialsManager service no longer available");
        super.setCredentialsManager(null);
    }   
    
    public void setBookingCredentialManager(
            final BookingCredentialManager bookingCredentialManager,
            final Map properties) {
        logger.fine("BookingCredentialManager service available");
        super.setBookingCredentialManager(bookingCredentialManager);
    }

    public void unsetBookingCredentialManager(
            final BookingCredentialManager bookingCredentialManager,
            final Map properties) {
        logger.fine("BookingCredentialManager service no longer available");
        super.setBookingCredentialManager(null);
    }

    public void setAccommodationManager(
            final AccommodationManager accommodationManager,
            final Map properties) {
        logger.fine("AccommodationManager service available");
        super.setAccommodationManager(accommodationManager);
    }

    public void unsetAccommodationManager(
            final AccommodationManager accommodationManager,
            final Map properties) {
        logger.fine("AccommodationManager service no longer available");
        super.setAccommodationManager(null);
    }

    /**
     * Logs under AdapterImpl's class name, so these messages share that logger and its level
     * settings.
     */
    private static final Logger logger = Logger.getLogger(AdapterImpl.class.getName());
}
