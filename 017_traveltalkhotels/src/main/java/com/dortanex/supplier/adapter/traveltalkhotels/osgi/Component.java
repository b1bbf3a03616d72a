/*
 * OSGi component that wires the hotel adapter to its four supplier SOAP services and to the
 * platform services it depends on. activate hands the configuration to a ConfigurationUtility that
 * runs the tasks on this object, such as setupEndpoint, whose parameters name the configuration
 * keys that supply them, and retries them on failure. modified forwards new values to that same
 * utility and deactivate stops it, so both need activate to have run first. The set and unset
 * methods bind or clear each dependent service on the superclass, passing null when a service goes
 * away.
 */
package com.dortanex.supplier.adapter.traveltalkhotels.osgi;

import com.dortanex.integration.supplier.utilities.osgi.configuration.ConfigKey;
import com.dortanex.integration.supplier.utilities.osgi.configuration.ConfigurationUtility;
import com.dortanex.supplier.adapter.traveltalkhotels.DorneFenHotelsAdapterImpl;
import com.dortanex.transit._2008a.bookingcredentialmanagersoap.BookingCredentialManager;
import com.dortanex.transit._2008a.persistencesoap.Persistence;
import com.dortanex.transit._2008a.suppliers.accommodation.manager.servicesoap.AccommodationManager;
import com.dortanex.transit._2008a.suppliers.credentialssoap.CredentialsManager;
import com.dortanex.xml.ws.confabulation.Direction;
import com.dortanex.xml.ws.confabulation.handlers.logging.LogSoapMessage;
import com.dornefen.wshotelavail.WsHotelAvailV03;
import com.dornefen.wshotelavail.WsHotelAvailV03Soap;
import com.dornefen.wshotelinfo.WsHotelInfo;
import com.dornefen.wshotelinfo.WsHotelInfoSoap;
import com.dornefen.wspnrcancel.WsPNRCancel;
import com.dornefen.wspnrcancel.WsPNRCancelSoap;
import com.dornefen.wstravelbuild.WsTravelBuildV04;
import com.dornefen.wstravelbuild.WsTravelBuildV04Soap;

import java.net.URL;
import java.util.List;
import java.util.Map;
import java.util.logging.Logger;

import javax.xml.namespace.QName;
import javax.xml.ws.Binding;
import javax.xml.ws.BindingProvider;
import javax.xml.ws.handler.Handler;

import org.osgi.framework.BundleContext;

public class Component extends DorneFenHotelsAdapterImpl {

	public void activate(BundleContext ctx, Map<String, Object> configuration) {
        // retryOnFailureEvery takes an ISO-8601 duration: PT15S means another attempt fifteen
        // seconds after a task such as setupEndpoint throws.
        configUtil = ConfigurationUtility.configure(this).usingValues(configuration).runningTasksFrom(this).
                retryOnFailureEvery("PT15S").start();
	}

