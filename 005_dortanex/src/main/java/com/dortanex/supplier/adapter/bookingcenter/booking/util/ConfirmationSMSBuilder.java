/*
 * Builds an SMS request that notifies service providers of a confirmed booking. For every service
 * in the booking instruction, it looks the provider up in the service provider directory and
 * searches each returned provider record for a mobile telephone. The company on the confirmation's
 * client order is resolved to a corporate client, through the corporate client directory when one
 * is given and from the company URI itself otherwise. The SMS text comes from marshalling the
 * booking confirmation to XML and running it through an XSLT stylesheet, with the client's name as
 * a parameter.
 */
package com.dortanex.supplier.adapter.bookingcenter.booking.util;

import com.dortanex.communication.gsm.MobileUserInfo;
import com.dortanex.communication.gsm.SendMessageRequest;
import com.dortanex.communication.gsm.ShortMessageInfo;
import com.dortanex.corporateclient.directory.CorporateClientInfo;
import com.dortanex.corporateclient.directory.CorporateClientInformationRequest;
import com.dortanex.corporateclient.directory.CorporateClientInformationResponse;
import com.dortanex.corporateclient.directory.servicesoap.CorporateClientDirectory;
import com.dortanex.serviceprovider.directory.ServiceProviderInfo;
import com.dortanex.serviceprovider.directory.ServiceProviderInformationRequest;
import com.dortanex.serviceprovider.directory.ServiceProviderInformationResponse;
import com.dortanex.serviceprovider.directory.servicesoap.ServiceProviderDirectory;
import com.dortanex.transit._2008a.Service;
import com.dortanex.transit._2008a.booking.BookingConfirmation;
import com.dortanex.transit._2008a.booking.BookingInstruction;
import com.dortanex.transit._2008a.contact.CommunicationChannel;
import com.dortanex.transit._2008a.contact.Telephone;
import com.dortanex.transit._2008a.jaxb.TransITJAXBContext;
import com.dortanex.xslt.utilities.XSLTTransform;

import java.io.ByteArrayOutputStream;
import java.util.HashMap;
import java.util.Map;

import javax.xml.bind.JAXBContext;
import javax.xml.bind.JAXBElement;
import javax.xml.namespace.QName;
import javax.xml.transform.dom.DOMResult;
import javax.xml.transform.dom.DOMSource;
import javax.xml.transform.stream.StreamResult;

/**
 * Builds a confirmation SMS message for a booking
 */
public class ConfirmationSMSBuilder {
	
