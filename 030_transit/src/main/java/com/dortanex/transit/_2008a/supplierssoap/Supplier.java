package com.dortanex.transit._2008a.supplierssoap;

import com.dortanex.transit._2008a.suppliers.ObjectFactory;
import com.dortanex.transit._2008a.suppliers.SupplierBookingRequest;
import com.dortanex.transit._2008a.suppliers.SupplierBookingResponse;
import com.dortanex.transit._2008a.suppliers.SupplierCancellationRequest;
import com.dortanex.transit._2008a.suppliers.SupplierCancellationResponse;
import com.dortanex.transit._2008a.suppliers.SupplierModifyBookingRequest;
import com.dortanex.transit._2008a.suppliers.SupplierPaymentRequest;
import com.dortanex.transit._2008a.suppliers.SupplierPaymentResponse;
import com.dortanex.transit._2008a.suppliers.SupplierQuoteRequest;
import com.dortanex.transit._2008a.suppliers.SupplierQuoteResponse;

import javax.jws.WebMethod;
import javax.jws.WebParam;
import javax.jws.WebResult;
import javax.jws.WebService;
import javax.jws.soap.SOAPBinding;
import javax.xml.bind.annotation.XmlSeeAlso;

/**
 * The web service that every supplier adapter implements: quote, book, modify, cancel and pay.
 * BARE style: each request bean is the whole body element, named as in the @WebParam annotations.
 * Fault details are elements of the suppliers namespace.
 */
@WebService(name = "Supplier", targetNamespace = "http://dortanex.com/transIT/2008A/supplierssoap")
@XmlSeeAlso({
    // These classes join the JAXB context on top of the types reached from the method signatures.
    // An ObjectFactory brings in its package's element declarations and types. Without the
    // availability factory, a type from that package that appears only as a subtype or xsi:type
    // value would be unknown and would fail to bind. In BARE style each operation takes exactly
    // one body element, so a new input must go inside the request bean rather than become a second
    // parameter. The book and modify operations both return the supplierBookingResponse element.
    ObjectFactory.class,
    com.dortanex.transit._2008a.availability.ObjectFactory.class
})
@SOAPBinding(parameterStyle = SOAPBinding.ParameterStyle.BARE)
public interface Supplier {


    /**
     * Provides a quote for the services requested.
     *
     * @param supplierQuoteRequest
     * @return
     *     returns com.dortanex.transit._2008a.suppliers.SupplierQuoteResponse
     * @throws ConflictingInformation
     * @throws InsufficientInformation
     * @throws MalformedAvailabilityRequest
     * @throws SupplierPolicyViolated
     */
    @WebMethod
    @WebResult(name = "supplierQuoteResponse", targetNamespace = "http://dortanex.com/transIT/2008A/suppliers", partName = "supplierQuoteResponse")
    public SupplierQuoteResponse provideQuote(
        @WebParam(name = "supplierQuoteRequest", targetNamespace = "http://dortanex.com/transIT/2008A/suppliers", partName = "supplierQuoteRequest")
        SupplierQuoteRequest supplierQuoteRequest)
        throws ConflictingInformation, InsufficientInformation, MalformedAvailabilityRequest, SupplierPolicyViolated
    ;

    /**
     * Books quotes.
     *
     * @param supplierBookingRequest
     * @return
     *     returns com.dortanex.transit._2008a.suppliers.SupplierBookingResponse
     * @throws InsufficientInformation
     * @throws QuoteExpired
     * @throws TermsAndConditionsNotAccepted
     */
    @WebMethod
    @WebResult(name = "supplierBookingResponse", targetNamespace = "http://dortanex.com/transIT/2008A/suppliers", partName = "supplierBookingResponse")
    public SupplierBookingResponse book(
        @WebParam(name = "supplierBookingRequest", targetNamespace = "http://dortanex.com/transIT/2008A/suppliers", partName = "supplierBookingRequest")
        SupplierBookingRequest supplierBookingRequest)
        throws InsufficientInformation, QuoteExpired, TermsAndConditionsNotAccepted
    ;

    /**
     * Modifies a booking.
     *
     * @param supplierModifyBookingRequest
     * @return
     *     returns com.dortanex.transit._2008a.suppliers.SupplierBookingResponse
     * @throws BookingExpired
     * @throws BookingNotFound
     * @throws InsufficientInformation
     * @throws NotAuthorised
     * @throws SupplierPolicyViolated
     * @throws TermsAndConditionsNotAccepted
     */
    @WebMethod
    @WebResult(name = "supplierBookingResponse", targetNamespace = "http://dortanex.com/transIT/2008A/suppliers", partName = "supplierBookingResponse")
    public SupplierBookingResponse modify(
        @WebParam(name = "supplierModifyBookingRequest", targetNamespace = "http://dortanex.com/transIT/2008A/suppliers", partName = "supplierModifyBookingRequest")
        SupplierModifyBookingRequest supplierModifyBookingRequest)
        throws BookingExpired, BookingNotFound, InsufficientInformation, NotAuthorised, SupplierPolicyViolated, TermsAndConditionsNotAccepted
    ;

    /**
     * Cancels bookings. Declares no fault: failures come back as cancellation exceptions in the
     * response.
     *
     * @param supplierCancellationRequest
     * @return
     *     returns com.dortanex.transit._2008a.suppliers.SupplierCancellationResponse
     */
    @WebMethod
    @WebResult(name = "supplierCancellationResponse", targetNamespace = "http://dortanex.com/transIT/2008A/suppliers", partName = "supplierCancellationResponse")
    public SupplierCancellationResponse cancel(
        @WebParam(name = "supplierCancellationRequest", targetNamespace = "http://dortanex.com/transIT/2008A/suppliers", partName = "supplierCancellationRequest")
        SupplierCancellationRequest supplierCancellationRequest);

    /**
     * Completes bookings by applying payments. Declares no fault.
     *
     * @param supplierPaymentRequest
     * @return
     *     returns com.dortanex.transit._2008a.suppliers.SupplierPaymentResponse
     */
    @WebMethod
    @WebResult(name = "supplierPaymentResponse", targetNamespace = "http://dortanex.com/transIT/2008A/suppliers", partName = "supplierPaymentResponse")
    public SupplierPaymentResponse pay(
        @WebParam(name = "supplierPaymentRequest", targetNamespace = "http://dortanex.com/transIT/2008A/suppliers", partName = "supplierPaymentRequest")
        SupplierPaymentRequest supplierPaymentRequest);

}
