package com.norrito.service.universal_v30_0;

import java.net.MalformedURLException;
import java.net.URL;
import java.util.logging.Logger;

import javax.xml.namespace.QName;
import javax.xml.ws.Service;
import javax.xml.ws.WebEndpoint;
import javax.xml.ws.WebServiceClient;
import javax.xml.ws.WebServiceFeature;

/**
 * Air and hotel clients both point at the same UniversalRecord.wsdl and differ only in service
 * QName, so edits to that file affect both.
 */
@WebServiceClient(name = "AirService", targetNamespace = "http://www.norrito.com/service/universal_v30_0", wsdlLocation = "file:/Users/developer/projects/booking/project_norrito_adaptor/osgi_supplier_norrito_uapi/norrito-uapi-contract/src/main/resources/schema/Release-V8.1.0.78-V8.1/universal_v30_0/UniversalRecord.wsdl")
public class AirService extends Service {

	private final static URL AIRSERVICE_WSDL_LOCATION;
	private final static Logger logger = Logger.getLogger(AirService.class
			.getName());

	static {
		URL url = null;
		try {
			// A null base here is tolerated because the second argument is an absolute file URL
			// and is parsed on its own.
			final URL baseUrl = AirService.class.getResource(".");
			url = new URL(
					baseUrl,
					"file:/Users/developer/projects/booking/project_norrito_adaptor/osgi_supplier_norrito_uapi/norrito-uapi-contract/src/main/resources/schema/Release-V8.1.0.78-V8.1/universal_v30_0/UniversalRecord.wsdl");
		} catch (final MalformedURLException e) {
			// Despite the wording, nothing is retried; the field is left null and construction
			// relies on a location passed to the other constructor.
			logger.warning("Failed to create URL for the wsdl Location: 'file:/Users/developer/projects/booking/project_norrito_adaptor/osgi_supplier_norrito_uapi/norrito-uapi-contract/src/main/resources/schema/Release-V8.1.0.78-V8.1/universal_v30_0/UniversalRecord.wsdl', retrying as a local file");
			logger.warning(e.getMessage());
		}
		// Final static assignment happens on both paths, keeping class initialisation from failing
		// when the URL cannot be parsed.
		AIRSERVICE_WSDL_LOCATION = url;
	}

	public AirService(URL wsdlLocation, QName serviceName) {
		super(wsdlLocation, serviceName);
	}

	/**
	 * A null or unreadable location makes Service construction fail at runtime, not at class load,
	 * so errors surface on first use.
	 */
	public AirService() {
		super(AIRSERVICE_WSDL_LOCATION, new QName(
				"http://www.norrito.com/service/universal_v30_0",
				"AirService"));
	}

	/**
	 * 
	 * @return returns AirCreateReservationPortType
	 */
	@WebEndpoint(name = "AirCreateReservationPort")
	public AirCreateReservationPortType getAirCreateReservationPort() {
		// The port local part must match a port of the AirService service in the WSDL; a mismatch
		// throws WebServiceException rather than returning null.
		return super
				.getPort(
						new QName(
								"http://www.norrito.com/service/universal_v30_0",
								"AirCreateReservationPort"),
						AirCreateReservationPortType.class);
	}

	/**
	 * 
	 * @param features
	 *            A list of {@link javax.xml.ws.WebServiceFeature} to configure
	 *            on the proxy. Supported features not in the
	 *            <code>features</code> parameter will have their default
	 *            values.
	 * @return returns AirCreateReservationPortType
	 */
	@WebEndpoint(name = "AirCreateReservationPort")
	public AirCreateReservationPortType getAirCreateReservationPort(
			WebServiceFeature... features) {
		return super
				.getPort(
						new QName(
								"http://www.norrito.com/service/universal_v30_0",
								"AirCreateReservationPort"),
						AirCreateReservationPortType.class, features);
	}

	/**
	 * 
	 * @return returns AirCancelPortType
	 */
	@WebEndpoint(name = "AirCancelPort")
	public AirCancelPortType getAirCancelPort() {
		// A fresh proxy per call; callers that set endpoint or request context properties must
		// keep and reuse the returned object.
		return super
				.getPort(
						new QName(
								"http://www.norrito.com/service/universal_v30_0",
								"AirCancelPort"), AirCancelPortType.class);
	}

	/**
	 * 
	 * @param features
	 *            A list of {@link javax.xml.ws.WebServiceFeature} to configure
	 *            on the proxy. Supported features not in the
	 *            <code>features</code> parameter will have their default
	 *            values.
	 * @return returns AirCancelPortType
	 */
	@WebEndpoint(name = "AirCancelPort")
	public AirCancelPortType getAirCancelPort(WebServiceFeature... features) {
		return super
				.getPort(
						new QName(
								"http://www.norrito.com/service/universal_v30_0",
								"AirCancelPort"), AirCancelPortType.class,
						features);
	}

	/**
	 * 
	 * @return returns AirMerchandisingFulfillmentPortType
	 */
	@WebEndpoint(name = "AirMerchandisingFulfillmentPort")
	public AirMerchandisingFulfillmentPortType getAirMerchandisingFulfillmentPort() {
		// Same service and WSDL as the other air ports, so one Service instance can hand out all
		// three proxy types.
		return super
				.getPort(
						new QName(
								"http://www.norrito.com/service/universal_v30_0",
								"AirMerchandisingFulfillmentPort"),
						AirMerchandisingFulfillmentPortType.class);
	}

	/**
	 * 
	 * @param features
	 *            A list of {@link javax.xml.ws.WebServiceFeature} to configure
	 *            on the proxy. Supported features not in the
	 *            <code>features</code> parameter will have their default
	 *            values.
	 * @return returns AirMerchandisingFulfillmentPortType
	 */
	@WebEndpoint(name = "AirMerchandisingFulfillmentPort")
	public AirMerchandisingFulfillmentPortType getAirMerchandisingFulfillmentPort(
			WebServiceFeature... features) {
		return super
				.getPort(
						new QName(
								"http://www.norrito.com/service/universal_v30_0",
								"AirMerchandisingFulfillmentPort"),
						AirMerchandisingFulfillmentPortType.class, features);
	}

}
