/*
 * Connects a booking center adapter to its runtime. activate hands the configuration map to
 * ConfigurationUtility, giving it this object as its task source and a retry interval.
 * setupEndpoint builds JAX-WS proxies for the availability, booking and email services from WSDL
 * URLs and passes them, with two plain URL strings, to inherited setters of
 * BookingCenterAdapterImpl. Each set/unset pair hands a collaborating service to the matching
 * superclass setter and clears it with null on removal. activate must run before modified or
 * deactivate, because both use the configUtil it assigns.
 */
package com.dortanex.supplier.adapter.bookingcenter.osgi;

import com.bookingcenter.hotelavail.OTAHotelAvailInterface;
import com.bookingcenter.hotelavail.OTAHotelAvailPort;
import com.bookingcenter.hotelres.OTAHotelResInterface;
import com.bookingcenter.hotelres.OTAHotelResPort;
import com.dortanex.communication.email.emailsender.EmailSender;
import com.dortanex.communication.email.emailsender.EmailSenderService;
import com.dortanex.communication.gsm.ShortMessageService;
import com.dortanex.corporateclient.directory.servicesoap.CorporateClientDirectory;
import com.dortanex.integration.supplier.utilities.osgi.configuration.ConfigKey;
import com.dortanex.integration.supplier.utilities.osgi.configuration.ConfigurationUtility;
import com.dortanex.serviceprovider.directory.servicesoap.ServiceProviderDirectory;
import com.dortanex.supplier.adapter.bookingcenter.BookingCenterAdapterImpl;
import com.dortanex.transit._2008a.bookingcredentialmanagersoap.BookingCredentialManager;
import com.dortanex.transit._2008a.persistencesoap.Persistence;
import com.dortanex.transit._2008a.suppliers.accommodation.manager.servicesoap.AccommodationManager;
import com.dortanex.transit._2008a.suppliers.credentialssoap.CredentialsManager;
import com.dortanex.transit._2011a.payment.processor.servicesoap.PaymentProcessor;
import com.dortanex.xml.ws.confabulation.handlers.logging.LogMessage;

import java.net.URL;
import java.util.List;
import java.util.Map;
import java.util.logging.Logger;

import javax.xml.namespace.QName;
import javax.xml.ws.Binding;
import javax.xml.ws.BindingProvider;
import javax.xml.ws.handler.Handler;

/**
 * Holds only the configuration helper and a logger; every endpoint and service reference is stored
 * through superclass setters.
 */
public class Component extends BookingCenterAdapterImpl {

	public Component() {
	}

	/**
	 * PT15S is an ISO-8601 duration of 15 seconds, the interval given for retrying after a
	 * failure; configUtil stays null until this assignment completes.
	 */
	public void activate(Map<String, Object> configuration) {
		configUtil = ConfigurationUtility.configure(this)
				.usingValues(configuration).runningTasksFrom(this)
				.retryOnFailureEvery("PT15S").start();
	}

	/**
	 * Calling this before activate throws NullPointerException, because configUtil is still null.
	 */
	public void modified(Map<String, Object> configuration) {
		configUtil.update(configuration);
	}

	public void setupEndpoint(
			@ConfigKey("supplier.availability.wsdl.url") String availabilityWsdlUrl,
			@ConfigKey("supplier.booking.wsdl.url") String bookingWsdlUrl,
			@ConfigKey("dortanex.corporate.email.wsdl") String emailSenderWsdlUrl,
			@ConfigKey("baseUrlForCommunicationConfirmation") String baseUrlForCommunicationConfirmation,
			@ConfigKey("supplier.cancellation.url") String cancellationUrl)
			throws Exception {
		/* Create endpoint for availability port */
		URL availabilityWsdlLocation = new URL(availabilityWsdlUrl);
		logger.fine("Hooking up supplier endpoint: " + availabilityWsdlLocation);
		// The QName must match a service declared in the WSDL, or JAX-WS rejects the service
		// construction.
		OTAHotelAvailPort bookingCenterAvailability = new OTAHotelAvailPort(
				availabilityWsdlLocation, new QName("www.bookingcenter.com/hotelavail", "OTA_HotelAvailPort"));
		OTAHotelAvailInterface availabilityProxy = bookingCenterAvailability
				.getOTAHotelAvailPort();

		/** Set up the logger for the availability port. */
		Binding availabilityBinding = ((BindingProvider) availabilityProxy)
				.getBinding();
		// JAX-WS returns a copy of the handler chain, so adding LogMessage to this list has no
		// effect until the list is passed back through setHandlerChain.
		List<Handler> availabilityHandlers = availabilityBinding
				.getHandlerChain();
		availabilityHandlers.add(new LogMessage());
		availabilityBinding.setHandlerChain(availabilityHandlers);

		// The availability proxy is installed before the booking endpoint is built, so it stays
		// set if a later step in this method throws.
		super.setBookingCenterAvailability(availabilityProxy);

		logger.info("Adaptor connected to: " + availabilityWsdlLocation);

		/* Create endpoint for booking port */
		URL bookingWsdlLocation = new URL(bookingWsdlUrl);
		logger.fine("Hooking up supplier endpoint: " + bookingWsdlLocation);
		OTAHotelResPort bookingCenterBooking = new OTAHotelResPort(
				bookingWsdlLocation, new QName("www.bookingcenter.com/hotelres", "OTA_HotelResPort"));
		OTAHotelResInterface bookingProxy = bookingCenterBooking
				.getOTAHotelResPort();

		/** Set up the logger for the booking port. */
		Binding bookingBinding = ((BindingProvider) bookingProxy).getBinding();
		// Same copy-then-set handler step as for the availability port, applied to the booking
		// proxy.
		List<Handler> bookingHandlers = bookingBinding.getHandlerChain();
		bookingHandlers.add(new LogMessage());
		bookingBinding.setHandlerChain(bookingHandlers);

		super.setBookingCenterBooking(bookingProxy);

		logger.info("Adaptor connected to: " + bookingWsdlLocation);

		/* Create endpoint for email sender port */
		URL emailSenderWsdlLocation = new URL(emailSenderWsdlUrl);
		logger.fine("Hooking up email sender endpoint: "
				+ emailSenderWsdlLocation);
		EmailSenderService emailSenderService = new EmailSenderService(
				emailSenderWsdlLocation, new QName("http://dortanex.com/communication/email/emailsender", "EmailSenderService"));
		EmailSender emailSender = emailSenderService.getEmailSenderEndpoint();

		/** Set up the logger for the email sender port. */
		Binding emailSenderBinding = ((BindingProvider) emailSender)
				.getBinding();
		// Same copy-then-set handler step, applied to the email sender proxy.
		List<Handler> emailSenderHandlers = emailSenderBinding.getHandlerChain();
		emailSenderHandlers.add(new LogMessage());
		emailSenderBinding.setHandlerChain(emailSenderHandlers);

		super.setEmailSender(emailSender);
		// These two values are passed on as plain strings without parsing, unlike the WSDL URLs,
		// so a malformed value is not detected here.
		super.setCancellationUrl(cancellationUrl);
		super.setBaseUrlForCommunicationConfirmation(baseUrlForCommunicationConfirmation);

		logger.info("Adaptor connected to: " + emailSenderWsdlLocation);

		logger.info("Adaptor ready for use");
	}

