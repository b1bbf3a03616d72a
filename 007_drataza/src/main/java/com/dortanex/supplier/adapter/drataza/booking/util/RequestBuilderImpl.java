/*
 * Turns a booking instruction into the supplier's ticket-booking request. createBookingRequest
 * first maps the endpoints of the first service through the given LocationMapper. Next, getUid
 * calls the supplier's vehicle selection with the credentials, the suffix of the service id and
 * the vehicle id, and the uid it returns goes into the request. The phone, e-mail and name fields
 * are then filled from the travel arranger. The only instance state is the supplier client set at
 * construction.
 */
package com.dortanex.supplier.adapter.drataza.booking.util;

import com.dortanex.supplier.adapter.drataza.proxy.DrataZaProxy;
import com.dortanex.transIT.tools.contact.ContactPicker;
import com.dortanex.transIT.tools.contact.ContactPickerFactory;
import com.dortanex.transIT.tools.core.entity.EntityCounter;
import com.dortanex.transIT.tools.core.entity.EntityCounterFactory;
import com.dortanex.transit._2008a.availability.servicesoap.InsufficientInformation;
import com.dortanex.transit._2008a.contact.CommunicationChannel;
import com.dortanex.transit._2008a.contact.EMail;
import com.dortanex.transit._2008a.contact.Telephone;
import com.dortanex.transit._2008a.taxi.ChaufferDrivenVehicle;

import java.util.Iterator;
import java.util.List;
import java.util.logging.Logger;

import za.co.drataza.AuthInfo;
import za.co.drataza.BookTicketRequest;
import za.co.drataza.DrataZa;
import za.co.drataza.DrataZaError;
import za.co.drataza.SelectAirportVehicleRequest;
import za.co.drataza.SelectAirportVehicleResponse;
import za.co.drataza.location.DrataZaEndPoint;
import za.co.drataza.location.DestinationAirport;

public class RequestBuilderImpl implements RequestBuilder {

    public RequestBuilderImpl() {
        // The no-argument form reaches the supplier through a new DrataZaProxy. The other
        // constructor accepts any DrataZa.
        this(new DrataZaProxy());
    }

