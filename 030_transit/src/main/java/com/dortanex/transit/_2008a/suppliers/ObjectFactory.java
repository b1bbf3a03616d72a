package com.dortanex.transit._2008a.suppliers;

import javax.xml.bind.JAXBElement;
import javax.xml.bind.annotation.XmlElementDecl;
import javax.xml.bind.annotation.XmlRegistry;
import javax.xml.namespace.QName;

/**
 * Factory for the schema-derived classes of package com.dortanex.transit._2008a.suppliers.
 */
@XmlRegistry
public class ObjectFactory {

    private final static QName _BookingExpired_QNAME = new QName("http://dortanex.com/transIT/2008A/suppliers", "bookingExpired");
    private final static QName _BookingNotFound_QNAME = new QName("http://dortanex.com/transIT/2008A/suppliers", "bookingNotFound");
    private final static QName _ConflictingInformation_QNAME = new QName("http://dortanex.com/transIT/2008A/suppliers", "conflictingInformation");
    private final static QName _InsufficientInformation_QNAME = new QName("http://dortanex.com/transIT/2008A/suppliers", "insufficientInformation");
    private final static QName _MalformedAvailabilityRequest_QNAME = new QName("http://dortanex.com/transIT/2008A/suppliers", "malformedAvailabilityRequest");
    private final static QName _NotAuthorised_QNAME = new QName("http://dortanex.com/transIT/2008A/suppliers", "notAuthorised");
    private final static QName _QuoteExpired_QNAME = new QName("http://dortanex.com/transIT/2008A/suppliers", "quoteExpired");
    private final static QName _SupplierPolicyViolated_QNAME = new QName("http://dortanex.com/transIT/2008A/suppliers", "supplierPolicyViolated");
    private final static QName _TermsAndConditionsNotAccepted_QNAME = new QName("http://dortanex.com/transIT/2008A/suppliers", "termsAndConditionsNotAccepted");

    /**
     * The runtime creates the registry itself, so it needs this public no-argument constructor.
     */
    public ObjectFactory() {
    }

    /**
     * Create an instance of {@link BookingExpired }
     */
    public BookingExpired createBookingExpired() {
        // The fault beans have no fields. An instance only tells which fault occurred, and its
        // element name says which.
        return new BookingExpired();
    }

    /**
     * Create an instance of {@link BookingNotFound }
     */
    public BookingNotFound createBookingNotFound() {
        return new BookingNotFound();
    }

    /**
     * Create an instance of {@link ConflictingInformation }
     */
    public ConflictingInformation createConflictingInformation() {
        return new ConflictingInformation();
    }

    /**
     * Create an instance of {@link CredentialInfo }
     */
    public CredentialInfo createCredentialInfo() {
        return new CredentialInfo();
    }

    /**
     * Create an instance of {@link InsufficientInformation }
     */
    public InsufficientInformation createInsufficientInformation() {
        return new InsufficientInformation();
    }

    /**
     * Create an instance of {@link MalformedAvailabilityRequest }
     */
    public MalformedAvailabilityRequest createMalformedAvailabilityRequest() {
        return new MalformedAvailabilityRequest();
    }

    /**
     * Create an instance of {@link NotAuthorised }
     */
    public NotAuthorised createNotAuthorised() {
        return new NotAuthorised();
    }

    /**
     * Create an instance of {@link QuoteExpired }
     */
    public QuoteExpired createQuoteExpired() {
        return new QuoteExpired();
    }

    /**
     * Create an instance of {@link SupplierBookingRequest }
     */
    public SupplierBookingRequest createSupplierBookingRequest() {
        // The request and response messages carry their own @XmlRootElement, so they need no
        // JAXBElement method below.
        return new SupplierBookingRequest();
    }

    /**
     * Create an instance of {@link SupplierBookingResponse }
     */
    public SupplierBookingResponse createSupplierBookingResponse() {
        return new SupplierBookingResponse();
    }

    /**
     * Create an instance of {@link SupplierCancellationRequest }
     */
    public SupplierCancellationRequest createSupplierCancellationRequest() {
        return new SupplierCancellationRequest();
    }

    /**
     * Create an instance of {@link SupplierCancellationResponse }
     */
    public SupplierCancellationResponse createSupplierCancellationResponse() {
        return new SupplierCancellationResponse();
    }

    /**
     * Create an instance of {@link SupplierException }
     */
    public SupplierException createSupplierException() {
        // SupplierException and CredentialInfo have no element declared in this factory. They are
        // only written inside other elements.
        return new SupplierException();
    }

    /**
     * Create an instance of {@link SupplierModifyBookingRequest }
     */
    public SupplierModifyBookingRequest createSupplierModifyBookingRequest() {
        return new SupplierModifyBookingRequest();
    }

    /**
     * Create an instance of {@link SupplierPaymentRequest }
     */
    public SupplierPaymentRequest createSupplierPaymentRequest() {
        return new SupplierPaymentRequest();
    }

    /**
     * Create an instance of {@link SupplierPaymentResponse }
     */
    public SupplierPaymentResponse createSupplierPaymentResponse() {
        return new SupplierPaymentResponse();
    }

