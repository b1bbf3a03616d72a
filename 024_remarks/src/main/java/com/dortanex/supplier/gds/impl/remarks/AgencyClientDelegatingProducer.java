/*
 * Picks a remark producer for each event from a two-level map and delegates to it. The outer key
 * is the event's travel agency URI and the inner key is the order's company URI. Any missing event
 * part, key or map entry gives an empty list instead of an error. The Builder fills the nested
 * map, and build passes that same map to the constructor.
 */
package com.dortanex.supplier.gds.impl.remarks;

import com.dortanex.supplier.gds.remarks.MissingContextInfoException;
import com.dortanex.supplier.gds.remarks.Remark;
import com.dortanex.supplier.gds.remarks.RemarkProducer;
import com.dortanex.transit._2014a.trip.events.TravelArrangementEvent;

import java.util.Collections;
import java.util.List;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ConcurrentMap;

public class AgencyClientDelegatingProducer implements RemarkProducer {

  private ConcurrentMap<String, ConcurrentMap<String, RemarkProducer>> delegates;

  public AgencyClientDelegatingProducer(final ConcurrentMap<String, ConcurrentMap<String, RemarkProducer>> delegates) throws NullPointerException {
    if (delegates == null) {
      throw new NullPointerException("Provided delegates may not be null");
    }
    this.delegates = delegates;
  }


  @Override
  public List<Remark> produceRemarks(final TravelArrangementEvent ev, final ClientContext ctx) throws MissingContextInfoException {
    // The null checks come before get because ConcurrentHashMap, which the Builder uses, throws
    // NullPointerException on a null key.
    final ConcurrentMap<String, RemarkProducer> clients = getAgencyUri(ev) == null ? null : delegates.get(getAgencyUri(ev));
    if (clients != null) {
      final RemarkProducer p = getClientUri(ev) == null ? null : clients.get(getClientUri(ev));
      if(p != null) {
        return p.produceRemarks(ev, ctx);
      }
    }
    return Collections.emptyList();
  }

  public static String getClientUri(final TravelArrangementEvent ev) {
    return ev != null && ev.getOrder() != null ? ev.getOrder().getCompany() : null;
  }

  public static String getAgencyUri(final TravelArrangementEvent ev) {
    return ev != null && ev.getTravelAgency() != null ? ev.getTravelAgency().getUri() : null;
  }

  public static final class Builder {
    private ConcurrentMap<String, ConcurrentMap<String, RemarkProducer>> delegates = new ConcurrentHashMap<>();

    private Builder() {}

    public static Builder aDelegatingRemarkProducer() {
      return new Builder();
    }


    /**
     * Repeating an agency reuses its inner map. Repeating an agency and client pair replaces the
     * earlier producer. A null argument makes ConcurrentHashMap.put throw.
     */
    public Builder agencyClientConfiguration(final String agency, final String client, final RemarkProducer producer) {
      ConcurrentMap<String, RemarkProducer> forAgency = delegates.get(agency);
      if(forAgency == null) {
        forAgency = new ConcurrentHashMap<>();
        delegates.put(agency, forAgency);
      }
      forAgency.put(client, producer);
      return this;
    }

    /**
     * The constructor keeps the builder's map without copying it, so later configuration calls on
     * this builder also change the built producer.
     */
    public AgencyClientDelegatingProducer build() {
      final AgencyClientDelegatingProducer agencyClientDelegatingProducer = new AgencyClientDelegatingProducer(delegates);
      return agencyClientDelegatingProducer;
    }
  }
}
