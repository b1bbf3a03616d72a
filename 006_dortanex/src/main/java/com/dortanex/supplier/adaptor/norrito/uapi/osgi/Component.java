/*
 * Binds the UAPI adaptor into the OSGi runtime. activate reads the locator retry settings and the
 * SOAP endpoint from the configuration map, installs a proxy for that endpoint and starts a
 * ConfigurationUtility over this object; modified and deactivate later update and stop it. The
 * set/unset and add/remove pairs pass each bound service, or null once it goes away, to the
 * AdaptorImpl setters. setupAvailabilityTimeout turns the availability.timeout text into a number,
 * with a fallback. Log output goes to the logger named after AdaptorImpl.
 */
package com.dortanex.supplier.adaptor.norrito.uapi.osgi;

import com.dortanex.integration.supplier.utilities.osgi.configuration.ConfigKey;
import com.dortanex.integration.supplier.utilities.osgi.configuration.ConfigurationUtility;
import com.dortanex.location.airport.directory.service.soap.AirportDirectory;
import com.dortanex.supplier.adaptor.norrito.uapi.AdaptorImpl;
import com.dortanex.supplier.adaptor.norrito.uapi.proxy.NorritoUAPIInterface;
import com.dortanex.supplier.adaptor.norrito.uapi.proxy.NorritoUAPIProxy;
import com.dortanex.transit._2008a.persistencesoap.Persistence;
import com.dortanex.transit._2008a.suppliers.accommodation.manager.servicesoap.AccommodationManager;
import com.dortanex.transit._2008a.suppliers.credentialssoap.CredentialsManager;
import com.dortanex.transit._2015a.object.identification.service.soap.IdentifierMapping;
import com.dortanex.vehicle.hire.depots.service.soap.VehicleHireDepots;

import java.util.Map;
import java.util.logging.Logger;

import org.osgi.framework.BundleContext;

public class Component extends AdaptorImpl {

    public void activate(BundleContext ctx, Map<String, Object> configuration) {
        
        // The casts require the configuration to hold a Long for the delay and an Integer for the
        // attempts. A value of another type fails with ClassCastException, while a missing key
        // becomes -1 below.
        Long retryDelay = (Long) configuration.get("supplier.locator.delay");
        Integer retryAttempts = (Integer) configuration.get("supplier.locator.retry.attempts");
        
        setSupplierLocatorDelay(retryDelay != null ? retryDelay : -1);
        setSupplierLocatorRetryAttempts(retryAttempts != null ? retryAttempts : -1);
        
        // Calls the super setter directly, so the "Using NorritoUAPIInterface" log in the
        // overriding setter is not written during activation.
        super.setNorritoUAPIInterface(new NorritoUAPIProxy((String) configuration.get("supplier.service.soap")));

        // configUtil is assigned only here, so modified and deactivate depend on activate having
        // run first. PT15S is an ISO-8601 duration of fifteen seconds.
        configUtil = ConfigurationUtility.configure(this)
                .usingValues(configuration)
                .runningTasksFrom(this)
                .retryOnFailureEvery("PT15S")
                .start();
    }

    public void deactivate() {
        configUtil.stop();
    }

    public void modified(Map<String, Object> configuration) {
        configUtil.update(configuration);
    }

    public void setPersistence(Persistence persistence, Map properties) {
        logger.fine("Persistence service available");
        super.setPersistence(persistence);
    }

    public void unsetPersistence(Persistence persistence, Map properties) {
        logger.warning("Persistence service no longer available (availability calls will probably fail)");
        super.setPersistence(null);
    }

    public void setAirportDirectory(AirportDirectory airportDirectory, Map properties) {
        logger.fine("AirportDirectory service available");
        super.setAirportDirectory(airportDirectory);
    }

    public void unsetAirportDirectory(AirportDirectory airportDirectory, Map properties) {
        logger.warning("AirportDirectory service no longer available (availability calls will probably fail)");
        super.setAirportDirectory(null);
    }

    public void setCredentialsManager(CredentialsManager credentialsManager, Map properties) {
        logger.fine("CredentialsManager service available");
        super.setCredentialsManager(credentialsManager);
    }

    public void unsetCredentialsManager(CredentialsManager credentialsManager, Map properties) {
        logger.fine("CredentialsManager service no longer available");
        super.setCredentialsManager(null);
    }
    /**
     * Unlike the other bind methods, this takes no properties map. A null argument leaves the
     * current mapping in place and only logs.
     */
    public void addIdentifierMapping(IdentifierMapping identifierMapping) {
        if (identifierMapping != null) {
            super.setIdentifierMapping(identifierMapping);
            logger.fine("Successfully added the identifier mapping interface.");
        } else {
            logger.fine("Unsuccessfully added the identifier mapping interface.");
        }
    }

    /**
     * Clears the mapping whatever instance is passed, so the adaptor is left with none even if a
     * different mapping had been added since.
     */
    public void removeIdentifierMapping(IdentifierMapping identifierMapping, Map properties) {
        super.setIdentifierMapping(null);
        logger.info("Successfully removed the identifier mapping interface.");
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
     * Recovers from problems that may be in the availability.timeout property
     *
     * @param availTimeout
     *            the availTimeout value
     * @throws Exception
     *             if anything happens with the availability timeout
     */
    public void setupAvailabilityTimeout(@ConfigKey("availability.timeout") String availTimeout) throws Exception {
        // Long.parseLong throws NumberFormatException for null, empty or non-numeric text such as
        // 30s, and each of these ends at the 30000 default. Text such as 45000 is stored as given,
        // and negative numbers parse and are kept.
        try {
            setAvailabilityTimeout(Long.parseLong(availTimeout));
        } catch (NumberFormatException e) {
            logger.fine("Unable to parse availability.timeout of " + availTimeout + ". Defaulting to 30000");
            setAvailabilityTimeout(30000L);
        }
    }

    @Override
    public void setVehicleHireDepots(final VehicleHireDepots vehicleHireDepots) {
        logger.fine("VehicleHireDepots service available");
        super.setVehicleHireDepots(vehicleHireDepots);
    }

    /**
     * Takes no arguments, unlike the overriding setter above, and always passes null to the
     * superclass.
     */
    public void unsetVehicleHireDepots() {
        logger.fine("VehicleHireDepots service no longer available");
        super.setVehicleHireDepots(null);
    }

    /**
     * Logs the interface at info level before delegating; activate bypasses this override by
     * calling super directly.
     */
    @Override
    public void setNorritoUAPIInterface(NorritoUAPIInterface norritoUAPIInterface) {
        logger.info("Using NorritoUAPIInterface: " + norritoUAPIInterface);
        super.setNorritoUAPIInterface(norritoUAPIInterface);
    }

    /**
     * Named after AdaptorImpl, so this class's messages appear under that logger name rather than
     * its own.
     */
    private static final Logger logger = Logger.getLogger(AdaptorImpl.class.getName());
    private ConfigurationUtility configUtil;

}
