package com.dortanex.supplier.adaptor.norrito.uapi.enrichment;

import com.dortanex.transit._2008a.Service;
import com.dortanex.transit._2008a.booking.Invoice;
import com.dortanex.transit._2008a.settlement.PaymentInstruction;
import com.norrito.schema.universal_v30_0.UniversalRecord;
import com.norrito.schema.universal_v30_0.UniversalRecordModifyReq;

/**
 * The Class EnrichPaymentRequest.
 */
public class EnrichPaymentRequest implements EnrichmentRequest {

	private PaymentInstruction paymentInstruction;
	private UniversalRecord universalRecord;
	private String agency;
	private Invoice invoice;
	private UniversalRecordModifyReq universalRecordModifyReq;
	private Service service;
	
	/**
	 * Instantiates a new enrich payment request.
	 */
	public EnrichPaymentRequest() {
	}

	/**
	 * Instantiates a new enrich payment request.
	 *
	 * @param agency the agency
	 * @param paymentInstruction the payment instruction
	 * @param invoice the invoice
	 * @param universalRecordModReq the universal record mod req
	 * @param universalRecord the universal record
	 * @param service the service
	 */
	public EnrichPaymentRequest(String agency, PaymentInstruction paymentInstruction, Invoice invoice,
			UniversalRecordModifyReq universalRecordModReq, UniversalRecord universalRecord, Service service) {
		
		this.agency = agency;
		this.invoice = invoice;
		this.paymentInstruction = paymentInstruction;
		this.universalRecordModifyReq = universalRecordModReq;
		this.universalRecord = universalRecord;
		this.service = service;
	}

	/**
	 * Gets the payment instruction.
	 *
	 * @return the payment instruction
	 */
	public PaymentInstruction getPaymentInstruction() {

		return paymentInstruction;
	}
	
	/**
	 * Sets the universal record modify req.
	 *
	 * @param universalRecordModifyReq the new universal record modify req
	 */
	public void setUniversalRecordModifyReq(UniversalRecordModifyReq universalRecordModifyReq) {

		this.universalRecordModifyReq = universalRecordModifyReq;
	}

	/**
	 * Gets the universal record modify req.
	 *
	 * @return the universal record modify req
	 */
	public UniversalRecordModifyReq getUniversalRecordModifyReq() {

		return universalRecordModifyReq;
	}

	@Override
	public String getAgency() {

		return agency;
	}

	@Override
	public String getCorporate() {

		// Derived from the invoice's client order rather than stored, so the invoice and its
		// client order must be present.
		return invoice.getClientOrder().getCompany();
	}

	/**
	 * Gets the universal record.
	 *
	 * @return the universal record
	 */
	public UniversalRecord getUniversalRecord() {

		return universalRecord;
	}

	/**
	 * Gets the invoice.
	 *
	 * @return the invoice
	 */
	public Invoice getInvoice() {

		return invoice;
	}

	/**
	 * Gets the service.
	 *
	 * @return the service
	 */
	public Service getService() {

		return service;
	}
}
