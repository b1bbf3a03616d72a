/*
 * Input for VendorBuilder.buildPaymentInformation, carrying a voucher number and an order number;
 * both start null and are stored unchecked.
 */
package com.dortanex.supplier.adaptor.norrito.uapi.booking.util.builder.vehicle.vendor;

public class PaymentInformationRequest {


	private String voucherNumber;
	private String orderNumber;

	public void setVoucherNumber(String voucherNumber) {
		this.voucherNumber = voucherNumber;
	}

	public String getVoucherNumber() {
		return voucherNumber;
	}

	public String getOrderNumber() {
		return orderNumber;
	}

	public void setOrderNumber(String orderNumber) {
		this.orderNumber = orderNumber;
	}
}
