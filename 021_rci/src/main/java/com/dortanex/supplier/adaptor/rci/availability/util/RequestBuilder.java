package com.dortanex.supplier.adaptor.rci.availability.util;

import com.dortanex.supplier.adaptor.rci.pos.CredentialBuilder;
import com.dortanex.supplier.adaptor.rci.pos.RCIHeader;
import com.dortanex.transIT.tools.service.timeframe.ServiceTimeframeUtilityFactory;
import com.dortanex.transit._2008a.Service;
import com.dortanex.transit._2008a.accommodation.Accomodation;
import com.dortanex.transit._2008a.suppliers.CredentialInfo;

import java.math.BigDecimal;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.GregorianCalendar;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.logging.Level;
import java.util.logging.Logger;

import za.co.cyvenor.ArrayOfString;
import za.co.cyvenor.Credentials;
import za.co.cyvenor.Date;
import za.co.cyvenor.MonthEnum;
import za.co.cyvenor.StockType;

/**
 * General helper functions to build different requests
 */
public class RequestBuilder {

	/**
	 * Creates the credentials used on the request.
	 * 
	 * @param credentialInfo
	 * @return
	 */
	public Credentials createCredentials(CredentialInfo credentialInfo) {
		RCIHeader rciHeader;
		Credentials credentials;

		try {
			// Any failure, including a null credentialInfo, is logged and rethrown as a
			// RuntimeException with no message or cause, so callers see only the log entry.
			rciHeader = CredentialBuilder.buildHeader(credentialInfo
					.getCredential());

			credentials = new Credentials();
			credentials.setClientName(rciHeader.getClientName());
			credentials.setUserName(rciHeader.getUsername());
			credentials.setPassword(rciHeader.getPassword());
		} catch (Exception exception) {
			logger.log(Level.SEVERE,
					"There was a problem creating the RCI credentials: ",
					exception);
			throw new RuntimeException();
		}

		return credentials;
	}

	/**
	 * Sets the stock type used on the request to BONUS
	 * 
	 * @return
	 */
	public StockType setStockType() {
		// Always BONUS; no other stock type is ever requested.
		return StockType.BONUS;
	}

	/**
	 * Adds the resort codes used on the request
	 * 
	 * @param rciHotelCodes
	 * @return
	 */
	public ArrayOfString addResortCodes(HashMap<String, String> rciHotelCodes) {
		ArrayOfString resortCodes = new ArrayOfString();

		// Only the map values are sent as resort codes and the keys are ignored. Order follows
		// HashMap iteration, and an empty map gives an empty list.
		Set entries = rciHotelCodes.entrySet();
		Iterator iterator = entries.iterator();
		while (iterator.hasNext()) {
			Map.Entry entry = (Map.Entry) iterator.next();
			resortCodes.getString().add((String) entry.getValue());
		}
		return resortCodes;
	}
	
	/**
	 * Sets the search from criteria used on the request using the check in date from the requested details.
	 *
	 * @param Service requestedDetails
	 * @return
	 */
	public Date setSearchFromCriteria(Service requestedDetails) {
		if (requestedDetails instanceof Accomodation) {
			Accomodation accomodation = (Accomodation) requestedDetails;

			GregorianCalendar checkInDate = ServiceTimeframeUtilityFactory
					.getInstance().getTimeframeUtility().getServiceCommenceTime(accomodation);

			if (checkInDate != null) {
				Date searchFrom = new Date();
				SimpleDateFormat sdf = new SimpleDateFormat("yyyy");
				searchFrom.setYear(Integer.valueOf(sdf.format(checkInDate.getTime())));
				sdf = new SimpleDateFormat("MMM", Locale.ENGLISH);
				// The "MMM" month name uses the English locale, so MonthEnum.valueOf matches
				// the upper-cased name to the enum constants, such as "MAR".
				searchFrom.setMonth(MonthEnum.valueOf(sdf.format(checkInDate.getTime()).toUpperCase(Locale.ENGLISH)));				
				sdf = new SimpleDateFormat("d");
				searchFrom.setDay(Integer.valueOf(sdf.format(checkInDate.getTime())));
				// Calendar.MONTH starts at zero, so one is added; March gives 3.
				searchFrom.setMonthNumber(checkInDate.get(Calendar.MONTH) + 1);
				
				// The time is fixed at noon so the search date depends only on the day.
				searchFrom.setHour(12);
				searchFrom.setMinute(0);
				searchFrom.setSecond(0);

				return searchFrom;
			} else {
				throw new RuntimeException(
						"The check in date has not been specified.");
			}
		} else {
			throw new RuntimeException(
					"The given service is not of type accommodation.");
		}
	}

	/**
	 * Calculates the number of weeks used on the request using the check in and check out date from the requested details.
	 * 
	 * @param Service
	 *            requestedDetails
	 * @return
	 */
	public int calculateNumberOfWeeks(Service requestedDetails) {
		if (requestedDetails instanceof Accomodation) {
			Accomodation accomodation = (Accomodation) requestedDetails;

			GregorianCalendar checkInDate = ServiceTimeframeUtilityFactory
					.getInstance().getTimeframeUtility().getServiceCommenceTime(accomodation);
			GregorianCalendar checkOutDate = ServiceTimeframeUtilityFactory
					.getInstance().getTimeframeUtility().getServiceCompletionTime(accomodation);

			if (checkInDate != null && checkOutDate != null) {
				long differenceBetweenDates = localMidnight(checkOutDate)
						- localMidnight(checkInDate);
				long oneDay = 1000 * 60 * 60 * 24;
				// Both dates are taken at local midnight, so the span counts calendar days.
				long numberOfDays = differenceBetweenDates / oneDay;
				// Weeks are rounded up: 14 days gives 2 and 15 days gives 3. Zero days gives 0,
				// and a negative span gives a value rounded toward zero plus one.
				if ((numberOfDays % 7) == 0) {
					return new Long(numberOfDays / 7).intValue();
				} else {
					return new BigDecimal(
							new Long(numberOfDays / 7).intValue())
							.add(new BigDecimal("1")).intValue();
				}
			} else {
				throw new RuntimeException(
						"Either the check in or check out date has not been specified.");
			}
		} else {
			throw new RuntimeException(
					"The given service is not of type accommodation.");
		}
	}

	private static long localMidnight(Calendar date) {
		long oneDay = 1000L * 60 * 60 * 24;
		long local = date.getTimeInMillis() + date.get(Calendar.ZONE_OFFSET)
				+ date.get(Calendar.DST_OFFSET);
		return local - (((local % oneDay) + oneDay) % oneDay);
	}

	/**
	 * Instance logger, set by the initializer block below.
	 */
	Logger logger;
	{
		logger = Logger.getLogger(RequestBuilder.class.getName());
	}
}
