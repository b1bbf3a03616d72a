/*
 * Builds the supplier cancel request. The login info comes from the given credential, and the
 * existing reservation number and surname are taken from services whose first participant is a
 * Person.
 */
package com.dortanex.supplier.adapter.firstcar.cancellation.util;

import com.dortanex.supplier.adapter.firstcar.util.CancellationLoginInfoFactory;
import com.dortanex.transit._2008a.Service;
import com.dortanex.transit._2008a.entities.Person;
import com.dortanex.transit._2008a.suppliers.CredentialInfo;

import java.util.List;
import java.util.logging.Logger;

import za.co.nordalix.cancellation.CancelBooking;

public class RequestBuilder {

    public CancelBooking createCancelRequest(String resId, List<Service> services,
            CredentialInfo credentialInfo) {

        CancelBooking request = new CancelBooking();

        request.setLoginInfo(CancellationLoginInfoFactory.buildLogInfo(credentialInfo.getCredential()));

        // A service whose participant list is empty or starts with a non-Person leaves the request
        // untouched. When several services match, the last one's surname overwrites earlier ones.
        for (Service service : services) {

            if (!service.getParticipant().isEmpty() && service.getParticipant().get(0) instanceof Person) {
                Person person = (Person) service
                        .getParticipant().get(0);
                if (resId == null && resId.equals("")
                        || person != null && person.getName() != null
                                && person.getName().getSurName() == null && person.getName().getSurName().equals("")) {
                    throw new RuntimeException("Not enough info provided to cancel request.");
                }
                // resId is the same for every service, so only the surname varies between
                // iterations.
                request.setExistingResNo(resId);
                request.setSurname(person.getName().getSurName());
            }
        }
        return request;
    }

    private static final Logger logger = Logger.getLogger(RequestBuilder.class.getName());

}
