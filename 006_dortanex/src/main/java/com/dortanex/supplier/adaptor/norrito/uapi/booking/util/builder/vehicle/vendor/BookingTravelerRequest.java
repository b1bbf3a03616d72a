/*
 * Carrier passed to VendorBuilder.buildLoyaltyCard, holding a person, a traveller list, a company
 * URI, a vendor code and a BookingTraveler schema object. Every field starts null and the
 * accessors only store and return references, with no checks.
 */
package com.dortanex.supplier.adaptor.norrito.uapi.booking.util.builder.vehicle.vendor;

import com.dortanex.transit._2008a.entities.Person;
import com.norrito.schema.common_v30_0.BookingTraveler;

import java.util.List;

public class BookingTravelerRequest {

	private Person person;
	private String companyUri;
	private String vendorCode;
	private List<Person> travellers;
	/**
	 * buildLoyaltyCard returns nothing, so its results are written into this object; the caller
	 * keeps the same instance and sees the changes.
	 */
	private BookingTraveler bookingtraveller;

	public void setPerson(Person person) {
		this.person = person;
	}
	public void setCompanyUri(String companyUri) {
		this.companyUri = companyUri;
	}

	public void setVendorCode(String vendorCode) {
		this.vendorCode = vendorCode;
	}


	public Person getPerson() {
		return person;
	}
	public String getCompanyUri() {
		return companyUri;
	}
	public String getVendorCode() {
		return vendorCode;
	}
	public void setTravellers(List<Person> travellers) {
		this.travellers = travellers;
	}
	public void setBookingtraveller(BookingTraveler bookingtraveller) {
		this.bookingtraveller = bookingtraveller;
	}
	public BookingTraveler getBookingtraveller() {
		return bookingtraveller;
	}
	public List<Person> getTravellers() {
		return travellers;
	}
}
