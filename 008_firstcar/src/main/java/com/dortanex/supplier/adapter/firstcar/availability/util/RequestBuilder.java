/*
 * Builds the supplier's availability quote request from a vehicle-hire query. Login details come
 * from the credential, pickup and dropoff times from the commence and complete points of the
 * bounded time frame, and locations from a caller-supplied map keyed by the from and to place
 * URIs. Both times pass through the private formatter, which renders them as the supplier's
 * compact date, literal T, time text.
 */
package com.dortanex.supplier.adapter.firstcar.availability.util;

import com.dortanex.supplier.adapter.firstcar.util.AvailabilityLoginInfoFactory;
import com.dortanex.transit._2008a.suppliers.CredentialInfo;
import com.dortanex.transit._2008a.time.BoundedTimeFrame;
import com.dortanex.transit._2008a.time.DateTimePoint;
import com.dortanex.transit._2008a.vehicle.VehicleBasedTransit;

import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Map;
import java.util.logging.Logger;

import javax.xml.datatype.XMLGregorianCalendar;
import javax.xml.parsers.ParserConfigurationException;

import org.xml.sax.SAXException;

import za.co.nordalix.availability.GetQuoteInfo;

public class RequestBuilder {
	private static final Logger logger = Logger.getLogger(RequestBuilder.class.getName());

	
	/**
	 * Requires the vehicle's time frame to be a BoundedTimeFrame whose commence and complete are
	 * DateTimePoints; any other type fails with a ClassCastException before the request is
	 * returned. A from or to URI missing from the map leaves that location null on the request,
	 * because Map.get returns null for an absent key. The result only carries values; the caller
	 * sends it.
	 */
	public GetQuoteInfo createRequest(VehicleBasedTransit vehicle,CredentialInfo credentialInfo, Map<String, String> supplierCodeForLocation) throws ParserConfigurationException, IOException, SAXException {
		GetQuoteInfo request = new GetQuoteInfo();
		
		
		//build the login info
		request.setLoginInfo(AvailabilityLoginInfoFactory.buildLogInfo(credentialInfo.getCredential()));
		

        BoundedTimeFrame timeFrame = (BoundedTimeFrame)vehicle.getTimeFrame();
        DateTimePoint commence= (DateTimePoint) timeFrame.getCommence();
        DateTimePoint complete= (DateTimePoint) timeFrame.getComplete();

        XMLGregorianCalendar pickup = commence.getDateTime();

        XMLGregorianCalendar dropoff = complete.getDateTime();
        
        //setup the pickup date/time
        request.setPickupDateTime(toFirstCarDateFormat(pickup));
        //setup the pickup location 
        request.setPickupLocation(supplierCodeForLocation.get(vehicle.getFrom().getUri()));


		//setup the dropoff date/time
		request.setDropoffDateTime(toFirstCarDateFormat(dropoff));
		//setup the dropoff location
		request.setDropoffLocation(supplierCodeForLocation.get(vehicle.getTo().getUri()));
		
		return request;
	}
	
	/**
	 * Converts to FirstCar's "yyyyMMddTHHmm" in the calendar's own time zone, e.g. 5 March 2010 14:30
	 * becomes "20100305T1430". Date and time are formatted separately because an unquoted T is not
	 * a valid SimpleDateFormat pattern letter.
	 */
	private String toFirstCarDateFormat(XMLGregorianCalendar xmlGregorianCalendar)
	{
		// A fresh pair of formatters is made on each call, so no SimpleDateFormat, which is not
		// thread-safe, is shared. Both take the calendar's own zone, so the digits are the
		// wall-clock time given in the request and not times shifted to the JVM default zone.
		SimpleDateFormat dateFormat = new SimpleDateFormat("yyyyMMdd" );
		SimpleDateFormat timeFormat = new SimpleDateFormat("HHmm");
		dateFormat.setTimeZone(xmlGregorianCalendar.toGregorianCalendar().getTimeZone());
		timeFormat.setTimeZone(xmlGregorianCalendar.toGregorianCalendar().getTimeZone());
		
		String date = dateFormat.format(xmlGregorianCalendar.toGregorianCalendar().getTime());
		String time = timeFormat.format(xmlGregorianCalendar.toGregorianCalendar().getTime());
		
		
		String dateTime = date + "T" + time;
		
		
		return dateTime; //"yyyyMMddTHHmm" 
	}
	
	
	
	
}
