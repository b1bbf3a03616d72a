package com.dortanex.supplier.adapter.zalvedor.availability.util;

import com.dortanex.integration.supplier.utilities.conceptmapping.SupplierConceptMapper;
import com.dortanex.integration.supplier.utilities.conceptmapping.SupplierConceptMapperFactory;
import com.dortanex.supplier.adapter.zalvedor.availability.ZalvedorQuoteRequest;
import com.dortanex.supplier.adapter.zalvedor.util.CarGroup;
import com.dortanex.transit._2008a.Location;
import com.dortanex.transit._2008a.availability.QuoteRequest;
import com.dortanex.transit._2008a.contact.CommunicationChannel;
import com.dortanex.transit._2008a.contact.EMail;
import com.dortanex.transit._2008a.contact.Telephone;
import com.dortanex.transit._2008a.entities.Affiliation;
import com.dortanex.transit._2008a.entities.Employment;
import com.dortanex.transit._2008a.entities.Person;
import com.dortanex.transit._2008a.time.BoundedTimeFrame;
import com.dortanex.transit._2008a.time.DateTimePoint;
import com.dortanex.transit._2008a.vehicle.VehicleBasedTransit;
import com.dortanex.transit._2012a.metadata.EmbeddedAtomicStatement;
import com.dortanex.voucher.manager.CheckInVoucherRequest;
import com.dortanex.voucher.manager.CheckInVoucherResponse;
import com.dortanex.voucher.manager.CheckOutVoucherRequest;
import com.dortanex.voucher.manager.CheckOutVoucherResponse;
import com.dortanex.voucher.manager.CompanyDoesNotExist_Exception;
import com.dortanex.voucher.manager.CompanyDoesNotUseVouchers_Exception;
import com.dortanex.voucher.manager.NoVouchersAvailable_Exception;
import com.dortanex.voucher.manager.SupplierDoesNotExist_Exception;
import com.dortanex.voucher.manager.VoucherManager;
import com.dortanex.voucher.manager.VoucherNotPresent_Exception;

import java.util.Collection;
import java.util.List;
import java.util.Map;
import java.util.logging.Logger;

import javax.xml.datatype.XMLGregorianCalendar;

import org.tempuri.Action;
import org.tempuri.GetEstimateInput;
import org.tempuri.GetEstimateInputData;
import org.tempuri.Header;

/**
 * Builds Zalvedor GetEstimate requests from TransIT transits. An instance keeps the voucher
 * manager from its last voucher check-out.
 */
public class RequestBuilder {

	/**
	 * Creates a GetEstimate request object from the provided parameters. The
	 * request object is used to retrieve rates available for a particular
	 * location for a specified time frame.
	 * 
	 * @param request
	 *            Vehicle transit to retrieve rates for
	 * @param carGroup
	 *            Car group to retrieve rates for
	 * @param zalvedorQuoteRequest
	 *            Quote request providing the voucher manager
	 * @param header
	 *            Header to copy the credentials and promo code from
	 * @param supplierCodeMap
	 *            Mapping of location URIs to Zalvedor location codes
	 * @return Zalvedor GetEstimate request
	 */
	public GetEstimateInput createRequest(VehicleBasedTransit request,
			CarGroup carGroup, ZalvedorQuoteRequest zalvedorQuoteRequest,
			Header header, Map<String, String> supplierCodeMap)
			throws CompanyDoesNotUseVouchers_Exception,
			NoVouchersAvailable_Exception, VoucherNotPresent_Exception,
			SupplierDoesNotExist_Exception,
			CompanyDoesNotExist_Exception {
		GetEstimateInput request1 = new GetEstimateInput();

		// Copy only the identifying fields of the header passed in
		Header newHeader = new Header();
		newHeader.setUserId(header.getUserId());
		newHeader.setAdminId(header.getAdminId());
		newHeader.setCompanyNo(header.getCompanyNo());
		newHeader.setPwd(header.getPwd());
		newHeader.setSource(header.getSource());
		request1.setHeader(newHeader);

		request1.setAction(createAction());

		request1.setData(createRequestData(request, carGroup,
				zalvedorQuoteRequest, header, supplierCodeMap));
		return request1;
	}

