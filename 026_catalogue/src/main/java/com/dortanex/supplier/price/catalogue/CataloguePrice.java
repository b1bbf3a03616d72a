package com.dortanex.supplier.price.catalogue;

import java.math.BigDecimal;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlSchemaType;
import javax.xml.bind.annotation.XmlSeeAlso;
import javax.xml.bind.annotation.XmlType;
import javax.xml.datatype.XMLGregorianCalendar;

/**
 * <p>
 * Java class for CataloguePrice complex type.
 * <p/>
 * <p>
 * The following schema fragment specifies the expected content contained within
 * this class.
 * <p/>
 *
 * <pre>
 * &lt;complexType name="CataloguePrice">
 *   &lt;complexContent>
 *     &lt;restriction base="&lt;http://www.w3.org/2001/XMLSchema>anyType">
 *       &lt;sequence>
 *         &lt;element name="id" type="{http://www.w3.org/2001/XMLSchema}long" minOccurs="0"/>
 *         &lt;element name="amount" type="{http://www.w3.org/2001/XMLSchema}decimal"/>
 *         &lt;element name="serviceProvider" type="{http://www.w3.org/2001/XMLSchema}anyURI"/>
 *         &lt;element name="corporateClient" type="{http://www.w3.org/2001/XMLSchema}anyURI" minOccurs="0"/>
 *         &lt;element name="disabled" type="{http://www.w3.org/2001/XMLSchema}boolean" minOccurs="0"/>
 *         &lt;element name="lastUpdated" type="{http://www.w3.org/2001/XMLSchema}dateTime"/>
 *         &lt;element name="disableOn" type="{http://www.w3.org/2001/XMLSchema}dateTime" minOccurs="0"/>
 *       &lt;/sequence>
 *     &lt;/restriction>
 *   &lt;/complexContent>
 * &lt;/complexType>
 * </pre>
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "CataloguePrice", propOrder = {"id", "amount", "serviceProvider", "corporateClient", "disabled", "lastUpdated", "disableOn"})
@XmlSeeAlso({
        // JAXB only knows these subclasses through this list; a new subclass not added here cannot
        // be read or written as a CataloguePrice, and the concrete type travels as xsi:type since
        // this class is abstract.
        PricePerUnit.class,
        PriceByTime.class
})
public abstract class CataloguePrice {

    // Optional in the schema, so null means the element is left out; a request to create a price
    // may carry no id.
    protected Long id;
    // Marked required in the schema, yet the setter accepts null; the subclasses also carry their
    // own amount elements in their rest lists, separate from this field.
    @XmlElement(required = true)
    protected BigDecimal amount;
    // Kept as a plain String; JAXB does not check that the text is a valid URI.
    @XmlElement(required = true)
    @XmlSchemaType(name = "anyURI")
    protected String serviceProvider;
    // Optional, so null leaves the element out of the document.
    @XmlSchemaType(name = "anyURI")
    protected String corporateClient;
    // Boxed so that an absent element stays null rather than false; callers must handle null
    // before unboxing.
    protected Boolean disabled;
    // Required by the schema, but nothing here sets it, so the caller must supply it before
    // marshalling.
    @XmlElement(required = true)
    @XmlSchemaType(name = "dateTime")
    protected XMLGregorianCalendar lastUpdated;
    // Optional, so null means no disable time is set.
    @XmlSchemaType(name = "dateTime")
    protected XMLGregorianCalendar disableOn;

    /**
     * Gets the value of the id property.
     *
     * @return possible object is {@link Long }
     */
    public Long getId() {
        return id;
    }

    /**
     * Sets the value of the id property.
     *
     * @param value allowed object is {@link Long }
     */
    public void setId(Long value) {
        this.id = value;
    }

    /**
     * Gets the value of the amount property.
     *
     * @return possible object is {@link BigDecimal }
     */
    public BigDecimal getAmount() {
        return amount;
    }

    /**
     * Sets the value of the amount property.
     *
     * @param value allowed object is {@link BigDecimal }
     */
    public void setAmount(BigDecimal value) {
        this.amount = value;
    }

    /**
     * Gets the value of the serviceProvider property.
     *
     * @return possible object is {@link String }
     */
    public String getServiceProvider() {
        return serviceProvider;
    }

    /**
     * Sets the value of the serviceProvider property.
     *
     * @param value allowed object is {@link String }
     */
    public void setServiceProvider(String value) {
        this.serviceProvider = value;
    }

    /**
     * Gets the value of the corporateClient property.
     *
     * @return possible object is {@link String }
     */
    public String getCorporateClient() {
        return corporateClient;
    }

    /**
     * Sets the value of the corporateClient property.
     *
     * @param value allowed object is {@link String }
     */
    public void setCorporateClient(String value) {
        this.corporateClient = value;
    }

    /**
     * Gets the value of the disabled property.
     *
     * @return possible object is {@link Boolean }
     */
    public Boolean isDisabled() {
        // May return null when the element was absent; unboxing it directly throws
        // NullPointerException.
        return disabled;
    }

    /**
     * Sets the value of the disabled property.
     *
     * @param value allowed object is {@link Boolean }
     */
    public void setDisabled(Boolean value) {
        this.disabled = value;
    }

    /**
     * Gets the value of the lastUpdated property.
     *
     * @return possible object is {@link XMLGregorianCalendar }
     */
    public XMLGregorianCalendar getLastUpdated() {
        return lastUpdated;
    }

    /**
     * Sets the value of the lastUpdated property.
     *
     * @param value allowed object is {@link XMLGregorianCalendar }
     */
    public void setLastUpdated(XMLGregorianCalendar value) {
        this.lastUpdated = value;
    }

    /**
     * Gets the value of the disableOn property.
     *
     * @return possible object is {@link XMLGregorianCalendar }
     */
    public XMLGregorianCalendar getDisableOn() {
        return disableOn;
    }

    /**
     * Sets the value of the disableOn property.
     *
     * @param value allowed object is {@link XMLGregorianCalendar }
     */
    public void setDisableOn(XMLGregorianCalendar value) {
        this.disableOn = value;
    }

}
