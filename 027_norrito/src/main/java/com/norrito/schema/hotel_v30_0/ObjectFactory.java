package com.norrito.schema.hotel_v30_0;

import com.norrito.schema.common_v30_0.BaseAsyncProviderSpecificResponse;

import javax.xml.bind.JAXBElement;
import javax.xml.bind.annotation.XmlElementDecl;
import javax.xml.bind.annotation.XmlRegistry;
import javax.xml.namespace.QName;

/**
 * This object contains factory methods for each
 * Java content interface and Java element interface
 * generated in the com.norrito.schema.hotel_v30_0 package.
 * <p>An ObjectFactory allows you to programatically
 * construct new instances of the Java representation
 * for XML content. The Java representation of XML
 * content can consist of schema derived interfaces
 * and classes representing the binding of schema
 * type definitions, element declarations and model
 * groups.  Factory methods for each of these are
 * provided in this class.
 *
 */
@XmlRegistry
public class ObjectFactory {

    private final static QName _HotelSpecialRequest_QNAME = new QName("http://www.norrito.com/schema/hotel_v30_0", "HotelSpecialRequest");
    private final static QName _HotelCommission_QNAME = new QName("http://www.norrito.com/schema/hotel_v30_0", "HotelCommission");
    private final static QName _BookingConfirmation_QNAME = new QName("http://www.norrito.com/schema/hotel_v30_0", "BookingConfirmation");
    /**
     * All four element names live in the hotel_v30_0 namespace, even the one whose value type,
     * BaseAsyncProviderSpecificResponse, comes from common_v30_0.
     */
    private final static QName _AsyncProviderSpecificResponse_QNAME = new QName("http://www.norrito.com/schema/hotel_v30_0", "AsyncProviderSpecificResponse");

    /**
     * Create a new ObjectFactory that can be used to create new instances of schema derived classes for package: com.norrito.schema.hotel_v30_0
     *
     */
    public ObjectFactory() {
    }

    /**
     * Create an instance of {@link DepositAmount }
     *
     */
    public DepositAmount createDepositAmount() {
        // Every factory in this class is a plain constructor call with no defaults applied. Any
        // field the schema requires must be set by the caller before marshalling.
        return new DepositAmount();
    }

    /**
     * Create an instance of {@link HotelAmenity }
     *
     */
    public HotelAmenity createHotelAmenity() {
        return new HotelAmenity();
    }

    /**
     * Create an instance of {@link GuaranteeInfo }
     *
     */
    public GuaranteeInfo createGuaranteeInfo() {
        return new GuaranteeInfo();
    }

    /**
     * Create an instance of {@link HotelSearchModifiers }
     *
     */
    public HotelSearchModifiers createHotelSearchModifiers() {
        return new HotelSearchModifiers();
    }

    /**
     * Create an instance of {@link PromotionCode }
     *
     */
    public PromotionCode createPromotionCode() {
        return new PromotionCode();
    }

    /**
     * Create an instance of {@link HotelRating }
     *
     */
    public HotelRating createHotelRating() {
        return new HotelRating();
    }

    /**
     * Create an instance of {@link Amenities.Amenity }
     *
     */
    public Amenities.Amenity createAmenitiesAmenity() {
        // Amenities.Amenity is a static nested class, so it is built without an Amenities
        // instance. Adding it to a parent's list is left to the caller.
        return new Amenities.Amenity();
    }

    /**
     * Create an instance of {@link NumberOfAdults }
     *
     */
    public NumberOfAdults createNumberOfAdults() {
        return new NumberOfAdults();
    }

    /**
     * Create an instance of {@link HotelRuleItem }
     *
     */
    public HotelRuleItem createHotelRuleItem() {
        return new HotelRuleItem();
    }

    /**
     * Create an instance of {@link CancelInfo }
     *
     */
    public CancelInfo createCancelInfo() {
        return new CancelInfo();
    }

