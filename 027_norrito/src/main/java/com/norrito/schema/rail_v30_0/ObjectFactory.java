package com.norrito.schema.rail_v30_0;

import javax.xml.bind.JAXBElement;
import javax.xml.bind.annotation.XmlElementDecl;
import javax.xml.bind.annotation.XmlRegistry;
import javax.xml.namespace.QName;

/**
 * This object contains factory methods for each Java content interface and Java
 * element interface generated in the com.norrito.schema.rail_v30_0 package.
 * <p>An ObjectFactory allows you to programatically construct new instances of the Java representation for XML content. The Java representation of XML content can consist of schema derived interfaces and classes representing the binding of schema type definitions, element declarations and model groups.  Factory methods for each of these are provided in this class.
 * 
 */
@XmlRegistry
public class ObjectFactory {

    /**
     * Qualified name used for the FulFillmentType global element. The namespace must match the one
     * in the XmlElementDecl on createFulFillmentType, or marshalled output will not line up with
     * the declaration JAXB registers for that element.
     */
    private final static QName _FulFillmentType_QNAME = new QName("http://www.norrito.com/schema/rail_v30_0", "FulFillmentType");

    /**
     * Create a new ObjectFactory that can be used to create new instances of schema derived classes for package: com.norrito.schema.rail_v30_0
     * 
     */
    public ObjectFactory() {
    }

    /**
     * Create an instance of {@link RailRefundInfo }
     * 
     */
    public RailRefundInfo createRailRefundInfo() {
        // Each create method returns a fresh instance on every call and keeps no reference to it,
        // so callers own the object and no state is shared between calls.
        return new RailRefundInfo();
    }

    /**
     * Create an instance of {@link RailExchangeInfo }
     * 
     */
    public RailExchangeInfo createRailExchangeInfo() {
        return new RailExchangeInfo();
    }

    /**
     * Create an instance of {@link Coach }
     * 
     */
    public Coach createCoach() {
        return new Coach();
    }

    /**
     * Create an instance of {@link RailJourneyList }
     * 
     */
    public RailJourneyList createRailJourneyList() {
        return new RailJourneyList();
    }

    /**
     * Create an instance of {@link RailFareIDRef }
     * 
     */
    public RailFareIDRef createRailFareIDRef() {
        return new RailFareIDRef();
    }

    /**
     * Create an instance of {@link RailFare }
     * 
     */
    public RailFare createRailFare() {
        return new RailFare();
    }

    /**
     * Create an instance of {@link RailLegModifiers.ProhibitedConnectionPoints }
     * 
     */
    public RailLegModifiers.ProhibitedConnectionPoints createRailLegModifiersProhibitedConnectionPoints() {
        // ProhibitedConnectionPoints is a static nested class of RailLegModifiers. It can be built
        // without an enclosing instance, but it has to be attached to a RailLegModifiers by the
        // caller to take part in that leg's modifiers.
        return new RailLegModifiers.ProhibitedConnectionPoints();
    }

    /**
     * Create an instance of {@link RailSegmentRef }
     * 
     */
    public RailSegmentRef createRailSegmentRef() {
        return new RailSegmentRef();
    }

    /**
     * Create an instance of {@link RailPricingInfo }
     * 
     */
    public RailPricingInfo createRailPricingInfo() {
        return new RailPricingInfo();
    }

    /**
     * Create an instance of {@link RailSearchModifiers }
     * 
     */
    public RailSearchModifiers createRailSearchModifiers() {
        // Creates only the outer search modifiers. Its nested PreferredSuppliers comes from a
        // separate factory method.
        return new RailSearchModifiers();
    }

    /**
     * Create an instance of {@link RailSupplier }
     * 
     */
    public RailSupplier createRailSupplier() {
        return new RailSupplier();
    }

    /**
     * Create an instance of {@link RailSolutionChangedInfo }
     * 
     */
    public RailSolutionChangedInfo createRailSolutionChangedInfo() {
        return new RailSolutionChangedInfo();
    }

    /**
     * Create an instance of {@link RailSegmentList }
     * 
     */
    public RailSegmentList createRailSegmentList() {
        return new RailSegmentList();
    }

    /**
     * Create an instance of {@link RailSearchModifiers.PreferredSuppliers }
     * 
     */
    public RailSearchModifiers.PreferredSuppliers createRailSearchModifiersPreferredSuppliers() {
        // PreferredSuppliers is nested in RailSearchModifiers, and the method name joins the outer
        // and inner names. It has to be added to a RailSearchModifiers by the caller to take
        // effect.
        return new RailSearchModifiers.PreferredSuppliers();
    }

    /**
     * Create an instance of {@link RailInfo }
     * 
     */
    public RailInfo createRailInfo() {
        return new RailInfo();
    }

    /**
     * Create an instance of {@link RailSegmentInfo }
     * 
     */
    public RailSegmentInfo createRailSegmentInfo() {
        return new RailSegmentInfo();
    }

