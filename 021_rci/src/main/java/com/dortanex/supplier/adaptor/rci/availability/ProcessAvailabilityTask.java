/*
 * Runs one availability quote against the supplier's SOAP bookings client as a Callable, so it can
 * be handed to an executor. call copies the requested service into a fresh group and checks that
 * there is at least one participant. RequestBuilder then supplies the credentials, stock type,
 * resort codes, start date and week count. The raw reply is logged as XML and handed to
 * ResponseBuilder to build the QuoteResponse. Exceptions raised inside the try block come back as
 * a SupplierException on the returned response instead of being thrown. The static
 * filterAvailability keeps only offers that cover the whole requested stay.
 */
package com.dortanex.supplier.adaptor.rci.availability;

import com.dortanex.integration.supplier.rci.RCIJAXBContext;
import com.dortanex.supplier.adaptor.rci.availability.util.RequestBuilder;
import com.dortanex.supplier.adaptor.rci.availability.util.ResponseBuilder;
import com.dortanex.transIT.tools.service.timeframe.ServiceTimeframeUtilityFactory;
import com.dortanex.transit._2008a.Service;
import com.dortanex.transit._2008a.availability.QuoteResponse;
import com.dortanex.transit._2008a.availability.ServiceAvailabilityGroup;
import com.dortanex.transit._2008a.suppliers.CredentialInfo;
import com.dortanex.transit._2008a.suppliers.SupplierException;
import com.dortanex.transit._2008a.suppliers.accommodation.manager.servicesoap.RegionDoesNotExist;
import com.dortanex.transit._2008a.suppliers.accommodation.manager.servicesoap.SupplierDoesNotExist;

import java.io.StringWriter;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.HashMap;
import java.util.concurrent.Callable;
import java.util.logging.Level;
import java.util.logging.Logger;

import javax.xml.bind.JAXBException;
import javax.xml.bind.Marshaller;

import za.co.cyvenor.ArrayOfAvailability;
import za.co.cyvenor.Availability;
import za.co.cyvenor.BookingsSoap;
import za.co.cyvenor.GetAvailabilityResponse;

/**
 * Processing an availability request task
 */

public class ProcessAvailabilityTask implements Callable<QuoteResponse> {

    /**
     * Only the requested service of this group is read; call builds its own group and never
     * changes this one.
     */
    private ServiceAvailabilityGroup serviceAvailabilityGroupRef;
    private CredentialInfo credentialInfo;
    private BookingsSoap rci;
    /**
     * Only the map's values are sent as resort codes; the whole map is also passed to
     * ResponseBuilder.
     */
    private HashMap<String, String> rciHotelCodes;
    private String company;

    /**
     * @param serviceAvailabilityGroup
     */
    public ProcessAvailabilityTask(
            ServiceAvailabilityGroup serviceAvailabilityGroup,
            CredentialInfo credentialInfo, BookingsSoap rci,
            HashMap<String, String> rciHotelCodes, String company) {
        this.serviceAvailabilityGroupRef = serviceAvailabilityGroup;
        this.credentialInfo = credentialInfo;
        this.rci = rci;
        this.rciHotelCodes = rciHotelCodes;
        this.company = company;
    }

    /*
     * (non-Javadoc)
     * 
     * @see java.util.concurrent.Callable#call()
     */
    @Override
    public QuoteResponse call() throws Exception {

	// created outside the try block so the error path always has a response to fill
	QuoteResponse quoteResponse = new QuoteResponse();
        ServiceAvailabilityGroup serviceAvailabilityGroup = new ServiceAvailabilityGroup();
        // Only the request is copied, so on the error path the returned group carries the request
        // but no results.
        serviceAvailabilityGroup.setRequested(this.serviceAvailabilityGroupRef.getRequested());

        try {

            // An empty participant list goes to the catch block, and this message becomes the
            // supplier exception details.
            if (serviceAvailabilityGroup.getRequested().getParticipant().size() == 0) {

                throw new Exception(
                        "Your request must have at least one participant");
            }

            // builds the request for RCI
            RequestBuilder requestBuilder = new RequestBuilder();

            // Arguments go in this order: credentials, stock type, resort codes, search start and
            // weeks. RequestBuilder throws if the service is not accommodation or a date is
            // missing. Weeks round up, so a 10-day stay gives 10/7 = 1 with remainder 3, which
            // becomes 2, and 14 days gives exactly 2.
            ArrayOfAvailability rciResponse = this.rci.getAvailability(
                    requestBuilder.createCredentials(this.credentialInfo),
                    requestBuilder.setStockType(), requestBuilder
                            .addResortCodes(this.rciHotelCodes),
                    requestBuilder.setSearchFromCriteria(serviceAvailabilityGroup
                            .getRequested()), requestBuilder
                            .calculateNumberOfWeeks(serviceAvailabilityGroup
                                    .getRequested()));
            
            // Logging runs before the response is built, so a marshalling failure takes the error
            // path even though the supplier answered.
            printRCIResponse(rciResponse);
            // Replaces the empty response created before the try block.
            quoteResponse = ResponseBuilder.createQuoteResponseFromSupplierResponse(
                    serviceAvailabilityGroup, rciResponse, this.credentialInfo,
                    this.rciHotelCodes, company);
        } catch (Exception e) {
            logger.log(Level.SEVERE,
                    "There was a problem getting quote for service ...", e);

            // The details depend on the exception type; for any other exception the message is
            // used, which can be null.
            SupplierException supplierException = new SupplierException();
            supplierException
                    .setSupplier("http://www.cyvenor.co.za");

            if (e instanceof SupplierDoesNotExist) {
                supplierException.setDetails("Could not find this supplier");

            } else if (e instanceof RegionDoesNotExist) {
                supplierException.setDetails("This region does not exist");

            } else {
                supplierException.setDetails(e.getMessage());

            }
            // On failure the response holds the error plus the copied group, so callers still see
            // what was requested.
            quoteResponse.getSupplierException().add(supplierException);
            quoteResponse.getAvailability().add(serviceAvailabilityGroup);
        }
        return quoteResponse;
    }