    /**
     * Create an instance of {@link HotelLocation }
     *
     */
    public HotelLocation createHotelLocation() {
        return new HotelLocation();
    }

    /**
     * Create an instance of {@link HotelSearchResult.HotelSearchError }
     *
     */
    public HotelSearchResult.HotelSearchError createHotelSearchResultHotelSearchError() {
        // Nested error and modifier types are created detached from their enclosing object. A new
        // HotelSearchError is not linked to any HotelSearchResult until the caller attaches it.
        return new HotelSearchResult.HotelSearchError();
    }

    /**
     * Create an instance of {@link HotelSearchModifiers.HotelTransportation }
     *
     */
    public HotelSearchModifiers.HotelTransportation createHotelSearchModifiersHotelTransportation() {
        // The same holds for HotelTransportation. It must be set on a HotelSearchModifiers to take
        // part in a search.
        return new HotelSearchModifiers.HotelTransportation();
    }

    /**
     * Create an instance of {@link ProviderLocation }
     *
     */
    public ProviderLocation createProviderLocation() {
        return new ProviderLocation();
    }

    /**
     * Create an instance of {@link HotelDetailItem }
     *
     */
    public HotelDetailItem createHotelDetailItem() {
        return new HotelDetailItem();
    }

    /**
     * Create an instance of {@link PermittedSuppliers.Supplier }
     *
     */
    public PermittedSuppliers.Supplier createPermittedSuppliersSupplier() {
        return new PermittedSuppliers.Supplier();
    }

    /**
     * Create an instance of {@link HotelRateByDate }
     *
     */
    public HotelRateByDate createHotelRateByDate() {
        return new HotelRateByDate();
    }

    /**
     * Create an instance of {@link RoomView }
     *
     */
    public RoomView createRoomView() {
        return new RoomView();
    }

    /**
     * Create an instance of {@link SearchPriority.Criteria }
     *
     */
    public SearchPriority.Criteria createSearchPriorityCriteria() {
        // SearchPriority.Criteria is created independently of SearchPriority and has to be added
        // to one before it takes effect.
        return new SearchPriority.Criteria();
    }

    /**
     * Create an instance of {@link HotelProperty }
     *
     */
    public HotelProperty createHotelProperty() {
        return new HotelProperty();
    }

    /**
     * Create an instance of {@link RatingRange }
     *
     */
    public RatingRange createRatingRange() {
        return new RatingRange();
    }

    /**
     * Create an instance of {@link HotelDetailsModifiers }
     *
     */
    public HotelDetailsModifiers createHotelDetailsModifiers() {
        return new HotelDetailsModifiers();
    }

    /**
     * Create an instance of {@link HotelRateDetail }
     *
     */
    public HotelRateDetail createHotelRateDetail() {
        return new HotelRateDetail();
    }

    /**
     * Create an instance of {@link HotelBedding }
     *
     */
    public HotelBedding createHotelBedding() {
        return new HotelBedding();
    }

    /**
     * Create an instance of {@link SearchPriority }
     *
     */
    public SearchPriority createSearchPriority() {
        return new SearchPriority();
    }

    /**
     * Create an instance of {@link HotelType }
     *
     */
    public HotelType createHotelType() {
        return new HotelType();
    }

    /**
     * Create an instance of {@link PermittedSuppliers }
     *
     */
    public PermittedSuppliers createPermittedSuppliers() {
        return new PermittedSuppliers();
    }

    /**
     * Create an instance of {@link HotelRateInfo }
     *
     */
    public HotelRateInfo createHotelRateInfo() {
        return new HotelRateInfo();
    }

    /**
     * Create an instance of {@link TaxDetails }
     *
     */
    public TaxDetails createTaxDetails() {
        return new TaxDetails();
    }

    /**
     * Create an instance of {@link TypeHotelRateDescription }
     *
     */
    public TypeHotelRateDescription createTypeHotelRateDescription() {
        return new TypeHotelRateDescription();
    }