    /**
     * Create an instance of {@link RailFareList }
     * 
     */
    public RailFareList createRailFareList() {
        return new RailFareList();
    }

    /**
     * Create an instance of {@link OperatingCompany }
     * 
     */
    public OperatingCompany createOperatingCompany() {
        return new OperatingCompany();
    }

    /**
     * Create an instance of {@link RailExchangeSolution }
     * 
     */
    public RailExchangeSolution createRailExchangeSolution() {
        return new RailExchangeSolution();
    }

    /**
     * Create an instance of {@link RailPricingModifiers }
     * 
     */
    public RailPricingModifiers createRailPricingModifiers() {
        return new RailPricingModifiers();
    }

    /**
     * Create an instance of {@link RailBookingInfo }
     * 
     */
    public RailBookingInfo createRailBookingInfo() {
        return new RailBookingInfo();
    }

    /**
     * Create an instance of {@link FareValidity }
     * 
     */
    public FareValidity createFareValidity() {
        return new FareValidity();
    }

    /**
     * Create an instance of {@link RailFareNote }
     * 
     */
    public RailFareNote createRailFareNote() {
        return new RailFareNote();
    }

    /**
     * Create an instance of {@link RailPricingSolution }
     * 
     */
    public RailPricingSolution createRailPricingSolution() {
        return new RailPricingSolution();
    }

    /**
     * Create an instance of {@link RailLegModifiers.PermittedConnectionPoints }
     * 
     */
    public RailLegModifiers.PermittedConnectionPoints createRailLegModifiersPermittedConnectionPoints() {
        // PermittedConnectionPoints is also nested in RailLegModifiers. As with the prohibited
        // list, a new instance is independent until the caller places it on a RailLegModifiers.
        return new RailLegModifiers.PermittedConnectionPoints();
    }

    /**
     * Create an instance of {@link RailFareIDList }
     * 
     */
    public RailFareIDList createRailFareIDList() {
        return new RailFareIDList();
    }

    /**
     * Create an instance of {@link RailTicketInfo }
     * 
     */
    public RailTicketInfo createRailTicketInfo() {
        return new RailTicketInfo();
    }

    /**
     * Create an instance of {@link RailFareNoteList }
     * 
     */
    public RailFareNoteList createRailFareNoteList() {
        return new RailFareNoteList();
    }

    /**
     * Create an instance of {@link RailReservation }
     * 
     */
    public RailReservation createRailReservation() {
        return new RailReservation();
    }

    /**
     * Create an instance of {@link RailLegModifiers }
     * 
     */
    public RailLegModifiers createRailLegModifiers() {
        // Creates only the outer modifiers object. Nested connection point lists come from their
        // own factory methods above.
        return new RailLegModifiers();
    }

    /**
     * Create an instance of {@link RailAutoSeatAssignment }
     * 
     */
    public RailAutoSeatAssignment createRailAutoSeatAssignment() {
        return new RailAutoSeatAssignment();
    }

    /**
     * Create an instance of {@link RailAvailInfo }
     * 
     */
    public RailAvailInfo createRailAvailInfo() {
        return new RailAvailInfo();
    }

    /**
     * Create an instance of {@link RailFareRef }
     * 
     */
    public RailFareRef createRailFareRef() {
        return new RailFareRef();
    }

    /**
     * Create an instance of {@link RailFareNoteRef }
     * 
     */
    public RailFareNoteRef createRailFareNoteRef() {
        return new RailFareNoteRef();
    }

    /**
     * Create an instance of {@link JourneyRemark }
     * 
     */
    public JourneyRemark createJourneyRemark() {
        return new JourneyRemark();
    }

    /**
     * Create an instance of {@link RailSegment }
     * 
     */
    public RailSegment createRailSegment() {
        return new RailSegment();
    }

    /**
     * Create an instance of {@link RailJourneyRef }
     * 
     */
    public RailJourneyRef createRailJourneyRef() {
        return new RailJourneyRef();
    }

    /**
     * Create an instance of {@link SearchRailLeg }
     * 
     */
    public SearchRailLeg createSearchRailLeg() {
        return new SearchRailLeg();
    }

    /**
     * Create an instance of {@link RailFareID }
     * 
     */
    public RailFareID createRailFareID() {
        return new RailFareID();
    }

    /**
     * Create an instance of {@link Characteristic }
     * 
     */
    public Characteristic createCharacteristic() {
        return new Characteristic();
    }

    /**
     * Create an instance of {@link RailJourney }
     * 
     */
    public RailJourney createRailJourney() {
        return new RailJourney();
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link String }{@code >}}
     * 
     */
    @XmlElementDecl(namespace = "http://www.norrito.com/schema/rail_v30_0", name = "FulFillmentType")
    public JAXBElement<String> createFulFillmentType(String value) {
        // The third argument is the declared scope. Passing null marks the element as global
        // rather than local to one enclosing type. The value is wrapped as given, so a null string
        // yields an element whose value is null, not an absent element.
        return new JAXBElement<String>(_FulFillmentType_QNAME, String.class, null, value);
    }

}