    /**
     * @param drataZa the Booking Tool that selects the vehicle of a booking
     */
    public RequestBuilderImpl(DrataZa drataZa) {
        this.drataZa = drataZa;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public BookTicketRequest createBookingRequest(CreateBookingRequest createBookingRequest) {

        BookTicketRequest reservationRequest = new za.co.drataza.BookTicketRequest();
        // Only the first service is read. An empty service list throws IndexOutOfBoundsException,
        // and a service of another type throws ClassCastException; getUid later reads the same
        // element again.
        ChaufferDrivenVehicle chaufferDrivenVehicle =
                (ChaufferDrivenVehicle) createBookingRequest.getBookingInstruction().getServiceInformation().get(0);

        DrataZaEndPoint from = null;
        DrataZaEndPoint to = null;

        String uid = chaufferDrivenVehicle.getId();

        // The credentials of the booking: they look up the airports and travel with the request.
        AuthInfo authInfo = createBookingRequest.getAuthInfo();
        reservationRequest.setAuthInfo(authInfo);

        try {
            // Both endpoints are mapped before getUid runs, so a location that cannot be mapped
            // fails before any vehicle-selection call is made. The checked InsufficientInformation
            // is rethrown unchecked and its cause is dropped.
            from = createBookingRequest.getLocationMapper().toDrataZaLocation(chaufferDrivenVehicle.getFrom(), authInfo);
            to = createBookingRequest.getLocationMapper().toDrataZaLocation(chaufferDrivenVehicle.getTo(), authInfo);
        } catch (InsufficientInformation insufficientInformation) {
            throw new RuntimeException(
                    "Either the from or the to location could not be determined. This should not happen and represents a severe error"
            );
        }

        // The service id read earlier is replaced here by the uid the supplier returns for the
        // selected vehicle, which is an empty string when the supplier answers with nothing.
        uid = getUid(createBookingRequest);
        reservationRequest.setUid(uid);

        // A pickup that maps to an airport puts its IATA code into ARR_AIRPORT; failing that, a
        // drop-off airport fills DEP_AIRPORT. When both ends are airports only ARR_AIRPORT is set,
        // and when neither is, no airport field is set.
        if (from instanceof DestinationAirport) {
            reservationRequest.setARR_AIRPORT(((DestinationAirport) from).getIataCode());
        } else if (to instanceof DestinationAirport) {
            reservationRequest.setDEP_AIRPORT(((DestinationAirport) to).getIataCode());
        }

        //fixing payment mode for now
        //TODO decide if this should be a quote attribute
        reservationRequest.setPAYMENT_MODE("1");
        //end TODO

        String phone = "";
        String emailAddress = "";

        //get first number we come across
        //TODO make this better later
        List<CommunicationChannel> contacts =
                createBookingRequest.getBookingInstruction().getTravelArranger().getContact();
        Iterator it = contacts.iterator();
        Telephone telephone = null;
        EMail eMail = null;
        // The empty-string checks keep only the first telephone that yields a non-empty number and
        // the first e-mail channel, and later channels of the same kind are skipped. With no
        // match, each field is sent as an empty string.
        while (it.hasNext()) {
            Object communicationChannel = it.next();
            if (communicationChannel instanceof Telephone && phone.equals("")) {
                telephone = (Telephone) communicationChannel;

                String countryCode = telephone.getCountryCode();
                String areaCode = telephone.getAreaCode();
                String localNumber = telephone.getLocalNumber();

                // Null parts are left out and the rest are joined with hyphens. Country 27, area
                // 21 and local 5550100 give "+27-21-5550100"; without the country code the result
                // is "21-5550100".
                if (countryCode != null) {
                    phone += "+" + countryCode;
                }

                if (areaCode != null) {
                    if (phone.equals("")) {
                        phone = areaCode;
                    } else {
                        phone += "-" + areaCode;
                    }
                }

                if (localNumber != null) {
                    if (phone.equals("")) {
                        phone = localNumber;
                    } else {
                        phone += "-" + localNumber;
                    }
                }


            } else if (communicationChannel instanceof EMail && emailAddress.equals("")) {
                eMail = (EMail) communicationChannel;
                emailAddress = eMail.getAddress();
            }
        }

        reservationRequest.setC_PHONE(phone);
        reservationRequest.setEMAIL_ADDRESS(emailAddress);

        String f_name = createBookingRequest.getBookingInstruction().
                getTravelArranger().getName().getFirstName();
        reservationRequest.setF_NAME(f_name);

        String l_name = "";
        List<String> middleNames = createBookingRequest.getBookingInstruction().
                getTravelArranger().getName().getMiddleName();
        // Middle names and then the surname are joined with single spaces into the last-name
        // field. Middle names Anne and Marie with surname Smith give "Anne Marie Smith"; with no
        // middle names the field is "Smith" alone.
        for (Iterator iter = middleNames.iterator(); iter.hasNext(); ) {
            if(l_name.equals("")){
                l_name = (String)iter.next();
            }else{
                l_name = l_name + " " + (String)iter.next();
            }
        }
        if(l_name.equals("")){
            l_name = createBookingRequest.getBookingInstruction().
                    getTravelArranger().getName().getSurName();
        }else{
            l_name = l_name + " " + createBookingRequest.getBookingInstruction().
                    getTravelArranger().getName().getSurName();
        }
        reservationRequest.setL_NAME(l_name);

        return reservationRequest;
    }

    /**
     * Takes the UID from the service id and asks the drataza for the UID to book with
     *
     * @param createBookingRequest
     * @return
     */
    private String getUid(CreateBookingRequest createBookingRequest) {
        ChaufferDrivenVehicle chaufferDrivenVehicle =
                (ChaufferDrivenVehicle) createBookingRequest.
                        getBookingInstruction().getServiceInformation().get(0);

        String serviceId = chaufferDrivenVehicle.getId();
        String uid = "";
        String uid_for_booking = "";
        // The uid sent for selection is the text after the last underscore of the service id, so
        // "q_7_1234" gives "1234". A null id, or one with no underscore, leaves it empty, and the
        // empty value is still sent.
        if(serviceId != null){
            int indexOfUnderScore = serviceId.lastIndexOf("_");
            if(indexOfUnderScore != -1){
                uid =  serviceId.substring(indexOfUnderScore + 1, serviceId.length());
            }
        }

        //Create UID
        SelectAirportVehicleRequest selectAirportVehicleRequest = new
                SelectAirportVehicleRequest();
        selectAirportVehicleRequest.setAuthInfo(createBookingRequest.getAuthInfo());
        selectAirportVehicleRequest.setUid(uid);
        // The vehicle is named by the id of the service's vehicle, so a service whose vehicle is
        // null throws NullPointerException here.
        selectAirportVehicleRequest.setVehicle_id1(chaufferDrivenVehicle.getVehicle().getId());
        try{
            SelectAirportVehicleResponse selectAirportVehicleResponse =
                drataZa.selectAirportVehicle(selectAirportVehicleRequest);

            // A null response gives an empty uid instead of an error, and the caller then sends
            // that empty uid in the booking request.
            if(selectAirportVehicleResponse != null){
                uid_for_booking = selectAirportVehicleResponse.getUid();
            }

            return uid_for_booking;

        } catch (DrataZaError drataZaError){
            throw new RuntimeException(drataZaError.getMessage());
        }


    }

    /**
     * drataza proxy
     */
    private final DrataZa drataZa;

    private static final ContactPicker contactPicker = ContactPickerFactory.getInstance().getContactPicker();

    /**
     * Entity counter
     */
    private static final EntityCounter entityCounter = EntityCounterFactory.getInstance().getEntityCounter();

    /**
     * Logger
     */
    private static final Logger logger = Logger.getLogger(RequestBuilderImpl.class.getName());
}
