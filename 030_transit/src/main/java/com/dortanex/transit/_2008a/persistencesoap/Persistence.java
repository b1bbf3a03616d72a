package com.dortanex.transit._2008a.persistencesoap;

import com.dortanex.transit._2008a.persistence.ObjectFactory;
import com.dortanex.transit._2008a.persistence.RetreiveQuotesRequest;
import com.dortanex.transit._2008a.persistence.RetreiveQuotesResponse;
import com.dortanex.transit._2008a.persistence.RetrieveBookingConfirmationForInvoiceRequest;
import com.dortanex.transit._2008a.persistence.RetrieveBookingConfirmationForInvoiceResponse;
import com.dortanex.transit._2008a.persistence.RetrieveBookingConfirmationRequest;
import com.dortanex.transit._2008a.persistence.RetrieveBookingConfirmationResponse;
import com.dortanex.transit._2008a.persistence.RetrieveInvoicesRequest;
import com.dortanex.transit._2008a.persistence.RetrieveInvoicesResponse;

import javax.jws.WebMethod;
import javax.jws.WebParam;
import javax.jws.WebResult;
import javax.jws.WebService;
import javax.jws.soap.SOAPBinding;
import javax.xml.bind.annotation.XmlSeeAlso;

/**
 * The platform's store of the quotes and booking confirmations that adapters return.
 */
@WebService(name = "Persistence", targetNamespace = "http://dortanex.com/transIT/2008A/persistencesoap")
@XmlSeeAlso({
    // Both factories must be listed so the JAXB context knows the persistence beans and the
    // availability types, such as Quote, that they carry. With the BARE style, each request and
    // response bean is the whole SOAP body element, so the names and namespaces in @WebParam and
    // @WebResult must equal the beans' @XmlRootElement names exactly. Renaming either side alone
    // breaks the binding, and the Java method names do not appear on the wire.
    // retrieveBookingConfirmationForInvoice can throw NoSuchInvoice as well as
    // NoBookingConfirmationForInvoice, so callers must handle both. Every fault's @WebFault name
    // and namespace must match the element that carries its detail bean.
    ObjectFactory.class,
    com.dortanex.transit._2008a.availability.ObjectFactory.class
})
@SOAPBinding(parameterStyle = SOAPBinding.ParameterStyle.BARE)
public interface Persistence {


    /**
     * Retrieves stored quotes by their URIs.
     *
     * @param retreiveQuotesRequest
     * @return
     *     returns com.dortanex.transit._2008a.persistence.RetreiveQuotesResponse
     * @throws QuoteNotFound if a quote asked for is not stored
     */
    @WebMethod
    @WebResult(name = "retreiveQuotesResponse", targetNamespace = "http://dortanex.com/transIT/2008A/persistence", partName = "retreiveQuotesResponse")
    public RetreiveQuotesResponse retrieveQuotes(
        @WebParam(name = "retreiveQuotesRequest", targetNamespace = "http://dortanex.com/transIT/2008A/persistence", partName = "retreiveQuotesRequest")
        RetreiveQuotesRequest retreiveQuotesRequest)
        throws QuoteNotFound
    ;

    /**
     * Retrieves the stored confirmation of a booking.
     *
     * @param retrieveBookingConfirmationRequest
     * @return
     *     returns com.dortanex.transit._2008a.persistence.RetrieveBookingConfirmationResponse
     * @throws BookingConfirmationNotFound if no confirmation is stored for the booking
     */
    @WebMethod
    @WebResult(name = "retrieveBookingConfirmationResponse", targetNamespace = "http://dortanex.com/transIT/2008A/persistence", partName = "retrieveBookingConfirmationResponse")
    public RetrieveBookingConfirmationResponse retrieveBookingConfirmation(
        @WebParam(name = "retrieveBookingConfirmationRequest", targetNamespace = "http://dortanex.com/transIT/2008A/persistence", partName = "retrieveBookingConfirmationRequest")
        RetrieveBookingConfirmationRequest retrieveBookingConfirmationRequest)
        throws BookingConfirmationNotFound
    ;

    /**
     * Retrieves stored invoices by their URIs.
     *
     * @throws NoSuchInvoice if an invoice asked for is not stored
     */
    @WebMethod
    @WebResult(name = "retrieveInvoicesResponse", targetNamespace = "http://dortanex.com/transIT/2008A/persistence", partName = "retrieveInvoicesResponse")
    public RetrieveInvoicesResponse retrieveInvoices(
        @WebParam(name = "retrieveInvoicesRequest", targetNamespace = "http://dortanex.com/transIT/2008A/persistence", partName = "retrieveInvoicesRequest")
        RetrieveInvoicesRequest retrieveInvoicesRequest)
        throws NoSuchInvoice
    ;

    /**
     * Retrieves the stored booking confirmation that holds an invoice.
     *
     * @throws NoBookingConfirmationForInvoice if no stored confirmation holds the invoice
     */
    @WebMethod
    @WebResult(name = "retrieveBookingConfirmationForInvoiceResponse", targetNamespace = "http://dortanex.com/transIT/2008A/persistence", partName = "retrieveBookingConfirmationForInvoiceResponse")
    public RetrieveBookingConfirmationForInvoiceResponse retrieveBookingConfirmationForInvoice(
        @WebParam(name = "retrieveBookingConfirmationForInvoiceRequest", targetNamespace = "http://dortanex.com/transIT/2008A/persistence", partName = "retrieveBookingConfirmationForInvoiceRequest")
        RetrieveBookingConfirmationForInvoiceRequest retrieveBookingConfirmationForInvoiceRequest)
        throws NoSuchInvoice, NoBookingConfirmationForInvoice
    ;

}
