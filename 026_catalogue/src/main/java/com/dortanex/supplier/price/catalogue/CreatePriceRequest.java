package com.dortanex.supplier.price.catalogue;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p/>
 * <p>
 * Java class for CreatePriceRequest complex type.
 * <p/>
 * <p>
 * The following schema fragment specifies the expected content contained within
 * this class.
 * <p/>
 *
 * <pre>
 * &lt;complexType name="CreatePriceRequest">
 *   &lt;complexContent>
 *     &lt;restriction base="&lt;http://www.w3.org/2001/XMLSchema>anyType">
 *       &lt;sequence>
 *         &lt;element name="price" type="{http://dortanex.com/supplier/price/catalogue}CataloguePrice"/>
 *       &lt;/sequence>
 *     &lt;/restriction>
 *   &lt;/complexContent>
 * &lt;/complexType>
 * </pre>
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "CreatePriceRequest", propOrder = {"price"})
public class CreatePriceRequest {

    // Declared as the abstract base, so the actual subclass must be one of those listed in
    // XmlSeeAlso on CataloguePrice.
    @XmlElement(required = true)
    protected CataloguePrice price;

    /**
     * Gets the value of the price property.
     *
     * @return possible object is {@link CataloguePrice }
     */
    public CataloguePrice getPrice() {
        return price;
    }

    /**
     * Sets the value of the price property.
     *
     * @param value allowed object is {@link CataloguePrice }
     */
    public void setPrice(CataloguePrice value) {
        this.price = value;
    }

}