    /**
     * Create an instance of {@link MealPlan }
     *
     */
    public MealPlan createMealPlan() {
        return new MealPlan();
    }

    /**
     * Create an instance of {@link HotelChain }
     *
     */
    public HotelChain createHotelChain() {
        return new HotelChain();
    }

    /**
     * Create an instance of {@link HotelPropertyWithMediaItems }
     *
     */
    public HotelPropertyWithMediaItems createHotelPropertyWithMediaItems() {
        return new HotelPropertyWithMediaItems();
    }

    /**
     * Create an instance of {@link GuestInformation.ExtraChild }
     *
     */
    public GuestInformation.ExtraChild createGuestInformationExtraChild() {
        // ExtraChild is separate from GuestInformation. Creating one does not change any guest
        // count until it is attached.
        return new GuestInformation.ExtraChild();
    }

    /**
     * Create an instance of {@link GuestInformation }
     *
     */
    public GuestInformation createGuestInformation() {
        return new GuestInformation();
    }

    /**
     * Create an instance of {@link RateInfo }
     *
     */
    public RateInfo createRateInfo() {
        return new RateInfo();
    }

    /**
     * Create an instance of {@link RequestedHotelDetails }
     *
     */
    public RequestedHotelDetails createRequestedHotelDetails() {
        return new RequestedHotelDetails();
    }

    /**
     * Create an instance of {@link HotelReservation }
     *
     */
    public HotelReservation createHotelReservation() {
        return new HotelReservation();
    }

    /**
     * Create an instance of {@link HotelSearchLocation }
     *
     */
    public HotelSearchLocation createHotelSearchLocation() {
        return new HotelSearchLocation();
    }

    /**
     * Create an instance of {@link Tax }
     *
     */
    public Tax createTax() {
        return new Tax();
    }

    /**
     * Create an instance of {@link GuestReviews }
     *
     */
    public GuestReviews createGuestReviews() {
        return new GuestReviews();
    }

    /**
     * Create an instance of {@link TypeHotelReferencePoint }
     *
     */
    public TypeHotelReferencePoint createTypeHotelReferencePoint() {
        return new TypeHotelReferencePoint();
    }

    /**
     * Create an instance of {@link HotelStay }
     *
     */
    public HotelStay createHotelStay() {
        // HotelStay is created empty. Its dates are not checked here.
        return new HotelStay();
    }

    /**
     * Create an instance of {@link NumberOfChildren }
     *
     */
    public NumberOfChildren createNumberOfChildren() {
        return new NumberOfChildren();
    }

    /**
     * Create an instance of {@link HotelSuperShopperResults }
     *
     */
    public HotelSuperShopperResults createHotelSuperShopperResults() {
        return new HotelSuperShopperResults();
    }

    /**
     * Create an instance of {@link AssociatedRemark }
     *
     */
    public AssociatedRemark createAssociatedRemark() {
        return new AssociatedRemark();
    }

    /**
     * Create an instance of {@link Amenities }
     *
     */
    public Amenities createAmenities() {
        return new Amenities();
    }

    /**
     * Create an instance of {@link HotelSearchModifiers.ProhibitedChains }
     *
     */
    public HotelSearchModifiers.ProhibitedChains createHotelSearchModifiersProhibitedChains() {
        // ProhibitedChains and PermittedChains are distinct nested types, so each has its own
        // factory even though they share a shape.
        return new HotelSearchModifiers.ProhibitedChains();
    }

    /**
     * Create an instance of {@link GuaranteePaymentType }
     *
     */
    public GuaranteePaymentType createGuaranteePaymentType() {
        return new GuaranteePaymentType();
    }

    /**
     * Create an instance of {@link RateMatchIndicator }
     *
     */
    public RateMatchIndicator createRateMatchIndicator() {
        return new RateMatchIndicator();
    }

    /**
     * Create an instance of {@link QuickResponse }
     *
     */
    public QuickResponse createQuickResponse() {
        return new QuickResponse();
    }

