/*
 * Wraps ZalvedorAdapterImpl with lifecycle methods and service binding. activate hands its
 * configuration to ConfigurationUtility, which runs the @ConfigKey tasks of this object, such as
 * setupEndpoint, and retries them when they fail. modified and deactivate forward to that same
 * utility, so activate must run first. setupEndpoint builds the SOAP proxy from the configured
 * WSDL address and passes it to the superclass. The set and unset pairs pass each bound service to
 * the superclass and clear it with null when it goes away.
 */
package com.dortanex.supplier.adapter.zalvedor.osgi;

import com.dortanex.integration.supplier.utilities.osgi.configuration.ConfigKey;
import com.dortanex.integration.supplier.utilities.osgi.configuration.ConfigurationUtility;
import com.dortanex.supplier.adapter.zalvedor.ZalvedorAdapterImpl;
import com.dortanex.transit._2008a.bookingcredentialmanagersoap.BookingCredentialManager;
import com.dortanex.transit._2008a.persistencesoap.Persistence;
import com.dortanex.transit._2008a.suppliers.credentialssoap.CredentialsManager;
import com.dortanex.vehicle.hire.depots.service.soap.VehicleHireDepots;
import com.dortanex.voucher.manager.VoucherManager;
import com.dortanex.xml.ws.confabulation.handlers.logging.LogMessage;

import java.net.URL;
import java.util.List;
import java.util.Map;
import java.util.logging.Logger;

import javax.xml.namespace.QName;
import javax.xml.ws.Binding;
import javax.xml.ws.BindingProvider;
import javax.xml.ws.handler.Handler;

import org.tempuri.APIPortType;
import org.tempuri.APIService;

public class Component extends ZalvedorAdapterImpl {

    /**
     * Created in activate; modified and deactivate dereference it, so calling either one before
     * activate throws NullPointerException.
     */
    private ConfigurationUtility configUtil;

    public void activate(Map<String, Object> configuration) {
        configUtil = ConfigurationUtility.configure(this)
                .usingValues(configuration)
                .runningTasksFrom(this)
                .retryOnFailureEvery("PT15S")
                .start();
    }

    public void modified(Map<String, Object> configuration) {
        configUtil.update(configuration);
    }

    /**
     * The value comes from the configuration key supplier.wsdl.url; a malformed value throws
     * MalformedURLException out of this method.
     */
    public void setupEndpoint(@ConfigKey("supplier.wsdl.url") String wsdlUrl) throws Exception {
        URL wsdlLocation = new URL(wsdlUrl);
        logger.fine("Hooking up supplier endpoint: " + wsdlLocation);
        // The QName must match the service name declared in the WSDL at that location, or building
        // the service fails.
        APIService service = new APIService(wsdlLocation, new QName("http://tempuri.org/", "APIService"));
        APIPortType proxy = service.getAPIPort();

        Binding binding = ((BindingProvider) proxy).getBinding();
        // In JAX-WS getHandlerChain returns a copy, so LogMessage takes effect only once
        // setHandlerChain writes the list back.
        List<Handler> handlers = binding.getHandlerChain();
        handlers.add(new LogMessage());
        binding.setHandlerChain(handlers);

        // The proxy is handed over only after its handler chain is set, so every call made through
        // it passes LogMessage.
        super.setZalvedor(proxy);
        logger.info("Adaptor connected to: " + wsdlLocation);
    }

    public void deactivate() {
        configUtil.stop();
    }

    /**
     * The properties map is ignored; this method and each other setter here only log and then
     * forward to the superclass.
     */
    public void setPersistence(Persistence persistence, Map properties) {
        logger.fine("Persistence service available");
        super.setPersistence(persistence);
    }

    /**
     * Passing null drops the reference, so later calls cannot use a service that has gone away.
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

    /**
     * Overrides the superclass setter only to add logging before delegating to it.
     */
    @Override
    public void setVoucherManager(VoucherManager voucherManager){
        logger.fine("VoucherManager service available");
        super.setVoucherManager(voucherManager);
    }

    /**
     * Unlike the unset methods above, this one takes no arguments and always clears the reference.
     */
    public void unsetVoucherManager(){
        logger.fine("VoucherManager service no longer available");
        super.setVoucherManager(null);
    }

    @Override
    public void setVehicleHireDepots(VehicleHireDepots vehicleHireDepots){
        logger.fine("VehicleHireDepots service available");
        super.setVehicleHireDepots(vehicleHireDepots);
    }

    public void unsetVehicleHireDepots(){
        logger.fine("VehicleHireDepots service no longer available");
        super.setVehicleHireDepots(null);

    }

    /**
     * Logs under the name of ZalvedorAdapterImpl, not Component, so output from both shares one
     * logger.
     */
    private static final Logger logger = Logger.getLogger(ZalvedorAdapterImpl.class.getName());



}
