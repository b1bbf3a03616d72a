/*
 * Lets JAXB map the vouchers schema's requests, responses and fault payloads to XML and back. Two
 * kinds of method work together. The no-argument creators each return a fresh, empty bound object.
 * The overloads that take a value wrap that object in a JAXBElement, which carries the
 * root-element name used when marshalling. The QName constants are immutable shared state, read
 * only by those wrappers. There is no caching and no required call order.
 */
package com.dortanex.zalvedor.vouchers;

import javax.xml.bind.JAXBElement;
import javax.xml.bind.annotation.XmlElementDecl;
import javax.xml.bind.annotation.XmlRegistry;
import javax.xml.namespace.QName;

@XmlRegistry
public class ObjectFactory {
	private static final QName _CheckInVoucherRequest_QNAME = new QName("http://dortanex.com/zalvedor/vouchers", "checkInVoucherRequest");
	private static final QName _CheckOutNextAvailableVoucherResponse_QNAME = new QName(
			"http://dortanex.com/zalvedor/vouchers", "checkOutNextAvailableVoucherResponse");
	private static final QName _VoucherDoesNotExistException_QNAME = new QName("http://dortanex.com/zalvedor/vouchers",
			"voucherDoesNotExistException");
	private static final QName _CheckInVoucherResponse_QNAME = new QName("http://dortanex.com/zalvedor/vouchers",
			"checkInVoucherResponse");
	private static final QName _CheckOutNextAvailableVoucherRequest_QNAME = new QName("http://dortanex.com/zalvedor/vouchers", "checkOutNextAvailableVoucherRequest");
	private static final QName _NoAvailableVoucherException_QNAME = new QName(
			"http://dortanex.com/zalvedor/vouchers", "noAvailableVoucherException");
	private static final QName _VoucherNotCheckedOutException_QNAME = new QName("http://dortanex.com/zalvedor/vouchers",
			"voucherNotCheckedOutException");

	/**
	 * Every no-argument creator returns a new instance on each call, so the caller owns it and can
	 * fill it without affecting other callers. JAXB also reads these return types to find the
	 * classes it binds.
	 */
	public CheckInVoucherRequest createCheckInVoucherRequest() {
		return new CheckInVoucherRequest();
	}

	public CheckOutNextAvailableVoucherRequest createCheckOutNextAvailableVoucherRequest() {
		return new CheckOutNextAvailableVoucherRequest();
	}

	public NoAvailableVoucherFaultInfo createNoAvailableVoucherFaultInfo() {
		return new NoAvailableVoucherFaultInfo();
	}

	/**
	 * Exception types are created here as plain bound objects, like the FaultInfo types, so a
	 * fault can be built and populated before it is wrapped.
	 */
	public VoucherNotCheckedOutException createVoucherNotCheckedOutException() {
		return new VoucherNotCheckedOutException();
	}

	public VoucherNotCheckedOutFaultInfo createVoucherNotCheckedOutFaultInfo() {
		return new VoucherNotCheckedOutFaultInfo();
	}

	public CheckOutNextAvailableVoucherResponse createCheckOutNextAvailableVoucherResponse() {
		return new CheckOutNextAvailableVoucherResponse();
	}

	public Voucher createVoucher() {
		return new Voucher();
	}

	public VoucherDoesNotExistFaultInfo createVoucherDoesNotExistFaultInfo() {
		return new VoucherDoesNotExistFaultInfo();
	}

	public VoucherDoesNotExistException createVoucherDoesNotExistException() {
		return new VoucherDoesNotExistException();
	}

	public CheckInVoucherResponse createCheckInVoucherResponse() {
		return new CheckInVoucherResponse();
	}

	/**
	 * This overload shares its name with the no-argument creator but builds no payload: it wraps
	 * the one it is given. That wrapper is what marshalling needs to name the root element. A null
	 * scope makes JAXBElement treat the element as global.
	 */
	@XmlElementDecl(namespace = "http://dortanex.com/zalvedor/vouchers", name = "checkInVoucherRequest")
	public JAXBElement<CheckInVoucherRequest> createCheckInVoucherRequest(CheckInVoucherRequest value) {
		return new JAXBElement<CheckInVoucherRequest>(_CheckInVoucherRequest_QNAME, CheckInVoucherRequest.class, null,
				value);
	}

	@XmlElementDecl(namespace = "http://dortanex.com/zalvedor/vouchers", name = "checkOutNextAvailableVoucherResponse")
	public JAXBElement<CheckOutNextAvailableVoucherResponse> createCheckOutNextAvailableVoucherResponse(
			CheckOutNextAvailableVoucherResponse value) {
		return new JAXBElement<CheckOutNextAvailableVoucherResponse>(_CheckOutNextAvailableVoucherResponse_QNAME,
				CheckOutNextAvailableVoucherResponse.class, null, value);
	}

	@XmlElementDecl(namespace = "http://dortanex.com/zalvedor/vouchers", name = "voucherDoesNotExistException")
	public JAXBElement<VoucherDoesNotExistException> createVoucherDoesNotExistException(VoucherDoesNotExistException value) {
		return new JAXBElement<VoucherDoesNotExistException>(_VoucherDoesNotExistException_QNAME, VoucherDoesNotExistException.class,
				null, value);
	}

	@XmlElementDecl(namespace = "http://dortanex.com/zalvedor/vouchers", name = "checkInVoucherResponse")
	public JAXBElement<CheckInVoucherResponse> createCheckInVoucherResponse(CheckInVoucherResponse value) {
		return new JAXBElement<CheckInVoucherResponse>(_CheckInVoucherResponse_QNAME, CheckInVoucherResponse.class, null, value);
	}

	@XmlElementDecl(namespace = "http://dortanex.com/zalvedor/vouchers", name = "checkOutNextAvailableVoucherRequest")
	public JAXBElement<CheckOutNextAvailableVoucherRequest> createCheckOutNextAvailableVoucherRequest(
			CheckOutNextAvailableVoucherRequest value) {
		return new JAXBElement<CheckOutNextAvailableVoucherRequest>(_CheckOutNextAvailableVoucherRequest_QNAME,
				CheckOutNextAvailableVoucherRequest.class, null, value);
	}

	/**
	 * Unlike the two other exception elements, this element's declared type is the FaultInfo
	 * class. The value passed in and carried is therefore a NoAvailableVoucherFaultInfo, not an
	 * exception object.
	 */
	@XmlElementDecl(namespace = "http://dortanex.com/zalvedor/vouchers", name = "noAvailableVoucherException")
	public JAXBElement<NoAvailableVoucherFaultInfo> createNoAvailableVoucherException(NoAvailableVoucherFaultInfo value) {
		return new JAXBElement<NoAvailableVoucherFaultInfo>(_NoAvailableVoucherException_QNAME, NoAvailableVoucherFaultInfo.class, null,
				value);
	}

	/**
	 * The value is not checked here. It is handed straight to the JAXBElement constructor with the
	 * matching QName and class literal.
	 */
	@XmlElementDecl(namespace = "http://dortanex.com/zalvedor/vouchers", name = "voucherNotCheckedOutException")
	public JAXBElement<VoucherNotCheckedOutException> createVoucherNotCheckedOutException(VoucherNotCheckedOutException value) {
		return new JAXBElement<VoucherNotCheckedOutException>(_VoucherNotCheckedOutException_QNAME, VoucherNotCheckedOutException.class,
				null, value);
	}

}