    public void setupEndpoint(@ConfigKey("supplier.wsdl.travelhotelavail.url") String wsdlUrlAvail,
                              @ConfigKey("supplier.wsdl.travelbuild.url") String wsdlUrlBuild,
                              @ConfigKey("supplier.wsdl.travelcancel.url") String wsdlUrlCancel,
                              @ConfigKey("supplier.wsdl.travelhotelinfo.url") String wsdlUrlHotelInfo) throws Exception {
        // All four URLs are parsed before any proxy is built. A malformed value therefore throws
        // MalformedURLException and leaves every proxy installed earlier in place.
        URL wsdlLocationAvail = new URL(wsdlUrlAvail);
        URL wsdlLocationBuild = new URL(wsdlUrlBuild);
        URL wsdlLocationCancel = new URL(wsdlUrlCancel);
        URL wsdlLocationHotelInfo = new URL(wsdlUrlHotelInfo);

        logger.fine("Reconfiguring");
        logger.finer("Provided configuration: " + wsdlLocationAvail);
        logger.finer("Provided configuration: " + wsdlLocationBuild);
        logger.finer("Provided configuration: " + wsdlLocationCancel);
        logger.finer("Provided configuration: " + wsdlLocationHotelInfo);

        // The QName must match the service name in the WSDL at that location, or creating the
        // service fails.
        WsHotelAvailV03Soap hProxy = new WsHotelAvailV03(wsdlLocationAvail, new QName("http://dornefen.com/wsHotelAvail", "wsHotelAvail_v03")).getWsHotelAvailV03Soap();
        BindingProvider hBindingProvider = (BindingProvider) hProxy;
        Binding hBinding = hBindingProvider.getBinding();
        // getHandlerChain returns a copy, which is why the edited list is written back with
        // setHandlerChain; without that step, the added handlers would never run.
        List<Handler> hHandlers = hBinding.getHandlerChain();
        // The header handler comes before the logger, so outbound messages are logged with the
        // header already present. Only this availability proxy asks for compressed output.
        hHandlers.add(new AddTripXmlHeader("example-user", "PASSWORD_PLACEHOLDER", true));
        hHandlers.add(new LogSoapMessage(Direction.Both, "on the wire"));
        hBinding.setHandlerChain(hHandlers);
        // Replaces the availability proxy the adapter uses for all later calls.
        super.setWsHotelAvailSoap(hProxy);

        WsTravelBuildV04Soap bProxy = new WsTravelBuildV04(wsdlLocationBuild, new QName("http://dornefen.com/wsTravelBuild", "wsTravelBuild_v04")).getWsTravelBuildV04Soap();
        BindingProvider bBindingProvider = (BindingProvider) bProxy;
        Binding bBinding = bBindingProvider.getBinding();
        List<Handler> bHandlers = bBinding.getHandlerChain();
        // The build, cancel and hotel-info proxies repeat the same two-handler chain, each with
        // compressed set to false.
        bHandlers.add(new AddTripXmlHeader("example-user", "PASSWORD_PLACEHOLDER", false));
        bHandlers.add(new LogSoapMessage(Direction.Both, "on the wire"));
        bBinding.setHandlerChain(bHandlers);
        super.setWsTravelBuildSoap(bProxy);

        WsPNRCancelSoap cProxy = new WsPNRCancel(wsdlLocationCancel, new QName("http://dornefen.com/wsPNRCancel", "wsPNRCancel")).getWsPNRCancelSoap();
        BindingProvider cBindingProvider = (BindingProvider) cProxy;
        Binding cBinding = cBindingProvider.getBinding();
        List<Handler> cHandlers = cBinding.getHandlerChain();
        cHandlers.add(new AddTripXmlHeader("example-user", "PASSWORD_PLACEHOLDER", false));
        cHandlers.add(new LogSoapMessage(Direction.Both, "on the wire"));
        cBinding.setHandlerChain(cHandlers);
        super.setWsPNRCancelSoap(cProxy);

        WsHotelInfoSoap iProxy = new WsHotelInfo(wsdlLocationHotelInfo, new QName("http://dornefen.com/wsHotelInfo", "wsHotelInfo")).getWsHotelInfoSoap();
        BindingProvider iBindingProvider = (BindingProvider) iProxy;
        Binding iBinding = iBindingProvider.getBinding();
        List<Handler> iHandlers = iBinding.getHandlerChain();
        iHandlers.add(new AddTripXmlHeader("example-user", "PASSWORD_PLACEHOLDER", false));
        iHandlers.add(new LogSoapMessage(Direction.Both, "on the wire"));
        iBinding.setHandlerChain(iHandlers);
        super.setWsHotelInfoSoap(iProxy);
    }

	public void deactivate() {
		// Stops the utility's tasks and retries. Calling this before activate would hit a null
		// configUtil.
		configUtil.stop();
	}
	
	public void modified(Map<String, Object> configuration) {
		// Forwards the changed values to the same utility that drives setupEndpoint.
		configUtil.update(configuration);
	}

    public void setPersistence(Persistence persistence, Map properties) {
        logger.fine("Persistence service available");
        super.setPersistence(persistence);
    }

    public void unsetPersistence(Persistence persistence, Map properties) {
        logger.warning("Persistence service no longer available (availability calls will probably fail)");
        // Clears the reference on the superclass instead of keeping a removed service; the warning
        // says availability calls are expected to fail until another service binds.
        super.setPersistence(null);
    }

    public void setCredentialsManager(CredentialsManager credentialsManager, Map properties) {
        logger.fine("CredentialsManager service available");
        super.setCredentialsManager(credentialsManager);
    }

    public void unsetCredentialsManager(CredentialsManager credentialsManager, Map properties) {
        logger.fine("CredentialsManager service no longer available");
        // As with persistence, removal sets the superclass reference to null.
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
     * Assigned in activate and used by modified and deactivate.
     */
    private ConfigurationUtility configUtil;
    private final static Logger logger = Logger.getLogger(DorneFenHotelsAdapterImpl.class.getName());
}