	/**
	 * Required for SOAP request.
	 * 
	 * @return Action object
	 */
	private Action createAction() {
		Action action = new Action();
		// Fixed application and function codes are sent with every estimate request.
		action.setApplication("R");
		action.setFunction("T");
		return action;
	}

	/**
	 * Creates the actual request body for availability request
	 * 
	 * @param request
	 *            Vehicle transit to retrieve rates for
	 * @param carGroup
	 *            Car group to retrieve rates for
	 * @param zalvedorQuoteRequest
	 *            Quote request providing the voucher manager
	 * @param header
	 *            Header providing the promo code
	 * @param supplierCodeMap
	 *            Mapping of location URIs to Zalvedor location codes
	 * @return Zalvedor GetEstimate request data
	 */
	private GetEstimateInputData createRequestData(VehicleBasedTransit request,
			CarGroup carGroup, ZalvedorQuoteRequest zalvedorQuoteRequest,
			Header header, Map<String, String> supplierCodeMap)
			throws CompanyDoesNotUseVouchers_Exception,
			NoVouchersAvailable_Exception, VoucherNotPresent_Exception,
			SupplierDoesNotExist_Exception,
			CompanyDoesNotExist_Exception {
		GetEstimateInputData getEstimateInputData = new GetEstimateInputData();

		// Start and finish date/times in request are always bounded time frames
		BoundedTimeFrame rtf = (BoundedTimeFrame) request.getTimeFrame();
		DateTimePoint startDateTimePoint = (DateTimePoint) rtf.getCommence();
		DateTimePoint endDateTimePoint = (DateTimePoint) rtf.getComplete();
		XMLGregorianCalendar startDateTime = startDateTimePoint.getDateTime();
		XMLGregorianCalendar endDateTime = endDateTimePoint.getDateTime();

		// Add the location code and date/time for the start location
		getEstimateInputData.setStartLocation(supplierCodeMap.get(request.getFrom().getUri()));
		getEstimateInputData.setStartDay(Integer.toString(startDateTime
				.getDay()));
		getEstimateInputData.setStartMonth(Integer.toString(startDateTime
				.getMonth()));
		getEstimateInputData.setStartYear(Integer.toString(startDateTime
				.getYear()));
		// Hour and minute are joined with a dot and the minute zero-padded, so 09:05 becomes
		// "9.05" and 14:30 becomes "14.30". Day and month are sent unpadded, so the 3rd is sent
		// as "3".
		getEstimateInputData.setStartTime(startDateTime.getHour() + "."
				+ String.format("%02d", startDateTime.getMinute()));

		// Add the location code and date/time for the end location
		getEstimateInputData.setEndLocation(supplierCodeMap.get(request.getTo().getUri()));
		getEstimateInputData.setEndDay(Integer.toString(endDateTime.getDay()));
		getEstimateInputData
				.setEndMonth(Integer.toString(endDateTime.getMonth()));
		getEstimateInputData.setEndYear(Integer.toString(endDateTime.getYear()));
		getEstimateInputData.setEndTime(endDateTime.getHour() + "."
				+ String.format("%02d", endDateTime.getMinute()));

		// Add the car group
		getEstimateInputData.setCarType(carGroup.name());

		// Only the first participant is used as the traveller
		createTraveller(getEstimateInputData, (Person) request.getParticipant().get(0));

		// Add voucher or promo code details to the request
		if (header.getPromoCode() == null) {
			CheckOutVoucherResponse checkOutVoucherResponse = checkOutVoucher(
					zalvedorQuoteRequest, request);
			if (checkOutVoucherResponse != null
					&& checkOutVoucherResponse.getVoucherNumber() != null) {
				getEstimateInputData.setCcType("XSL");
				getEstimateInputData.setCcNo(checkOutVoucherResponse
						.getVoucherNumber());
			}
		} else {
			// A promo code always takes precedence over voucher handling, and no voucher is
			// checked out in that case.
			getEstimateInputData.setCcType("BC");
			getEstimateInputData.setPromoCode(header.getPromoCode());
		}

		// Use the order number as the reference number
		for (EmbeddedAtomicStatement embeddedAtomicStatement : request
				.getMeta()) {
			if (embeddedAtomicStatement.getPredicate() != null
					&& embeddedAtomicStatement.getPredicate().equals(
							"http://dortanex/ordernumber")) {
				getEstimateInputData.setRefNo(embeddedAtomicStatement
						.getValue());
			}
		}

		return getEstimateInputData;
	}