    /**
     * Create an instance of {@link SupplierPolicyViolated }
     */
    public SupplierPolicyViolated createSupplierPolicyViolated() {
        return new SupplierPolicyViolated();
    }

    /**
     * Create an instance of {@link SupplierQuoteRequest }
     */
    public SupplierQuoteRequest createSupplierQuoteRequest() {
        return new SupplierQuoteRequest();
    }

    /**
     * Create an instance of {@link SupplierQuoteResponse }
     */
    public SupplierQuoteResponse createSupplierQuoteResponse() {
        return new SupplierQuoteResponse();
    }

    /**
     * Create an instance of {@link TermsAndConditionsNotAccepted }
     */
    public TermsAndConditionsNotAccepted createTermsAndConditionsNotAccepted() {
        return new TermsAndConditionsNotAccepted();
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link BookingExpired }{@code >}, the bookingExpired fault detail element.
     */
    @XmlElementDecl(namespace = "http://dortanex.com/transIT/2008A/suppliers", name = "bookingExpired")
    public JAXBElement<BookingExpired> createBookingExpired(BookingExpired value) {
        // The declared type is fixed to BookingExpired.class and the scope is null, which makes
        // this a global element. A null value is written as an empty element marked nil.
        return new JAXBElement<BookingExpired>(_BookingExpired_QNAME, BookingExpired.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link BookingNotFound }{@code >}, the bookingNotFound fault detail element.
     */
    @XmlElementDecl(namespace = "http://dortanex.com/transIT/2008A/suppliers", name = "bookingNotFound")
    public JAXBElement<BookingNotFound> createBookingNotFound(BookingNotFound value) {
        // Each method pairs one QName above with its bean class. The namespace and name in
        // @XmlElementDecl must match that QName, or writing and reading use different element
        // names.
        return new JAXBElement<BookingNotFound>(_BookingNotFound_QNAME, BookingNotFound.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link ConflictingInformation }{@code >}, the conflictingInformation fault detail element.
     */
    @XmlElementDecl(namespace = "http://dortanex.com/transIT/2008A/suppliers", name = "conflictingInformation")
    public JAXBElement<ConflictingInformation> createConflictingInformation(ConflictingInformation value) {
        return new JAXBElement<ConflictingInformation>(_ConflictingInformation_QNAME, ConflictingInformation.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link InsufficientInformation }{@code >}, the insufficientInformation fault detail element.
     */
    @XmlElementDecl(namespace = "http://dortanex.com/transIT/2008A/suppliers", name = "insufficientInformation")
    public JAXBElement<InsufficientInformation> createInsufficientInformation(InsufficientInformation value) {
        return new JAXBElement<InsufficientInformation>(_InsufficientInformation_QNAME, InsufficientInformation.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link MalformedAvailabilityRequest }{@code >}, the malformedAvailabilityRequest fault detail element.
     */
    @XmlElementDecl(namespace = "http://dortanex.com/transIT/2008A/suppliers", name = "malformedAvailabilityRequest")
    public JAXBElement<MalformedAvailabilityRequest> createMalformedAvailabilityRequest(MalformedAvailabilityRequest value) {
        return new JAXBElement<MalformedAvailabilityRequest>(_MalformedAvailabilityRequest_QNAME, MalformedAvailabilityRequest.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link NotAuthorised }{@code >}, the notAuthorised fault detail element.
     */
    @XmlElementDecl(namespace = "http://dortanex.com/transIT/2008A/suppliers", name = "notAuthorised")
    public JAXBElement<NotAuthorised> createNotAuthorised(NotAuthorised value) {
        return new JAXBElement<NotAuthorised>(_NotAuthorised_QNAME, NotAuthorised.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link QuoteExpired }{@code >}, the quoteExpired fault detail element.
     */
    @XmlElementDecl(namespace = "http://dortanex.com/transIT/2008A/suppliers", name = "quoteExpired")
    public JAXBElement<QuoteExpired> createQuoteExpired(QuoteExpired value) {
        // quoteExpired lives in the suppliers namespace. It is a different element from the
        // persistence service's quoteNotFound fault.
        return new JAXBElement<QuoteExpired>(_QuoteExpired_QNAME, QuoteExpired.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link SupplierPolicyViolated }{@code >}, the supplierPolicyViolated fault detail element.
     */
    @XmlElementDecl(namespace = "http://dortanex.com/transIT/2008A/suppliers", name = "supplierPolicyViolated")
    public JAXBElement<SupplierPolicyViolated> createSupplierPolicyViolated(SupplierPolicyViolated value) {
        return new JAXBElement<SupplierPolicyViolated>(_SupplierPolicyViolated_QNAME, SupplierPolicyViolated.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link TermsAndConditionsNotAccepted }{@code >}, the termsAndConditionsNotAccepted fault detail element.
     */
    @XmlElementDecl(namespace = "http://dortanex.com/transIT/2008A/suppliers", name = "termsAndConditionsNotAccepted")
    public JAXBElement<TermsAndConditionsNotAccepted> createTermsAndConditionsNotAccepted(TermsAndConditionsNotAccepted value) {
        return new JAXBElement<TermsAndConditionsNotAccepted>(_TermsAndConditionsNotAccepted_QNAME, TermsAndConditionsNotAccepted.class, null, value);
    }
}
