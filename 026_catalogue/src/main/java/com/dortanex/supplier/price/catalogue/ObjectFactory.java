package com.dortanex.supplier.price.catalogue;

import java.math.BigDecimal;

import javax.xml.bind.JAXBElement;
import javax.xml.bind.annotation.XmlElementDecl;
import javax.xml.bind.annotation.XmlRegistry;
import javax.xml.namespace.QName;

/**
 * This object contains factory methods for each Java content interface and Java
 * element interface generated in the com.dortanex.supplier.price.catalogue
 * package.
 * <p>
 * An ObjectFactory allows you to programatically construct new instances of the
 * Java representation for XML content. The Java representation of XML content
 * can consist of schema derived interfaces and classes representing the binding
 * of schema type definitions, element declarations and model groups. Factory
 * methods for each of these are provided in this class.
 */
@XmlRegistry
public class ObjectFactory {

    /**
     * Shared by both amount factories; only the scope class differs between them.
     */
    private static final QName _PricePerUnitAmount_QNAME =
            new QName("http://dortanex.com/supplier/price/catalogue", "amount");
    /**
     * Shared by both currency factories in the same way.
     */
    private static final QName _PricePerUnitCurrency_QNAME = new QName("http://dortanex.com/supplier/price/catalogue",
            "currency");
    private static final QName _FindPricesRequest_QNAME = new QName("http://dortanex.com/supplier/price/catalogue",
            "findPricesRequest");
    private static final QName _GetPriceResponse_QNAME = new QName("http://dortanex.com/supplier/price/catalogue",
            "getPriceResponse");
    private static final QName _CreatePriceRequest_QNAME = new QName("http://dortanex.com/supplier/price/catalogue",
            "createPriceRequest");
    private static final QName _DisablePriceRequest_QNAME = new QName("http://dortanex.com/supplier/price/catalogue",
            "disablePriceRequest");
    private static final QName _GetPriceRequest_QNAME = new QName("http://dortanex.com/supplier/price/catalogue",
            "getPriceRequest");
    private static final QName _DisablePriceResponse_QNAME = new QName("http://dortanex.com/supplier/price/catalogue",
            "disablePriceResponse");
    private static final QName _FindPricesResponse_QNAME = new QName("http://dortanex.com/supplier/price/catalogue",
            "findPricesResponse");
    private static final QName _CreatePriceResponse_QNAME = new QName("http://dortanex.com/supplier/price/catalogue",
            "createPriceResponse");
    private static final QName _PriceByTimeUnit_QNAME = new QName("http://dortanex.com/supplier/price/catalogue",
            "unit");

    /**
     * Create a new ObjectFactory that can be used to create new instances of
     * schema derived classes for package:
     * com.dortanex.supplier.price.catalogue
     */
    public ObjectFactory() {
    }

    /**
     * Create an instance of {@link PricePerUnit }
     */
    public PricePerUnit createPricePerUnit() {
        return new PricePerUnit();
    }

    /**
     * Create an instance of {@link DisablePriceResponse }
     */
    public DisablePriceResponse createDisablePriceResponse() {
        return new DisablePriceResponse();
    }

    /**
     * Create an instance of {@link PriceByTime }
     */
    public PriceByTime createPriceByTime() {
        return new PriceByTime();
    }

    /**
     * Create an instance of {@link FindPricesRequest }
     */
    public FindPricesRequest createFindPricesRequest() {
        return new FindPricesRequest();
    }

    /**
     * Create an instance of {@link FindPricesResponse }
     */
    public FindPricesResponse createFindPricesResponse() {
        return new FindPricesResponse();
    }

    /**
     * Create an instance of {@link GetPriceResponse }
     */
    public GetPriceResponse createGetPriceResponse() {
        return new GetPriceResponse();
    }

    /**
     * Create an instance of {@link DisablePriceRequest }
     */
    public DisablePriceRequest createDisablePriceRequest() {
        return new DisablePriceRequest();
    }

    /**
     * Create an instance of {@link CreatePriceRequest }
     */
    public CreatePriceRequest createCreatePriceRequest() {
        return new CreatePriceRequest();
    }

