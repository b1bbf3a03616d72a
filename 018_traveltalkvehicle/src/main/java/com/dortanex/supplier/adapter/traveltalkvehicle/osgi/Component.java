/*
 * OSGi component that wires the adapter to three SOAP services and to platform services. activate
 * hands the configuration map to ConfigurationUtility, which runs this object's tasks such as
 * setupEndpoint with values chosen by ConfigKey. setupEndpoint builds the availability,
 * travel-build and PNR-cancel proxies, gives each the same header and logging handlers, and stores
 * them in the superclass. The set/unset pairs pass bound services into the superclass and store
 * null on unbind.
 */
package com.dortanex.supplier.adapter.traveltalkvehicle.osgi;

import com.dortanex.integration.supplier.utilities.osgi.configuration.ConfigKey;
import com.dortanex.integration.supplier.utilities.osgi.configuration.ConfigurationUtility;
import com.dortanex.location.airport.directory.service.soap.AirportDirectory;
import com.dortanex.supplier.adapter.traveltalkvehicle.DorneFenAdapterImpl;
import com.dortanex.transit._2008a.bookingcredentialmanagersoap.BookingCredentialManager;
import com.dortanex.transit._2008a.persistencesoap.Persistence;
import com.dortanex.transit._2008a.suppliers.credentialssoap.CredentialsManager;
import com.dortanex.voucher.manager.VoucherManager;
import com.dortanex.xml.ws.confabulation.Direction;
import com.dortanex.xml.ws.confabulation.handlers.logging.LogSoapMessage;
import com.dornefen.wscaravail.WsCarAvailV03;
import com.dornefen.wscaravail.WsCarAvailV03Soap;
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

public class Component extends DorneFenAdapterImpl {

	/**
	 * Created in activate. deactivate and modified dereference it, so calling either before
	 * activate throws NullPointerException.
	 */
	private ConfigurationUtility configUtil;

	/**
	 * Activates the component with the given configuration.
	 * 
	 * @param configuration
	 *            Configuration for this adapter
	 */
	public void activate(BundleContext ctx, Map<String, Object> configuration) {
		// "PT15S" is an ISO-8601 duration of fifteen seconds, used as the retry interval after a
		// failing task.
		configUtil = ConfigurationUtility.configure(this).usingValues(configuration).runningTasksFrom(this)
				.retryOnFailureEvery("PT15S").start();
	}

	/**
	 * Each parameter is filled from the configuration entry named in its ConfigKey. All three URLs
	 * are parsed before any proxy is built, so a malformed value throws MalformedURLException and
	 * leaves the previously stored proxies in place.
	 */
	public void setupEndpoint(@ConfigKey("supplier.wsdl.travelcaravail.url") String wsdlUrl,
			@ConfigKey("supplier.wsdl.travelbuild.url") String wsdlUrlBuild, @ConfigKey("supplier.wsdl.travelcancel.url") String wsdlUrlCancel) throws Exception {

		URL wsdlLocation = new URL(wsdlUrl);
		URL wsdlLocationBuild = new URL(wsdlUrlBuild);
		URL wsdlLocationCancel = new URL(wsdlUrlCancel);

		logger.fine("Reconfiguring");
		logger.finer("Provided configuration: " + wsdlLocation);
		logger.finer("Provided configuration: " + wsdlLocationBuild);
		logger.finer("Provided configuration: " + wsdlLocationCancel);

		WsCarAvailV03Soap hProxy = new WsCarAvailV03(wsdlLocation, new QName("http://dornefen.com/wsCarAvail",
				"wsCarAvail_v03")).getWsCarAvailV03Soap();

		Binding hBinding = ((BindingProvider) hProxy).getBinding();
		// JAX-WS returns a copy of the handler chain, so the additions take effect only through
		// the setHandlerChain call below.
		List<Handler> hHandlers = hBinding.getHandlerChain();
		// Outbound messages run through the chain in list order. The TripXML header is therefore
		// added before LogSoapMessage sees the request, so the logged message includes it. Each
		// proxy gets its own handler instances.
		hHandlers.add(new AddTripXmlHeader("example-user", "PASSWORD_PLACEHOLDER", false));
		hHandlers.add(new LogSoapMessage(Direction.Both, "on the wire"));
		hBinding.setHandlerChain(hHandlers);
		// The same build, chain and store steps repeat for the travel-build and cancel proxies.
		// They differ only in WSDL location, service QName and superclass setter.
		super.setWsCarAvail(hProxy);

		
		WsTravelBuildV04Soap bProxy = new WsTravelBuildV04(wsdlLocationBuild, new QName("http://dornefen.com/wsTravelBuild",
				"wsTravelBuild_v04")).getWsTravelBuildV04Soap();

		Binding bBinding = ((BindingProvider) bProxy).getBinding();
		List<Handler> bHandlers = bBinding.getHandlerChain();
		bHandlers.add(new AddTripXmlHeader("example-user", "PASSWORD_PLACEHOLDER", false));
		bHandlers.add(new LogSoapMessage(Direction.Both, "on the wire"));
		bBinding.setHandlerChain(bHandlers);
		super.setWsTravelBuild(bProxy);
		
		WsPNRCancelSoap cProxy = new WsPNRCancel(wsdlLocationCancel, new QName("http://dornefen.com/wsPNRCancel",
				"wsPNRCancel")).getWsPNRCancelSoap();

		Binding cBinding = ((BindingProvider) cProxy).getBinding();
		List<Handler> cHandlers = cBinding.getHandlerChain();
		cHandlers.add(new AddTripXmlHeader("example-user", "PASSWORD_PLACEHOLDER", false));
		cHandlers.add(new LogSoapMessage(Direction.Both, "on the wire"));
		cBinding.setHandlerChain(cHandlers);
		super.setWsPNRCancelSoap(cProxy);
		

	}

