/*
 * Tests the remarks Component. Each test activates it with an empty configuration map, builds a
 * TripCreated event for an agency URI and a company URI, and collects the text of the remarks that
 * produceRemarks returns. The cases cover a trip with a consultant code and cost centre, a trip
 * with neither, and agency-client pairs that get no remarks.
 */
package com.dortanex.supplier.gds.impl.remarks.osgi;

import com.dortanex.supplier.gds.remarks.Remark;
import com.dortanex.transit._2008a.corporate.CostCentre;
import com.dortanex.transit._2008a.corporate.Order;
import com.dortanex.transit._2008a.corporate.TravelAgency;
import com.dortanex.transit._2008a.entities.Person;
import com.dortanex.transit._2012a.metadata.EmbeddedAtomicStatement;
import com.dortanex.transit._2014a.trip.events.TripCreated;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

import java.util.Collections;
import java.util.List;
import java.util.stream.Collectors;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

class ComponentTest {

  private final Component component = new Component();

  @BeforeEach
  void activate() throws Exception {
    // An empty map leaves the component on its defaults; the tests rely on those defaults naming
    // the clubcorporatetravel and dortanex pair.
    component.activate(Collections.emptyMap());
  }

  private static TripCreated trip(final String agency, final String company) {
    final TripCreated trip = new TripCreated();
    final TravelAgency travelAgency = new TravelAgency();
    travelAgency.setUri(agency);
    trip.setTravelAgency(travelAgency);
    final Order order = new Order();
    order.setCompany(company);
    // A fixed order number, which appears again in the expected remark -CORD-RE-ONON-42.
    order.setOrderNumber("ON-42");
    trip.setOrder(order);
    return trip;
  }

  private List<String> remarks(final TripCreated trip) throws Exception {
    // Passes null as the second argument and keeps only the text of each remark, in the order
    // given, so the tests can check the first and last ones.
    return component.produceRemarks(trip, null).stream().map(Remark::getText).collect(Collectors.toList());
  }

  @Test
  void clubTravelTripGetsProtasRemarksFromTheEvent() throws Exception {
    final TripCreated trip = trip("http://www.clubcorporatetravel.co.za", "http://www.dortanex.com");
    final Person consultant = new Person();
    final EmbeddedAtomicStatement code = new EmbeddedAtomicStatement();
    // The consultant code is carried as a metadata statement with this predicate; its value 7777
    // appears in the SA remarks.
    code.setPredicate("http://dortanex.com/tags/protas_consultant_code");
    code.setValue("7777");
    consultant.getMeta().add(code);
    trip.setPerformedBy(consultant);
    final CostCentre costCentre = new CostCentre();
    costCentre.setName("SALES");
    trip.setCostCentre(costCentre);

    final List<String> remarks = remarks(trip);

    // The consultant remark comes first and the cost-centre remark last; the others are checked
    // only for presence.
    assertEquals("-CORD-SA-7777", remarks.get(0));
    assertTrue(remarks.contains("-CORD-PO-57/SA-7777"));
    assertTrue(remarks.contains("-CLHO-PO-16/SA-7777"));
    assertTrue(remarks.contains("-CORD-RE-ONON-42"));
    assertTrue(remarks.contains("-CORD-CU-TL010001"));
    assertTrue(remarks.contains("-AC-TL010001"));
    assertEquals("-CORD-CO-SALES", remarks.get(remarks.size() - 1));
  }

  @Test
  void withoutPerformerTheConsultantPlaceholdersAreUsed() throws Exception {
    final List<String> remarks = remarks(trip("http://www.clubcorporatetravel.co.za", "http://www.dortanex.com"));

    // With no performer, the fixed codes 5051 and 1005 take the consultant's place, and a
    // -CLHO-EM-ROBOT remark appears.
    assertEquals("-CORD-SA-5051", remarks.get(0));
    assertTrue(remarks.contains("-CLHO-PO-16/SA-1005"));
    assertTrue(remarks.contains("-CLHO-EM-ROBOT"));
    // No cost centre was set, so no remark contains -CO-.
    assertTrue(remarks.stream().noneMatch(r -> r.contains("-CO-")));
  }

  @Test
  void agencyClientPairThatConfigurationDoesNotNameGetsNoRemarks() throws Exception {
    // If either the agency or the company differs from the configured pair, the result is an empty
    // list, not an exception.
    assertTrue(remarks(trip("http://www.clubcorporatetravel.co.za", "http://www.example.com")).isEmpty());
    assertTrue(remarks(trip("http://www.otheragency.co.za", "http://www.dortanex.com")).isEmpty());
  }
}