	/**
	 * Only stops the helper; proxies and services already handed to the superclass are not
	 * cleared.
	 */
	public void deactivate() {
		configUtil.stop();
	}

	/**
	 * The properties map is accepted but not read, here and in every other set/unset method.
	 */
	public void setPersistence(Persistence persistence, Map properties) {
		logger.fine("Persistence service available");
		super.setPersistence(persistence);
	}

	/**
	 * Clears the superclass reference without comparing the departing instance to the one held, so
	 * the removal of any Persistence instance clears whatever is set.
	 */
	public void unsetPersistence(Persistence persistence, Map properties) {
		logger.warning("Persistence service no longer available (availability calls will probably fail)");
		super.setPersistence(null);
	}

	public void setCredentialsManager(CredentialsManager credentialsManager,
			Map properties) {
		logger.fine("CredentialsManager service available");
		super.setCredentialsManager(credentialsManager);
	}

	public void unsetCredentialsManager(CredentialsManager credentialsManager,
			Map properties) {
		logger.fine("CredentialsManager service no longer available");
		super.setCredentialsManager(null);
	}

	public void setBookingCredentialManager(
			BookingCredentialManager bookingCredentialManager, Map properties) {
		logger.fine("BookingCredentialManager service available");
		super.setBookingCredentialManager(bookingCredentialManager);
	}

	public void unsetBookingCredentialManager(
			BookingCredentialManager bookingCredentialManager, Map properties) {
		logger.fine("BookingCredentialManager service no longer available");
		super.setBookingCredentialManager(null);
	}

	public void setAccommodationManager(
			AccommodationManager accommodationManager, Map properties) {
		logger.fine("AccommodationManager service available");
		super.setAccommodationManager(accommodationManager);
	}

	public void unsetAccommodationManager(
			AccommodationManager accommodationManager, Map properties) {
		logger.fine("AccommodationManager service no longer available");
		super.setAccommodationManager(null);
	}

	public void setPaymentProcessor(PaymentProcessor paymentProcessor,
			Map properties) {
		logger.fine("PaymentProcessor service available");
		super.setPaymentProcessor(paymentProcessor);
	}

	public void unsetPaymentProcessor(PaymentProcessor paymentProcessor,
			Map properties) {
		logger.fine("PaymentProcessor service no longer available");
		super.setPaymentProcessor(null);
	}

	public void setShortMessageService(
			ShortMessageService shortMessageService, Map properties) {
		logger.fine("SMS service available");
		super.setShortMessageService(shortMessageService);
	}

	/**
	 * Removals of SMS, persistence and both directories log at WARNING, while the credentials,
	 * booking credential, accommodation and payment removals log at FINE.
	 */
	public void unsetShortMessageService(
			ShortMessageService shortMessageService, Map properties) {
		logger.warning("SMS service no longer available");
		super.setShortMessageService(null);
	}

	public void setServiceProviderDirectory(
			ServiceProviderDirectory serviceProviderDirectory, Map properties) {
		logger.fine("Service provider directory service available");
		super.setServiceProviderDirectory(serviceProviderDirectory);
	}

	public void unsetServiceProviderDirectory(
			ServiceProviderDirectory serviceProviderDirectory, Map properties) {
		logger.warning("Service provider directory service no longer available");
		super.setServiceProviderDirectory(null);
	}

	public void setCorporateClientDirectory(
			CorporateClientDirectory corporateClientDirectory, Map properties) {
		logger.fine("Corporate client directory service available");
		super.setCorporateClientDirectory(corporateClientDirectory);
	}

	public void unsetCorporateClientDirectory(
			CorporateClientDirectory corporateClientDirectory, Map properties) {
		logger.warning("Corporate client directory service no longer available");
		super.setCorporateClientDirectory(null);
	}

	private ConfigurationUtility configUtil;
	/**
	 * Uses the superclass's name, so these messages go to the logger named for
	 * BookingCenterAdapterImpl and follow that name's logging configuration.
	 */
	private final static Logger logger = Logger
			.getLogger(BookingCenterAdapterImpl.class.getName());
}