	/**
	 * Builds a booking confirmation SMS message payload for the service providers of a booking
	 * 
	 * @param bookingInstruction Booking instruction
	 * @param bookingConfirmation Booking confirmation
	 * @param serviceProviderDirectory Used for retrieval of service providers (hotels, e.t.c)
	 * @param corporateClientDirectory Used for retrieval of corporate clients, may be null
	 * @param baseUrlForCommunicationConfirmation Base URL for communication confirmation
	 * @return A structure class containing a message payload with mobile numbers,
	 *         or null if a service provider has no mobile number
	 * @throws Exception If something goes wrong
	 */
	public SendMessageRequest buildConfirmationSms(BookingInstruction bookingInstruction, 
			BookingConfirmation bookingConfirmation,
			ServiceProviderDirectory serviceProviderDirectory,
			CorporateClientDirectory corporateClientDirectory,
			String baseUrlForCommunicationConfirmation) throws Exception {
		
		//The object to pass to the sms client
		SendMessageRequest sendMessageRequest = new SendMessageRequest();
		
		// A separate directory request is made for each service, holding only that service's
		// provider URI.
		for(Service s : bookingInstruction.getServiceInformation()) {
			ServiceProviderInformationRequest serviceProviderInformationRequest = new ServiceProviderInformationRequest();
			serviceProviderInformationRequest.getUri().add(s.getServiceProvider().getUri());
			ServiceProviderInformationResponse serviceProviderInformationResponse =  serviceProviderDirectory.getServiceProviderInformation(serviceProviderInformationRequest);
			
					
			for(ServiceProviderInfo serviceProviderInfo : serviceProviderInformationResponse.getServiceProviderInfo()) {
				String mobileNumber = null;
				for(CommunicationChannel c : serviceProviderInfo.getContact()) {
					if(!(c instanceof Telephone)) continue;
					Telephone phone = (Telephone)c;
					// Uses the first Telephone whose role is the mobile-device URI and that has
					// both a non-empty area code and a non-empty local number.
					if(phone.getRole() != null && phone.getRole().equals("http://en.wikipedia.org/wiki/Mobile_device") && phone.getAreaCode() != null && !phone.getAreaCode().equals("") && phone.getLocalNumber() != null && !phone.getLocalNumber().equals("")) {
						// The number is the area code followed directly by the local number, with
						// no country code or separator: area "07" and local "700123" give
						// "07700123".
						mobileNumber = phone.getAreaCode();
						mobileNumber += phone.getLocalNumber();
						break;
					}
				}
								
				// One provider without a usable mobile makes the whole method return null,
				// discarding any message already built for earlier providers.
				if(mobileNumber == null || mobileNumber.equals("")) {
					return null;
				}
						
			
				CorporateClientInformationResponse corporateClientInformationResponse;
				if(corporateClientDirectory != null) {
					CorporateClientInformationRequest corporateClientInformationRequest = new CorporateClientInformationRequest();
					// The company value of the client order is passed as the URI for the directory
					// lookup.
					corporateClientInformationRequest.getUri().add(bookingConfirmation.getInvoice().getClientOrder().getCompany());
					corporateClientInformationResponse = corporateClientDirectory.retrieveCorporateClientInformation(corporateClientInformationRequest);
				} else {
					corporateClientInformationResponse = new CorporateClientInformationResponse();
					CorporateClientInfo corporateClientInfo = new CorporateClientInfo();
					String companyUri = bookingConfirmation.getInvoice().getClientOrder().getCompany();
					companyUri = companyUri.replace("http://", "");
					corporateClientInfo.setDescription(companyUri);
					corporateClientInformationResponse.getCorporateClientInfo().add(corporateClientInfo);	
				}
				// A directory lookup may return null, and then no message is built for this
				// provider.
				if(corporateClientInformationResponse != null && corporateClientInformationResponse.getCorporateClientInfo() != null) {
					//Build Short Message Info (The main message part)
					ShortMessageInfo msg = new ShortMessageInfo();
									
					msg.setMessage(transformCorporateTravelRequestIntoAnSMS(
							bookingConfirmation, corporateClientInformationResponse,baseUrlForCommunicationConfirmation)); 
										
									// The message goes to this provider's mobile only and expects
									// no reply. The setMessage call below replaces any earlier
									// message, so when several providers qualify, only the last
									// one stays in the returned request.
									msg.getTo().add(new MobileUserInfo(mobileNumber));
									msg.setReplyExpected(false);
											
									//Build Send Message Request Object
									sendMessageRequest.setMessage(msg);
				}
			}
		}
		// An instruction with no services yields an empty request rather than null.
		return sendMessageRequest;
	}
	
	/**
	 * The text depends only on the confirmation and the client name, so every provider gets the
	 * same wording.
	 */
	private String transformCorporateTravelRequestIntoAnSMS(BookingConfirmation bookingConfirmation,
			CorporateClientInformationResponse corporateClientInformationResponse, String baseUrlForCommunicationConfirmation) {
		try {
			DOMResult domResult = new DOMResult();
			JAXBContext context = TransITJAXBContext.getContext();
			// Wraps the confirmation as a "confirmation" element in the transIT booking namespace
			// so that it can be marshalled as a root element.
			JAXBElement<BookingConfirmation> jaxbElement = new JAXBElement<BookingConfirmation>(
					new QName("http://dortanex.com/transIT/2008A/booking", "confirmation"), BookingConfirmation.class,
					bookingConfirmation);
			// The marshalled DOM node becomes the XSLT source on the next line.
			context.createMarshaller().marshal(jaxbElement, domResult);
			DOMSource domSource = new DOMSource(domResult.getNode());
		
			Map<String, String> parameters = new HashMap<String, String>();
			// Only the first corporate client's description is passed; an empty list throws here,
			// and the catch below wraps the error.
			parameters.put("corporateClientName",corporateClientInformationResponse.getCorporateClientInfo().get(0).getDescription());
			ByteArrayOutputStream bos = new ByteArrayOutputStream();
			StreamResult result = new StreamResult(bos);
			// The stylesheet is found by its path through this class's class loader.
			XSLTTransform.transform(domSource, result, "confirmation/bookingConfirmationToSMS.xsl", this
					.getClass().getClassLoader(), parameters);
			// The output bytes are decoded with the platform default charset.
			return new String(bos.toByteArray());
		} catch (Exception e) {
			// Any marshalling, lookup or transform failure becomes an unchecked exception that
			// keeps the cause.
			throw new RuntimeException("There was a problem transforming the booking confirmation into an sms", e);
		}
	}
}
