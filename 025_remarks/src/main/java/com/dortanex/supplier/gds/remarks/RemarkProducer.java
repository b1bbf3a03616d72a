package com.dortanex.supplier.gds.remarks;

import com.dortanex.transit._2014a.trip.events.TravelArrangementEvent;

import java.util.List;

/**
 * Contract for building GDS remarks from a travel arrangement event; produceRemarks either returns
 * a list or throws MissingContextInfoException when context is insufficient.
 */
public interface RemarkProducer {

    /**
     * Gathers remarks for GDS server from the {@code TravelArrangementEvent} and
     * {@code ClientContext}.
     * @param taEvent Travel arrangement message.
     * @param clientContext Extra-information describing client and/or technical IDs for the external booking.
     * @return Remarks to send to the GDS server.
     * @throws MissingContextInfoException Thrown if there is not enough context information to produce remarks.
     */
    List<Remark> produceRemarks(TravelArrangementEvent taEvent, ClientContext clientContext)
            throws MissingContextInfoException;

    /**
     * Declares no methods, so each producer must cast it to its own concrete context type.
     */
    interface ClientContext {
    }
}
