/*
 * Supplies the fixed routing table: one agency URI mapped to two client URIs. Each client has its
 * own ClubProtas producer with identical customer, office and department numbers and identical
 * prepaid and postpaid voucher codes for hotels and cars.
 */
package com.dortanex.supplier.gds.impl.remarks.osgi;

import com.dortanex.supplier.gds.impl.remarks.AgencyClientDelegatingProducer;
import com.dortanex.supplier.gds.impl.remarks.producers.ClubProtas;

public class Configuration {
  /**
   * Returns the unbuilt builder, so the caller must call build. Component.activate does this once
   * on each activation, which creates fresh producers every time.
   */
  static AgencyClientDelegatingProducer.Builder get() {
    return AgencyClientDelegatingProducer.Builder.aDelegatingRemarkProducer()
      .agencyClientConfiguration(
        "http://www.clubcorporatetravel.co.za",
        "http://www.dortanex.com",
        ClubProtas.Builder.clubProtasRemarks()
          .withCustomerNumber("TL010001")
          .withOfficeNumber("57")
          .withDepartmentNumber("CORD")
          .mapHotelVoucher("prepaid", "HTLPP")
          .mapHotelVoucher("postpaid", "HTLBB")
          .mapCarVoucher("prepaid", "CARPP")
          .mapCarVoucher("postpaid", "CARBB")
          .build()
      )
      .agencyClientConfiguration(
        "http://www.clubcorporatetravel.co.za",
        "http://developer.sabre.com",
        ClubProtas.Builder.clubProtasRemarks()
          .withCustomerNumber("TL010001")
          .withOfficeNumber("57")
          .withDepartmentNumber("CORD")
          .mapHotelVoucher("prepaid", "HTLPP")
          .mapHotelVoucher("postpaid", "HTLBB")
          .mapCarVoucher("prepaid", "CARPP")
          .mapCarVoucher("postpaid", "CARBB")
          .build()
      );
  }
}
