package com.dortanex.supplier.adaptor.rci.booking.util;

import com.dortanex.supplier.adaptor.rci.pos.CredentialBuilder;
import com.dortanex.supplier.adaptor.rci.pos.RCIHeader;
import com.dortanex.transit._2008a.accommodation.Accomodation;
import com.dortanex.transit._2008a.accommodation.AccomodationFacility;
import com.dortanex.transit._2008a.suppliers.CredentialInfo;
import com.dortanex.transit._2012a.metadata.EmbeddedAtomicStatement;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.GregorianCalendar;
import java.util.List;
import java.util.Locale;
import java.util.logging.Level;
import java.util.logging.Logger;

import za.co.cyvenor.Credentials;
import za.co.cyvenor.Date;
import za.co.cyvenor.MonthEnum;
import za.co.cyvenor.StockType;

public class PutSpaceOnHoldRequestBuilder {

	/**
	 * Method to create credentials from the credentials passed through using the CredentialsBuilder class.
	 * This is used to create the credentials used by the RCI web service.
	 * @param credentialInfo - Credentials needed for the webservice to run.
	 * @return - Return an instance of {@link Credentials}
	 */
	public static Credentials createCredentials(CredentialInfo credentialInfo) {
		// Any failure while building the header is logged with its cause and rethrown as a
		// RuntimeException that has no message or cause.
		try {
			RCIHeader rciHeader = CredentialBuilder.buildHeader(credentialInfo.getCredential());
			Credentials credentials = new Credentials();
			credentials.setClientName(rciHeader.getClientName());
			credentials.setUserName(rciHeader.getUsername());
			credentials.setPassword(rciHeader.getPassword());
			return credentials;
		} catch (Exception e) {
			logger.log(Level.SEVERE, "There was a problem creating the RCI credentials: ",
					e);
			throw new RuntimeException();
		}
	}

	/**
	 * Stock type to be set to 'BONUS',.
	 * 
	 * @return - return a {@link StockType}
	 */
	public static StockType setStockType() {
		return StockType.BONUS;
	}

	/**
	 * Adds the resort code to the request if available.
	 * 
	 * @param accommodationFacilities  - A {@link List} of
	 *            AccomodationFacilities
	 * @return - a String of the resort code if it is not null it is not
	 *         available, returns a empty String
	 */
	public static String addResortCodes(
			List<AccomodationFacility> accommodationFacilities) {

		// Only the first facility's supplier code is used. An empty list or a null code gives "",
		// so callers cannot tell the code was missing.
		if (!accommodationFacilities.isEmpty()
				&& accommodationFacilities.get(0).getSupplierCode() != null) {

			return accommodationFacilities.get(0).getSupplierCode();

		} else
			return "";
	}

	/**
	 * Calculates the number of nights between the check in date and the check
	 * out date.
	 * 
	 * @param accomodation - {@link Accomodation}
	 * @return - returns an int which indicates the number of nights that are
	 *         between the check in and check out dates.
	 * @throws ParseException - This is possibly thrown when the dates that are retrieved
	 * is in the unexpected format.
	 */
	public static int calculateNumberOfNights(Accomodation accomodation)
			throws ParseException {

		// Each calendar is created only when its date is found in meta. A date that is never
		// found leaves its calendar null, which leads to the "return 0" branch.
		GregorianCalendar checkInDateCalendar = null;
		GregorianCalendar checkOutDateCalendar = null;

		if (accomodation.getMeta() != null && !accomodation.getMeta().isEmpty()) {
			for (EmbeddedAtomicStatement embeddedAtomicStatement : accomodation
					.getMeta()) {
				// Any statement with a null predicate aborts the whole calculation, even when both
				// dates are present elsewhere.
				if (embeddedAtomicStatement.getPredicate() != null) {
					// check in date
					if (embeddedAtomicStatement.getPredicate().equals(
							"http://www.dortanex.com/checkindate")
							&& embeddedAtomicStatement.getValue() != null) {
						// If a predicate appears more than once, the last matching value wins.
						checkInDateCalendar = new GregorianCalendar();
						checkInDateCalendar.setTime(new SimpleDateFormat(
								"yyyy-MM-dd").parse(embeddedAtomicStatement
								.getValue()));
					}
					// check out date
					if (embeddedAtomicStatement.getPredicate().equals(
							"http://www.dortanex.com/checkoutdate")
							&& embeddedAtomicStatement.getValue() != null) {
						checkOutDateCalendar = new GregorianCalendar();
						checkOutDateCalendar.setTime(new SimpleDateFormat(
								"yyyy-MM-dd").parse(embeddedAtomicStatement
								.getValue()));
					}
				} else
					throw new RuntimeException(
							"Either the check in date or check out date hasn't been specified.");
			}
			if (checkInDateCalendar != null
					&& checkOutDateCalendar != null) {
				// The difference is in milliseconds, divided by 86,400,000 and rounded. For
				// example, 2020-03-01 to 2020-03-04 gives 3. Both dates are parsed at local
				// midnight, so across a daylight-saving change the difference can be one hour
				// off whole days; rounding gives the correct number of nights.
				long numberOfDays = Math.round((checkOutDateCalendar.getTime().getTime() - checkInDateCalendar
						.getTime().getTime())
						/ (double) (1000 * 60 * 60 * 24));
				return new Long(numberOfDays).intValue();
			} else
				return 0;
		} else
			throw new RuntimeException(
					"Either the check in date or check out date hasn't been specified.");
	}

