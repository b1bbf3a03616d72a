/*
 * Binds the air-availability adapter into an OSGi component lifecycle. activate hands the
 * configuration map to a ConfigurationUtility that takes its tasks from this object, modified
 * forwards changed values to it, and deactivate stops it. setupEndpoint turns the two configured
 * WSDL addresses into availability and pricing proxies on the parent adapter. The set/unset pairs
 * pass each bound service to the parent and clear it with null when the service leaves.
 */
package com.dortanex.supplier.adapter.traveltalkairavail.osgi;

import com.dortanex.integration.supplier.utilities.osgi.configuration.ConfigKey;
import com.dortanex.integration.supplier.utilities.osgi.configuration.ConfigurationUtility;
import com.dortanex.location.airport.directory.service.soap.AirportDirectory;
import com.dortanex.supplier.adapter.traveltalkairavail.DorneFenAdapterImpl;
import com.dortanex.supplier.adapter.traveltalkairavail.proxy.DorneFenAirAvailProxy;
import com.dortanex.supplier.adapter.traveltalkairavail.proxy.DorneFenAirPriceProxy;
import com.dortanex.transit._2008a.suppliers.credentialssoap.CredentialsManager;

import java.net.URL;
import java.util.Map;
import java.util.logging.Logger;

import org.osgi.framework.BundleContext;

@SuppressWarnings({"unused", "rawtypes"})
public class Component extends DorneFenAdapterImpl {


    // Created in activate, and both deactivate and modified dereference it, so activate must run
    // before either of them.
    private ConfigurationUtility configUtil;

    public void activate(BundleContext ctx, Map<String, Object> configuration) {
        // PT15S is an ISO-8601 duration of 15 seconds, the interval given to the utility for
        // retrying after a failure.
        configUtil = ConfigurationUtility.configure(this)
                .usingValues(configuration)
                .runningTasksFrom(this)
                .retryOnFailureEvery("PT15S")
                .start();
    }

    // The ConfigKey annotations name the configuration entries that supply the availability and
    // pricing WSDL addresses.
    public void setupEndpoint(@ConfigKey("supplier.wsdl.travelairavail.url") String wsdlUrl,
                              @ConfigKey("supplier.wsdl.travelairprice.url") String wsdlUrlPrice
    ) throws Exception {
        // Both URLs are parsed before either proxy is replaced, so a malformed address throws
        // MalformedURLException and leaves the existing proxies untouched.
        URL wsdlLocation = new URL(wsdlUrl);
        URL wsdlLocationPrice = new URL(wsdlUrlPrice);
        logger.fine("Reconfiguring");

        super.setWsAirAvail(new DorneFenAirAvailProxy(wsdlLocation));

        super.setWsAirPrice(new DorneFenAirPriceProxy(wsdlLocationPrice));
    }

    public void deactivate() {
        configUtil.stop();
    }

    public void modified(Map<String, Object> configuration) {
        configUtil.update(configuration);
    }

    public void setCredentialsManager(CredentialsManager credentialsManager, Map properties) {
        logger.fine("CredentialsManager service available");
        super.setCredentialsManager(credentialsManager);
    }

    public void unsetCredentialsManager(CredentialsManager credentialsManager, Map properties) {
        logger.fine("CredentialsManager service no longer available");
        // Null tells the parent the credentials service is gone, so nothing keeps a reference to
        // the departed instance.
        super.setCredentialsManager(null);
    }


    public void setAirportDirectory(AirportDirectory airportDirectory, Map proerties) {
        logger.fine("AirportDirectory service available");
        super.setAirportDirectory(airportDirectory);
    }

    public void unsetAirportDirectory(AirportDirectory airportDirectory, Map proerties) {
        logger.fine("AirportDirectory service no longer available");
        super.setAirportDirectory(null);
    }

    // The logger is named after the parent class, so these records go to the same logger name as
    // DorneFenAdapterImpl's.
    private static final Logger logger = Logger.getLogger(DorneFenAdapterImpl.class.getName());
}
