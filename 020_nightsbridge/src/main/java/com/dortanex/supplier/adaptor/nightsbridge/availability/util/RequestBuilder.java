/*
 * Turns a requested service, its credential info and the chosen supplier accommodation identifiers
 * into an availability request. buildAvailRQ parses the credentials, turns each supplier
 * identifier into an integer property id, and takes the start and end dates from the service's
 * bounded time frame.
 */
package com.dortanex.supplier.adaptor.nightsbridge.availability.util;

import com.dortanex.integration.supplier.nightsbridge.parser.AvailRQ;
import com.dortanex.integration.supplier.nightsbridge.parser.Bblist;
import com.dortanex.integration.supplier.nightsbridge.parser.Credentials;
import com.dortanex.supplier.adaptor.nightsbridge.credentials.CredentialParser;
import com.dortanex.transit._2008a.Service;
import com.dortanex.transit._2008a.suppliers.CredentialInfo;
import com.dortanex.transit._2008a.suppliers.accommodation.manager.service.SupplierAccommodationIdentifier;
import com.dortanex.transit._2008a.suppliers.accommodation.manager.servicesoap.RegionDoesNotExist;
import com.dortanex.transit._2008a.suppliers.accommodation.manager.servicesoap.SupplierDoesNotExist;
import com.dortanex.transit._2008a.time.BoundedTimeFrame;
import com.dortanex.transit._2008a.time.DatePoint;

import java.util.ArrayList;
import java.util.List;

public class RequestBuilder {

	public AvailRQ buildAvailRQ(Service serviceRequested, CredentialInfo credentialInfo, List<SupplierAccommodationIdentifier> listOfSupplierAccommodationIds)
			throws RegionDoesNotExist, SupplierDoesNotExist {

		Credentials credentialsObj = CredentialParser.getCredentials(credentialInfo);

		// Collect the supplier ids of the requested accommodations
		ArrayList<Integer> bbIDList = new ArrayList<Integer>();
		for (SupplierAccommodationIdentifier supplierAccommodationId : listOfSupplierAccommodationIds) {
			// Each supplier identifier must be a decimal integer string, or Integer.parseInt
			// throws NumberFormatException and no request is built; ids keep input order and
			// duplicates are kept.
			bbIDList.add(Integer.parseInt(supplierAccommodationId.getSupplierIdentifier()));
		}

		Bblist bblistObj = new Bblist(bbIDList);

		// The casts require the time frame to be a BoundedTimeFrame with DatePoint ends, or a
		// ClassCastException is thrown; substring(0, 10) keeps the first ten characters of the
		// date's text, which is the calendar date when that text starts in yyyy-MM-dd form, and
		// shorter text throws.
		String startdate = ((DatePoint) ((BoundedTimeFrame) serviceRequested.getTimeFrame()).getCommence()).getDate().toString().substring(0, 10);
		String enddate = ((DatePoint) ((BoundedTimeFrame) serviceRequested.getTimeFrame()).getComplete()).getDate().toString().substring(0, 10);

		return new AvailRQ(credentialsObj, bblistObj, startdate, enddate);
	}

}
