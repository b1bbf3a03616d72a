/*
 * Wires the supplier adapter into an OSGi runtime. activate hands the component's configuration to
 * a ConfigurationUtility that runs tasks from this object and retries failures every 15 seconds;
 * modified forwards later configuration maps to it, and deactivate stops it. setupEndpoint's
 * parameters are bound to configuration keys. It builds one DrataZaProxy for the endpoint and
 * shares it with the suburb geometry, location mapper and booking request builder held by the
 * superclass. The set/unset pairs store or clear the Persistence, CredentialsManager and
 * BookingCredentialManager services on the superclass as the runtime binds and unbinds them.
 */
package com.dortanex.supplier.adapter.drataza.osgi;

import com.dortanex.integration.supplier.utilities.osgi.configuration.ConfigKey;
import com.dortanex.integration.supplier.utilities.osgi.configuration.ConfigurationUtility;
import com.dortanex.supplier.adapter.drataza.DrataZaAdapterImpl;
import com.dortanex.supplier.adapter.drataza.booking.util.RequestBuilderImpl;
import com.dortanex.supplier.adapter.drataza.location.LocationMapperImpl;
import com.dortanex.supplier.adapter.drataza.location.geometry.Suburbs;
import com.dortanex.supplier.adapter.drataza.location.geometry.SuburbsImpl;
import com.dortanex.supplier.adapter.drataza.proxy.DrataZaProxy;
import com.dortanex.transit._2008a.bookingcredentialmanagersoap.BookingCredentialManager;
import com.dortanex.transit._2008a.persistencesoap.Persistence;
import com.dortanex.transit._2008a.suppliers.credentialssoap.CredentialsManager;

import java.util.Map;
import java.util.logging.Logger;

import org.osgi.framework.BundleContext;

import za.co.drataza.DrataZa;

public class Component extends DrataZaAdapterImpl {
    /**
     * Created in activate; deactivate and modified dereference it without a null check, so both
     * rely on activate having run first.
     */
    private ConfigurationUtility configUtil;

    public void activate(BundleContext ctx, Map<String, Object> configuration) {
        configUtil = ConfigurationUtility.configure(this)
                                         .usingValues(configuration)
                                         .runningTasksFrom(this)
                                         .retryOnFailureEvery("PT15S")
                                         .start();
    }

    public void setupEndpoint(@ConfigKey("supplier.service.json") String supplierEndPoint,
                              @ConfigKey("max.concurrent.supplier.connections") String maxSupplierConnections) throws Exception {
       // The configured value becomes the proxy's base URL, and every request path appended to it
       // begins with a slash, so a trailing slash in the value would double it.
       DrataZa drataZa = new DrataZaProxy(supplierEndPoint);

        super.setDrataZa(drataZa);

        // When the key is absent the superclass keeps its current limit; a value that is not an
        // integer makes Integer.parseInt throw NumberFormatException out of this method.
        if(maxSupplierConnections != null)
            super.setMaxSupplierConnection(Integer.parseInt(maxSupplierConnections));

        // Reads whichever credentials manager the superclass holds at this moment, so the result
        // depends on whether setCredentialsManager has already run.
        Suburbs suburbGeo = new SuburbsImpl(super.getDrataZa(),super.getCredentialsManager());
        super.setSuburbs(suburbGeo);

        // The mapper shares the same Suburbs instance that was stored above; it and the booking's
        // request builder speak to the configured proxy.
        super.setLocationMapper(new LocationMapperImpl(suburbGeo, drataZa));
        getBookingController().setRequestBuilder(new RequestBuilderImpl(drataZa));

    }

    public void deactivate() {
        configUtil.stop();
    }

    public void setPersistence(Persistence persistence, Map properties) {
        logger.fine("Persistence service available");
        super.setPersistence(persistence);
    }

    public void unsetPersistence(Persistence persistence, Map properties) {
        logger.warning("Persistence service no longer available (availability calls will probably fail)");

        // Clearing to null rather than keeping the old service means later reads of persistence
        // from the superclass see null until a new service is bound.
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

    public void modified(Map<String, Object> configuration) {
        configUtil.update(configuration);
    }


    private final static Logger logger = Logger.getLogger(Component.class.getName());
}
