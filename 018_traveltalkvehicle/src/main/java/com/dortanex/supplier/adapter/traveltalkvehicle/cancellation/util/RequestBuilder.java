/*
 * Builds a committing OTA cancel request for one reservation id. The POS comes from the credential
 * via POSFactory, and the id is added as the single UniqueID entry.
 */
package com.dortanex.supplier.adapter.traveltalkvehicle.cancellation.util;

import com.dortanex.supplier.adapter.traveltalkvehicle.cancellation.pos.POSFactory;
import com.dortanex.transit._2008a.suppliers.CredentialInfo;
import com.dornefen.wspnrcancel.OTACancelRQ;
import com.dornefen.wspnrcancel.OTACancelRQCancelType;
import com.dornefen.wspnrcancel.UniqueID;

public class RequestBuilder {

	public OTACancelRQ createCancelRequest(final String resId, final CredentialInfo credentialInfo) {
		OTACancelRQ otaCancel = new OTACancelRQ();
		otaCancel.setCancelType(OTACancelRQCancelType.COMMIT);

		// When getCredential returns null, buildPOS returns null and the request carries no POS.
		otaCancel.setPOS(POSFactory.buildPOS(credentialInfo.getCredential()));

		UniqueID id = new UniqueID();
		id.setID(resId);
		otaCancel.getUniqueID().add(id);

		return otaCancel;

	}

}
