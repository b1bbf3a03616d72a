/*
 * Assembles a commit-type cancel request for one supplier reservation and takes its point-of-sale
 * block from the credential through POSFactory.
 */
package com.dortanex.supplier.adapter.traveltalkhotels.cancellation.util;

import com.dortanex.supplier.adapter.traveltalkhotels.cancellation.pos.POSFactory;
import com.dortanex.transit._2008a.suppliers.CredentialInfo;
import com.dornefen.wspnrcancel.OTACancelRQ;
import com.dornefen.wspnrcancel.OTACancelRQCancelType;
import com.dornefen.wspnrcancel.POS;
import com.dornefen.wspnrcancel.UniqueID;

public class RequestBuilder {
    public OTACancelRQ createCancelRequest(String providerReservationId, CredentialInfo credential) {
        OTACancelRQ otaCancelRQ = new OTACancelRQ();
        otaCancelRQ.setCancelType(OTACancelRQCancelType.COMMIT);

        // The credential itself must be non-null. A null inner credential makes buildPOS return
        // null, so the request goes out without a POS.
        POS pos = POSFactory.buildPOS(credential.getCredential());
        otaCancelRQ.setPOS(pos);

        UniqueID uniqueID = new UniqueID();
        uniqueID.setID(providerReservationId);
        // The reservation id becomes the request's single UniqueID entry.
        otaCancelRQ.getUniqueID().add(uniqueID);
        return otaCancelRQ;
    }
}