    /**
     * Wraps the array in GetAvailabilityResponse so it marshals as a full response element; each
     * call logs one whole XML document at INFO level.
     */
    private void printRCIResponse(ArrayOfAvailability rciResponse) throws JAXBException {
        GetAvailabilityResponse getAvailabilityResponse = new GetAvailabilityResponse();
        getAvailabilityResponse.setGetAvailabilityResult(rciResponse);

        // A new Marshaller is made for each call because Marshaller instances are not thread-safe,
        // while the JAXB context is shared.
        Marshaller marshaller = RCIJAXBContext.getContext().createMarshaller();
        StringWriter xmlWriter = new StringWriter();
        
        marshaller.marshal(getAvailabilityResponse, xmlWriter);
        
        logger.info("RCI Response: " + xmlWriter.toString());
    }
   
	/**
	 * Keeps only the availabilities that cover the whole requested stay.
	 * 
	 * @param availabilityResults
	 * @param searchCriteria
	 * @return
	 * @throws ParseException
	 */
	public static ArrayOfAvailability filterAvailability(
			ArrayOfAvailability availabilityResults,
			Service searchCriteria) throws ParseException {

		GregorianCalendar checkInDate = ServiceTimeframeUtilityFactory
				.getInstance().getTimeframeUtility().getServiceCommenceTime(
						searchCriteria);
		GregorianCalendar checkOutDate = ServiceTimeframeUtilityFactory
				.getInstance().getTimeframeUtility().getServiceCompletionTime(
						searchCriteria);

		// Formatting and then re-parsing drops the time of day, so a 14:00 check-in becomes
		// midnight of that day and comparisons are by date only.
		SimpleDateFormat requestedSDF = new SimpleDateFormat("yyyy-MM-dd");
		Date requestedCheckInDate = requestedSDF.parse(requestedSDF
				.format(checkInDate.getTime()));
		Date requestedCheckOutDate = requestedSDF.parse(requestedSDF
				.format(checkOutDate.getTime()));
		
		ArrayOfAvailability filteredAvailability = new ArrayOfAvailability();
		for (Availability availability: availabilityResults.getAvailability()) {
			
			// Builds a yyyy-MM-dd string from year, month number and day, padding single digits,
			// so month 3 and day 7 give "-03-07".
			String availCheckInDateString = String.valueOf(availability.getCheckinDate().getYear()) + "-" + (String.valueOf(availability.getCheckinDate().getMonthNumber()).length() == 1 ? "0" + String.valueOf(availability.getCheckinDate().getMonthNumber()) : String.valueOf(availability.getCheckinDate().getMonthNumber())) + "-" + (String.valueOf(availability.getCheckinDate().getDay()).length() == 1 ? "0" + String.valueOf(availability.getCheckinDate().getDay()) : String.valueOf(availability.getCheckinDate().getDay()));
			Date availCheckInDate = requestedSDF.parse(availCheckInDateString);
			GregorianCalendar availCheckOutCalendar = new GregorianCalendar();
			availCheckOutCalendar.setTime(availCheckInDate);
			// The offer ends length days after its check-in; adding through the calendar rolls
			// over month and year ends.
			availCheckOutCalendar.add(GregorianCalendar.DAY_OF_MONTH, availability.getLength());
			Date availCheckOutDate = availCheckOutCalendar.getTime();
		
			// An offer is kept when it starts on or before the requested check-in and ends on or
			// after the requested check-out. For example, an offer starting day 1 with length 7
			// ends day 8, so a day 2 to 8 request keeps it and a day 2 to 9 request drops it.
			if (requestedCheckInDate.compareTo(availCheckInDate) >= 0 && requestedCheckOutDate.compareTo(availCheckOutDate) <= 0) {
				 
				if (requestedCheckInDate.compareTo(availCheckInDate) >= 0 && requestedCheckOutDate.compareTo(availCheckOutDate) <= 0) {
					
					filteredAvailability.getAvailability().add(availability);
				}
			}	
		}
		// Kept offers keep their original order, and an empty input gives an empty array.
		return filteredAvailability;
	}

    /**
     * call reads this field when it runs, so the client set here is the one used by the next call.
     */
    public void setRci(BookingsSoap rci) {

        this.rci = rci;
    }

    /**
     * One logger is shared by every task instance.
     */
    private static final Logger logger = Logger
            .getLogger(ProcessAvailabilityTask.class.getName());
}
