/*
 * Wraps the delegating producer as a RemarkProducer. activate ignores its configuration map and
 * builds the fixed Configuration. produceRemarks forwards to that producer, so it throws
 * NullPointerException if called before activate.
 */
package com.dortanex.supplier.gds.impl.remarks.osgi;

import com.dortanex.supplier.gds.impl.remarks.AgencyClientDelegatingProducer;
import com.dortanex.supplier.gds.remarks.MissingContextInfoException;
import com.dortanex.supplier.gds.remarks.Remark;
import com.dortanex.supplier.gds.remarks.RemarkProducer;
import com.dortanex.transit._2014a.trip.events.TravelArrangementEvent;

import java.io.IOException;
import java.util.List;
import java.util.Map;

public class Component implements RemarkProducer {
  private AgencyClientDelegatingProducer producer;

  public void activate(final Map<String, Object> configuration) throws IOException {
    producer = Configuration.get().build();
  }

  public List<Remark> produceRemarks(final TravelArrangementEvent ev, final ClientContext ctx) throws MissingContextInfoException {
    return producer.produceRemarks(ev,ctx);
  }
}