	/**
	 * Method that sets the unit number of the quote passed through.
	 * 
	 * @param accommodationFacilities - A {@link List} of
	 *            AccomodationFacilities
	 * @return - returns String description of the Accomodation Facility
	 */
	public static String setUnitNumber(
			List<AccomodationFacility> accommodationFacilities) {

		// Only the first facility's description is used as the unit number, with "" when the list
		// is empty or the description is null.
		if (!accommodationFacilities.isEmpty()
				&& accommodationFacilities.get(0).getDescription() != null) {
			return accommodationFacilities.get(0).getDescription();
		} else
			return "";
	}

	/**
	 * This method extracts the check in date from a {@link Accomodation}
	 * service. It then populates the date instance with information from the
	 * {@link Accomodation} service
	 * 
	 * @param accommodation - A {@link Accomodation} service that contains
	 *            information about the booking to be made at RCI.
	 * @return {@link Date} populated with the information gathered from the
	 *         {@link Accomodation} service
	 * @throws Exception - This method will throw a {@link ParseException} when
	 *             the date is not in the expected format.
	 */
	public static Date setCheckInDate(Accomodation accommodation)
			throws Exception {

		if (accommodation.getMeta() != null) {
			for (EmbeddedAtomicStatement embeddedAtomicStatement : accommodation
					.getMeta()) {
				// The first statement that has the check-in predicate and a non-null value is
				// used. Later ones are ignored.
				if (embeddedAtomicStatement.getPredicate() != null
						&& embeddedAtomicStatement.getPredicate().equals(
								"http://www.dortanex.com/checkindate")
						&& embeddedAtomicStatement.getValue() != null) {

					/*
					 * Check in date is in the format of YYYY-MM-DD. Covert this
					 * to a date instance.
					 */
					java.util.Date checkInDate = new SimpleDateFormat(
							"yyyy-MM-dd").parse(embeddedAtomicStatement
							.getValue());

					Date searchFrom = new Date();
					searchFrom.setYear(Integer.valueOf(new SimpleDateFormat(
							"yyyy").format(checkInDate)));
					// The month name is formatted in English and upper-cased, e.g. "MAR".
					// MonthEnum.valueOf throws IllegalArgumentException if that text does not
					// match a constant.
					searchFrom.setMonth(MonthEnum.valueOf(new SimpleDateFormat(
							"MMM", Locale.ENGLISH).format(checkInDate.getTime()).toUpperCase(Locale.ENGLISH)));
					searchFrom.setDay(Integer.valueOf(new SimpleDateFormat("d")
							.format(checkInDate.getTime())));
					searchFrom.setMonthNumber(Integer
							.valueOf(new SimpleDateFormat("M")
									.format(checkInDate.getTime())));
					// Check-in time is fixed at 14:00:00 whatever the input holds.
					searchFrom.setHour(14);
					searchFrom.setMinute(0);
					searchFrom.setSecond(0);
					searchFrom.setSecond(0);

					return searchFrom;
				}
			}
			// Reached when meta has no usable check-in statement, including when meta is empty.
			throw new RuntimeException(
					"No check in date has been specified.");
		} else {
			throw new RuntimeException(
					"No check in date has been specified.");
		}
	}

	/**
	 * Logger for the PutSpaceOnHoldRequestBuilder class.
	 */
	static Logger logger = Logger.getLogger(PutSpaceOnHoldRequestBuilder.class
			.getName());
}
