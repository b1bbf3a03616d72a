/*
 * Input for VendorBuilder.buildGuarantee: the person, company URI, vendor code, voucher number and
 * rate code a vendor-specific builder may read. Every field starts null and no setter validates
 * its value, so each builder must cope with values left unset.
 */
package com.dortanex.supplier.adaptor.norrito.uapi.booking.util.builder.vehicle.vendor;

import com.dortanex.transit._2008a.entities.Person;

public class GuaranteeRequest {

	private Person person;
	private String companyUri;
	private String vendorCode;
	private String voucherNumber;
	private String rateCode;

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
	public void setVoucherNumber(String voucherNumber) {
		this.voucherNumber = voucherNumber;
	}
	public String getVoucherNumber() {
		return voucherNumber;
	}
	public String getRateCode() {
		return rateCode;
	}
	public void setRateCode(String rateCode) {
		this.rateCode = rateCode;
	}
}