    /**
     * Create an instance of {@link HotelSearchModifiers.PermittedChains }
     *
     */
    public HotelSearchModifiers.PermittedChains createHotelSearchModifiersPermittedChains() {
        // This creates an empty PermittedChains. Whether an empty list means no restriction is
        // decided by whoever consumes the request, not here.
        return new HotelSearchModifiers.PermittedChains();
    }

    /**
     * Create an instance of {@link HotelSearchResult }
     *
     */
    public HotelSearchResult createHotelSearchResult() {
        return new HotelSearchResult();
    }

    /**
     * Create an instance of {@link MealPlans }
     *
     */
    public MealPlans createMealPlans() {
        return new MealPlans();
    }

    /**
     * Create an instance of {@link HotelAlternateProperties }
     *
     */
    public HotelAlternateProperties createHotelAlternateProperties() {
        return new HotelAlternateProperties();
    }

    /**
     * Create an instance of {@link TypeUnstructuredAddress }
     *
     */
    public TypeUnstructuredAddress createTypeUnstructuredAddress() {
        return new TypeUnstructuredAddress();
    }

    /**
     * Create an instance of {@link HotelRulesModifiers }
     *
     */
    public HotelRulesModifiers createHotelRulesModifiers() {
        return new HotelRulesModifiers();
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link String }{@code >}
     *
     * @param value Java instance representing xml element's value.
     * @return the new instance of {@link JAXBElement }{@code <}{@link String }{@code >}
     */
    @XmlElementDecl(namespace = "http://www.norrito.com/schema/hotel_v30_0", name = "HotelSpecialRequest")
    public JAXBElement<String> createHotelSpecialRequest(String value) {
        // The null scope makes this a global element declaration (JAXBElement.GlobalScope), so it
        // can appear wherever the schema allows this element name. A null value produces an
        // element whose isNil() is true, not an exception.
        return new JAXBElement<>(_HotelSpecialRequest_QNAME, String.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link String }{@code >}
     *
     * @param value Java instance representing xml element's value.
     * @return the new instance of {@link JAXBElement }{@code <}{@link String }{@code >}
     */
    @XmlElementDecl(namespace = "http://www.norrito.com/schema/hotel_v30_0", name = "HotelCommission")
    public JAXBElement<String> createHotelCommission(String value) {
        // This wraps a plain String because HotelCommission has no bound class of its own. The
        // element name carries the meaning that the String type alone cannot.
        return new JAXBElement<>(_HotelCommission_QNAME, String.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link String }{@code >}
     *
     * @param value Java instance representing xml element's value.
     * @return the new instance of {@link JAXBElement }{@code <}{@link String }{@code >}
     */
    @XmlElementDecl(namespace = "http://www.norrito.com/schema/hotel_v30_0", name = "BookingConfirmation")
    public JAXBElement<String> createBookingConfirmation(String value) {
        // BookingConfirmation follows the same pattern: a String value wrapped under its own
        // element name. Passing the String directly would lose which element it belongs to.
        return new JAXBElement<>(_BookingConfirmation_QNAME, String.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link BaseAsyncProviderSpecificResponse }{@code >}
     *
     * @param value Java instance representing xml element's value.
     * @return the new instance of {@link JAXBElement }{@code <}{@link BaseAsyncProviderSpecificResponse }{@code >}
     */
    @XmlElementDecl(namespace = "http://www.norrito.com/schema/hotel_v30_0", name = "AsyncProviderSpecificResponse")
    public JAXBElement<BaseAsyncProviderSpecificResponse> createAsyncProviderSpecificResponse(BaseAsyncProviderSpecificResponse value) {
        // The declared type is the common base class. A subclass instance passed here is written
        // with an xsi:type so that it can be read back as that subclass.
        return new JAXBElement<>(_AsyncProviderSpecificResponse_QNAME, BaseAsyncProviderSpecificResponse.class, null, value);
    }

}
