/*
 * Maps the supplier's cancel response onto the platform confirmation and keeps the booking from
 * the original instruction.
 */
package com.dortanex.supplier.adapter.traveltalkhotels.cancellation.util;

import com.dortanex.transit._2008a.cancellation.CancellationConfirmation;
import com.dortanex.transit._2008a.cancellation.CancellationInstruction;
import com.dornefen.wspnrcancel.OTACancelRS;

public class ResponseBuilder {
    public static CancellationConfirmation buildCancellationConfirmation(CancellationInstruction cancellationInstruction,
                                                                         OTACancelRS res)  {
        CancellationConfirmation cancellationConfirmation = new CancellationConfirmation();
        cancellationConfirmation.setBooking(cancellationInstruction.getBooking());
        // Only the first UniqueID of the response is used. A response with none makes get(0) throw
        // instead of producing a confirmation.
        cancellationConfirmation.setSupplierReference(res.getUniqueID().get(0).getID());
        return cancellationConfirmation;
    }
}