    /**
     * Create an instance of {@link CreatePriceResponse }
     */
    public CreatePriceResponse createCreatePriceResponse() {
        return new CreatePriceResponse();
    }

    /**
     * Create an instance of {@link GetPriceRequest }
     */
    public GetPriceRequest createGetPriceRequest() {
        return new GetPriceRequest();
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link BigDecimal }
     * {@code >}}
     *
     * @param value Java instance representing xml element's value.
     * @return the new instance of {@link JAXBElement }{@code <}
     * {@link BigDecimal }{@code >}}
     */
    @XmlElementDecl(namespace = "http://dortanex.com/supplier/price/catalogue", name = "amount", scope = PricePerUnit.class)
    public JAXBElement<BigDecimal> createPricePerUnitAmount(BigDecimal value) {
        // The scope of PricePerUnit ties this amount declaration to PricePerUnit's rest list only.
        return new JAXBElement<BigDecimal>(_PricePerUnitAmount_QNAME, BigDecimal.class, PricePerUnit.class, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link String }{@code
     * >}}
     *
     * @param value Java instance representing xml element's value.
     * @return the new instance of {@link JAXBElement }{@code <}{@link String }
     * {@code >}}
     */
    @XmlElementDecl(namespace = "http://dortanex.com/supplier/price/catalogue", name = "currency", scope = PricePerUnit.class)
    public JAXBElement<String> createPricePerUnitCurrency(String value) {
        return new JAXBElement<String>(_PricePerUnitCurrency_QNAME, String.class, PricePerUnit.class, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}
     * {@link FindPricesRequest }{@code >}}
     *
     * @param value Java instance representing xml element's value.
     * @return the new instance of {@link JAXBElement }{@code <}
     * {@link FindPricesRequest }{@code >}}
     */
    @XmlElementDecl(namespace = "http://dortanex.com/supplier/price/catalogue", name = "findPricesRequest")
    public JAXBElement<FindPricesRequest> createFindPricesRequest(FindPricesRequest value) {
        // A null scope makes this a global root element, usable directly as a message body.
        return new JAXBElement<FindPricesRequest>(_FindPricesRequest_QNAME, FindPricesRequest.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link GetPriceResponse
     * }{@code >}}
     *
     * @param value Java instance representing xml element's value.
     * @return the new instance of {@link JAXBElement }{@code <}
     * {@link GetPriceResponse }{@code >}}
     */
    @XmlElementDecl(namespace = "http://dortanex.com/supplier/price/catalogue", name = "getPriceResponse")
    public JAXBElement<GetPriceResponse> createGetPriceResponse(GetPriceResponse value) {
        return new JAXBElement<GetPriceResponse>(_GetPriceResponse_QNAME, GetPriceResponse.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}
     * {@link CreatePriceRequest }{@code >}}
     *
     * @param value Java instance representing xml element's value.
     * @return the new instance of {@link JAXBElement }{@code <}
     * {@link CreatePriceRequest }{@code >}}
     */
    @XmlElementDecl(namespace = "http://dortanex.com/supplier/price/catalogue", name = "createPriceRequest")
    public JAXBElement<CreatePriceRequest> createCreatePriceRequest(CreatePriceRequest value) {
        return new JAXBElement<CreatePriceRequest>(_CreatePriceRequest_QNAME, CreatePriceRequest.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}
     * {@link DisablePriceRequest }{@code >}}
     *
     * @param value Java instance representing xml element's value.
     * @return the new instance of {@link JAXBElement }{@code <}
     * {@link DisablePriceRequest }{@code >}}
     */
    @XmlElementDecl(namespace = "http://dortanex.com/supplier/price/catalogue", name = "disablePriceRequest")
    public JAXBElement<DisablePriceRequest> createDisablePriceRequest(DisablePriceRequest value) {
        return new JAXBElement<DisablePriceRequest>(_DisablePriceRequest_QNAME, DisablePriceRequest.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}
     * {@link GetPriceRequest }{@code >}}
     *
     * @param value Java instance representing xml element's value.
     * @return the new instance of {@link JAXBElement }{@code <}
     * {@link GetPriceRequest }{@code >}}
     */
    @XmlElementDecl(namespace = "http://dortanex.com/supplier/price/catalogue", name = "getPriceRequest")
    public JAXBElement<GetPriceRequest> createGetPriceRequest(GetPriceRequest value) {
        return new JAXBElement<GetPriceRequest>(_GetPriceRequest_QNAME, GetPriceRequest.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}
     * {@link DisablePriceResponse }{@code >}}
     *
     * @param value Java instance representing xml element's value.
     * @return the new instance of {@link JAXBElement }{@code <}
     * {@link DisablePriceResponse }{@code >}}
     */
    @XmlElementDecl(namespace = "http://dortanex.com/supplier/price/catalogue", name = "disablePriceResponse")
    public JAXBElement<DisablePriceResponse> createDisablePriceResponse(DisablePriceResponse value) {
        return new JAXBElement<DisablePriceResponse>(_DisablePriceResponse_QNAME, DisablePriceResponse.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}
     * {@link FindPricesResponse }{@code >}}
     *
     * @param value Java instance representing xml element's value.
     * @return the new instance of {@link JAXBElement }{@code <}
     * {@link FindPricesResponse }{@code >}}
     */
    @XmlElementDecl(namespace = "http://dortanex.com/supplier/price/catalogue", name = "findPricesResponse")
    public JAXBElement<FindPricesResponse> createFindPricesResponse(FindPricesResponse value) {
        return new JAXBElement<FindPricesResponse>(_FindPricesResponse_QNAME, FindPricesResponse.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}
     * {@link CreatePriceResponse }{@code >}}
     *
     * @param value Java instance representing xml element's value.
     * @return the new instance of {@link JAXBElement }{@code <}
     * {@link CreatePriceResponse }{@code >}}
     */
    @XmlElementDecl(namespace = "http://dortanex.com/supplier/price/catalogue", name = "createPriceResponse")
    public JAXBElement<CreatePriceResponse> createCreatePriceResponse(CreatePriceResponse value) {
        return new JAXBElement<CreatePriceResponse>(_CreatePriceResponse_QNAME, CreatePriceResponse.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link BigDecimal }
     * {@code >}}
     *
     * @param value Java instance representing xml element's value.
     * @return the new instance of {@link JAXBElement }{@code <}
     * {@link BigDecimal }{@code >}}
     */
    @XmlElementDecl(namespace = "http://dortanex.com/supplier/price/catalogue", name = "amount", scope = PriceByTime.class)
    public JAXBElement<BigDecimal> createPriceByTimeAmount(BigDecimal value) {
        // Reuses the PricePerUnit QName because the element name is the same; the scope of
        // PriceByTime is what tells the two declarations apart.
        return new JAXBElement<BigDecimal>(_PricePerUnitAmount_QNAME, BigDecimal.class, PriceByTime.class, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link TimeUnit }{@code
     * >}}
     *
     * @param value Java instance representing xml element's value.
     * @return the new instance of {@link JAXBElement }{@code <}{@link TimeUnit }
     * {@code >}}
     */
    @XmlElementDecl(namespace = "http://dortanex.com/supplier/price/catalogue", name = "unit", scope = PriceByTime.class)
    public JAXBElement<TimeUnit> createPriceByTimeUnit(TimeUnit value) {
        // The unit element is declared only for PriceByTime, so it must not go into a PricePerUnit
        // rest list.
        return new JAXBElement<TimeUnit>(_PriceByTimeUnit_QNAME, TimeUnit.class, PriceByTime.class, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link String }{@code
     * >}}
     *
     * @param value Java instance representing xml element's value.
     * @return the new instance of {@link JAXBElement }{@code <}{@link String }
     * {@code >}}
     */
    @XmlElementDecl(namespace = "http://dortanex.com/supplier/price/catalogue", name = "currency", scope = PriceByTime.class)
    public JAXBElement<String> createPriceByTimeCurrency(String value) {
        // Same QName as the PricePerUnit currency, with the scope set to PriceByTime.
        return new JAXBElement<String>(_PricePerUnitCurrency_QNAME, String.class, PriceByTime.class, value);
    }

}