	public void deactivate() {
		// Stops the utility started in activate.
		configUtil.stop();
	}

	public void modified(final Map<String, Object> configuration) {
		configUtil.update(configuration);
	}

	@SuppressWarnings("unchecked")
	public void setPersistence(Persistence persistence, Map properties) {
		logger.fine("Persistence service available");
		super.setPersistence(persistence);
	}

	@SuppressWarnings("unchecked")
	public void unsetPersistence(Persistence persistence, Map properties) {
		logger.warning("Persistence service no longer available (availability calls will probably fail)");
		// Stores null so the superclass no longer holds the departed service. Calls that need
		// persistence then fail, as the warning says.
		super.setPersistence(null);
	}

	@SuppressWarnings("unchecked")
	public void setCredentialsManager(CredentialsManager credentialsManager, Map properties) {
		logger.fine("CredentialsManager service available");
		super.setCredentialsManager(credentialsManager);
	}

	@SuppressWarnings("unchecked")
	public void unsetCredentialsManager(CredentialsManager credentialsManager, Map properties) {
		logger.fine("CredentialsManager service no longer available");
		super.setCredentialsManager(null);
	}

	@SuppressWarnings("unchecked")
	public void setBookingCredentialManager(BookingCredentialManager bookingCredentialManager, Map properties) {
		logger.fine("BookingCredentialManager service available");
		super.setBookingCredentialManager(bookingCredentialManager);
	}

	@SuppressWarnings("unchecked")
	public void unsetBookingCredentialManager(BookingCredentialManager bookingCredentialManager, Map properties) {
		logger.fine("BookingCredentialManager service no longer available");
		super.setBookingCredentialManager(null);
	}

	@Override
	public void setVoucherManager(VoucherManager voucherManager) {
		logger.fine("VoucherManager service available");
		super.setVoucherManager(voucherManager);
	}

	/**
	 * Unlike the other unbind methods this one takes no arguments. It clears the voucher manager
	 * by storing null.
	 */
	public void unsetVoucherManager() {
		logger.fine("VoucherManager service no longer available");
		super.setVoucherManager(null);
	}

	@SuppressWarnings("unchecked")
	public void setAirportDirectory(AirportDirectory airportDirectory, Map proerties) {
		logger.fine("AirportDirectory service available");
		super.setAirportDirectory(airportDirectory);
	}

	@SuppressWarnings("unchecked")
	public void unsetAirportDirectory(AirportDirectory airportDirectory, Map proerties) {
		logger.fine("AirportDirectory service no longer available");
		super.setAirportDirectory(null);
	}

	/**
	 * Logs under the superclass name, so this component's messages share a logger with
	 * DorneFenAdapterImpl.
	 */
	private static final Logger logger = Logger.getLogger(DorneFenAdapterImpl.class.getName());

}
