package com.dortanex.supplier.price.catalogue;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlSchemaType;
import javax.xml.bind.annotation.XmlType;

/**
 * <p/>
 * <p>
 * Java class for FindPricesRequest complex type.
 * <p/>
 * <p>
 * The following schema fragment specifies the expected content contained within
 * this class.
 * <p/>
 *
 * <pre>
 * &lt;complexType name="FindPricesRequest">
 *   &lt;complexContent>
 *     &lt;restriction base="&lt;http://www.w3.org/2001/XMLSchema>anyType">
 *       &lt;sequence>
 *         &lt;element name="serviceProvider" type="{http://www.w3.org/2001/XMLSchema}anyURI" maxOccurs="unbounded"/>
 *         &lt;element name="corporateClient" type="{http://www.w3.org/2001/XMLSchema}anyURI" minOccurs="0"/>
 *         &lt;element name="includeDisabled" type="{http://www.w3.org/2001/XMLSchema}long" minOccurs="0"/>
 *       &lt;/sequence>
 *     &lt;/restriction>
 *   &lt;/complexContent>
 * &lt;/complexType>
 * </pre>
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "FindPricesRequest", propOrder = {"serviceProvider", "corporateClient", "includeDisabled"})
public class FindPricesRequest {

    // Required with maxOccurs unbounded, so at least one provider is expected; an empty list still
    // marshals as no elements.
    @XmlElement(required = true)
    @XmlSchemaType(name = "anyURI")
    protected List<String> serviceProvider;
    @XmlSchemaType(name = "anyURI")
    protected String corporateClient;
    // Typed long in the schema despite its name, so it is not a boolean flag; null leaves the
    // element out.
    protected Long includeDisabled;

    /**
     * Gets the value of the serviceProvider property.
     * <p/>
     * <p/>
     * <p/>
     * For example, to add a new item, do as follows:
     * <pre>
     *    getServiceProvider().add(newItem);
     * </pre>
     * <p/>
     * <p/>
     * <p/>
     * Objects of the following type(s) are allowed in the list
     * {@link String }
     */
    public List<String> getServiceProvider() {
        // Created lazily so callers never get null and can add items in place; there is no setter,
        // and the live list is what gets marshalled.
        if (serviceProvider == null) {
            serviceProvider = new ArrayList<>();
        }
        return this.serviceProvider;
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
     * Gets the value of the includeDisabled property.
     *
     * @return possible object is {@link Long }
     */
    public Long getIncludeDisabled() {
        return includeDisabled;
    }

    /**
     * Sets the value of the includeDisabled property.
     *
     * @param value allowed object is {@link Long }
     */
    public void setIncludeDisabled(Long value) {
        this.includeDisabled = value;
    }

}