	/**
	 * Creates the person data required for the request.
	 * 
	 * @param getEstimateInputData
	 *            Request data to be populated
	 * @param traveller
	 *            Person representing the traveller
	 */
	private void createTraveller(GetEstimateInputData getEstimateInputData,
			Person traveller) {
		logger
				.fine("Creating travel arranger for zalvedor availability request");

		if (traveller != null) {
			if (traveller.getName() != null) {
				if (traveller.getName().getTitle() != null) {
					getEstimateInputData.setTitle(traveller.getName()
							.getTitle().name());
				}
				if (traveller.getName().getFirstName() != null) {
					// Only the first character of the first name is sent as the initials.
					getEstimateInputData.setInitials(traveller.getName()
							.getFirstName().substring(0, 1));
				}
				if (traveller.getName().getSurName() != null) {
					getEstimateInputData.setLastName(traveller.getName()
							.getSurName());
				}
			}
			// The renter id is set whenever a traveller is present, even when no name is given.
			getEstimateInputData.setRenterId("SID");

			// Each telephone or e-mail overwrites the one before it, so the last of each kind
			// wins. An area code of "21" with local number "123" becomes "21 123".
			for (CommunicationChannel commChannel : (List<CommunicationChannel>) (List) traveller.getContact()) {
				if (commChannel instanceof Telephone) {
					Telephone telephone = (Telephone) commChannel;
					if (telephone.getAreaCode() != null) {
						getEstimateInputData.setContactNo(telephone
								.getAreaCode()
								+ " " + telephone.getLocalNumber());
					} else {
						getEstimateInputData.setContactNo(telephone
								.getLocalNumber());
					}
				} else if (commChannel instanceof EMail) {
					EMail email = (EMail) commChannel;
					getEstimateInputData.setEmail(email.getAddress());
				}
			}
		}
	}

	/**
	 * Checks out a voucher from the voucher manager of the quote request, if
	 * one is present. The voucher type depends on whether the traveller is
	 * employed by the company ordering the rental.
	 * 
	 * @param zalvedorQuoteRequest
	 *            Quote request providing the voucher manager, company and
	 *            travel arranger
	 * @param request
	 *            Vehicle transit describing the traveller
	 * @return Checked out voucher or null if there is no voucher manager
	 * @throws CompanyDoesNotExist_Exception
	 * @throws NoVouchersAvailable_Exception
	 * @throws VoucherNotPresent_Exception
	 * @throws SupplierDoesNotExist_Exception
	 * @throws CompanyDoesNotUseVouchers_Exception
	 */
	private CheckOutVoucherResponse checkOutVoucher(
			ZalvedorQuoteRequest zalvedorQuoteRequest, VehicleBasedTransit request)
			throws SupplierDoesNotExist_Exception,
			CompanyDoesNotUseVouchers_Exception,
			NoVouchersAvailable_Exception, CompanyDoesNotExist_Exception,
			VoucherNotPresent_Exception {
		// check out a voucher from WebService
		CheckOutVoucherResponse checkOutVoucherResponse = null;
		if (zalvedorQuoteRequest != null
				&& zalvedorQuoteRequest.getVoucherManager() != null) {
			// The manager is kept in an instance field because checkInVoucher reads it from there.
			// The field then holds the manager from the last call that had one.
			this.voucherManager = zalvedorQuoteRequest.getVoucherManager();

			CheckOutVoucherRequest checkOutVoucherRequest = new CheckOutVoucherRequest();
			QuoteRequest pqr = zalvedorQuoteRequest
					.getSupplierQuoteRequest().getQuoteRequest();
			if (pqr.getTravelArranger() != null) {
				checkOutVoucherRequest.setCheckedOutBy(pqr.getTravelArranger()
						.getUri());
			}
			if (pqr.getCompany() != null) {
				checkOutVoucherRequest.setCompany(pqr.getCompany());
			}
			checkOutVoucherRequest.setSupplier("http://www.zalvedor.co.za");
			// The non-employee voucher type is the default. The loop below switches it to the
			// employee type only when some Employment affiliation names the quote's company as
			// employer.
			checkOutVoucherRequest
					.setVoucherType("http://www.dortanex.com/car/vouchertype/speedline/nonemployee");

			if (request.getParticipant().get(0) instanceof Person) {
				Person traveller = (Person) request.getParticipant().get(0);
				if (traveller != null) {
					if (!traveller.getAffiliation().isEmpty()) {
						for (Affiliation affiliation : traveller
								.getAffiliation()) {
							// Any matching employment is enough. Later non-matching affiliations
							// never reset the type.
							if (affiliation instanceof Employment) {
								Employment employer = (Employment) affiliation;
								if (employer.getEmployer() != null
										&& pqr.getCompany() != null
										&& pqr.getCompany().equals(
												employer.getEmployer())) {
									checkOutVoucherRequest
											.setVoucherType("http://www.dortanex.com/car/vouchertype/speedline/employee");
								}
							}
						}
					}
				}
			}
			// The check-out and check-in happen back to back, so the voucher goes back to the
			// manager at once. Its number is still returned and placed in the estimate request.
			checkOutVoucherResponse = voucherManager
					.checkOutVoucher(checkOutVoucherRequest);
			// check in voucher immediately after checking out
			checkInVoucher(checkOutVoucherRequest, checkOutVoucherResponse);
		}
		return checkOutVoucherResponse;
	}

