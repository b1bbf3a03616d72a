package com.dortanex.supplier.adaptor.norrito.uapi.enrichment;

import com.norrito.schema.universal_v30_0.UniversalRecordModifyReq;

import java.util.logging.Level;
import java.util.logging.Logger;

/**
 * The Class MessageEnricher. All enrichment is performed by using this class
 */
public class MessageEnricher {
		
	/**
	 * Enrich booking.
	 *
	 * @param request the request
	 * @return the universal record modify req
	 */
	public static UniversalRecordModifyReq enrichBooking(EnrichBookingRequest request) {
		
		// Null is returned when no enricher class exists for this agency and corporate.
		UniversalRecordModifyReq ret = null;

		String className = createActionClassName(request);
		if (className != null) {

			EnrichmentAction enrichmentAction = loadEnricher(className);
			if (enrichmentAction != null) {
				ret = enrichmentAction.enrichBooking(request);
			}
		}

		return ret;
	}
	
	/**
	 * Enrich payment.
	 *
	 * @param enrichRequest the enrich request
	 * @return the universal record modify req
	 */
	public static UniversalRecordModifyReq enrichPayment(EnrichPaymentRequest enrichRequest) {
		
		UniversalRecordModifyReq ret = null;

		String className = createActionClassName(enrichRequest);
		if (className != null) {

			EnrichmentAction enrichmentAction = loadEnricher(className);
			if (enrichmentAction != null) {
				ret = enrichmentAction.enrichPayment(enrichRequest);
			}
		}

		return ret;
	}

	/**
	 * Load an implementation by reflection.
	 *
	 * @param className
	 *            the class name
	 * @return the message enricher
	 */
	private static EnrichmentAction loadEnricher(String className) {

		EnrichmentAction ret;

		try {
			// The class must implement EnrichmentAction and have an accessible no-argument
			// constructor.
			Class<EnrichmentAction> c = (Class<EnrichmentAction>) Class.forName(className);
			ret = c.newInstance();

		} catch (ClassNotFoundException e) {
			// A missing class is normal and only means no enrichment for this combination.
			ret = null;
			logger.log(Level.FINER, "No such enricher (ignoring): " + className);
		} catch (Exception e) {
			// Any other failure, such as a class that cannot be instantiated, is fatal rather than
			// ignored.
			throw new RuntimeException("Failed to instantiate message enricher: " + className, e);
		}

		return ret;
	}
	
	/**
	 * Creates the name of an action with agency + '_' + corporate
	 *
	 * @param request the request
	 * @return the string
	 */
	static String createActionClassName(EnrichmentRequest request) {
		
		String ret = null;

		String corporate = getCorporate(request);
		String agency = getAgency(request);

		if (corporate != null && agency != null) {
			// For agency "123" and corporate "abc:/x-y." the name becomes the package plus
			// ".action._123_x_y".
			ret = MessageEnricher.class.getPackage().getName() + ".action." + agency + '_' + corporate;
		}

		return ret;
	}

	/**
	 * Gets the agent ID.
	 *
	 * @param request the request
	 * @return the agency
	 */
	static String getAgency(EnrichmentRequest request) {

		String agentID = request.getAgency();
		if (agentID == null) return null;
		// A class name cannot begin with a digit, so an underscore is prefixed.
		if(agentID.matches("\\A[0-9]+.*")) {
			agentID = "_" + agentID;
		}
		return agentID;
	}

	/**
	 * Gets the client ID. This id identifies a specific client of the agent
	 *
	 * @param request the request
	 * @return the corporate
	 */
	static String getCorporate(EnrichmentRequest request) {

		String clientID = request.getCorporate();
		if (clientID == null) return null;
		// Drops a leading scheme such as "abc:" plus any slashes after it.
		clientID = clientID.replaceFirst("\\A\\w+:[/]*", "");
		// Drops trailing non-word characters before the rest are replaced, so they leave no
		// trailing underscores.
		clientID = clientID.replaceFirst("\\W+\\z", "");
		// Every remaining non-word character becomes an underscore, so "x-y" becomes "x_y".
		clientID = clientID.replaceAll("\\W", "_");
		if (clientID.matches("\\A[0-9]+.*")) { // A class name must not start with a number
			clientID = "_" + clientID;
		}

		return clientID;
		}

	private static Logger logger = Logger.getLogger(MessageEnricher.class.getName());

}