	/**
	 * Checks in the voucher that was checked out during the request.
	 * 
	 * @param checkOutVoucherRequest
	 *            Voucher check-out request
	 * @param checkOutVoucherResponse
	 *            Voucher check-out request's response which includes the
	 *            voucher's number
	 * @return Voucher check-in response
	 * @throws CompanyDoesNotExist_Exception
	 * @throws VoucherNotPresent_Exception
	 * @throws SupplierDoesNotExist_Exception
	 */
	private CheckInVoucherResponse checkInVoucher(
			CheckOutVoucherRequest checkOutVoucherRequest,
			CheckOutVoucherResponse checkOutVoucherResponse)
			throws CompanyDoesNotExist_Exception,
			VoucherNotPresent_Exception, SupplierDoesNotExist_Exception {
		CheckInVoucherRequest checkInVoucherRequest = new CheckInVoucherRequest();
		checkInVoucherRequest.setCompany(checkOutVoucherRequest.getCompany());
		checkInVoucherRequest.setSupplier("http://www.zalvedor.co.za");
		checkInVoucherRequest.setVoucherNumber(checkOutVoucherResponse
				.getVoucherNumber());

		return voucherManager.checkInVoucher(checkInVoucherRequest);
	}

	/**
	 * Map from TransIT location to Zalvedor code using the mapping file
	 * locationMappings.xml.
	 * 
	 * @param location
	 *            Location from TransIT quote
	 * @return Equivalent Zalvedor code, or null if there is no single match
	 */
	public static String mapToZalvedorLocationFromTransITLocation(
			Location location) {
		Collection<String> zalvedorLocations = locationMapper
				.mapToSupplierDomain(new String[] { location.getUri() });

		// Zero matches, several matches and a null result all fall through to the warning and
		// return null.
		if (zalvedorLocations != null && zalvedorLocations.size() == 1) {
			return zalvedorLocations.iterator().next();
		}
		
		logger
				.warning("Can't map from TransIT location to Zalvedor location.");
		return null;
	}

	/**
	 * Mapping of TransIT locations to Zalvedor codes, loaded from
	 * locationMappings.xml.
	 * 
	 * @see #mapToZalvedorLocationFromTransITLocation(Location)
	 */
	private static SupplierConceptMapper locationMapper = SupplierConceptMapperFactory
			.getInstance().getSupplierConceptMapper(
					"mappings/locationMappings.xml",
					RequestBuilder.class.getClassLoader());

	private static final Logger logger = Logger
			.getLogger(RequestBuilder.class.getName());

	private VoucherManager voucherManager;
}
