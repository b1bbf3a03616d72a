package com.dortanex.supplier.price.catalogue;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

/**
 * <p/>
 * <p>
 * Java class for GetPriceRequest complex type.
 * <p/>
 * <p>
 * The following schema fragment specifies the expected content contained within
 * this class.
 * <p/>
 *
 * <pre>
 * &lt;complexType name="GetPriceRequest">
 *   &lt;complexContent>
 *     &lt;restriction base="&lt;http://www.w3.org/2001/XMLSchema>anyType">
 *       &lt;sequence>
 *         &lt;element name="price" type="{http://www.w3.org/2001/XMLSchema}long"/>
 *       &lt;/sequence>
 *     &lt;/restriction>
 *   &lt;/complexContent>
 * &lt;/complexType>
 * </pre>
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "GetPriceRequest", propOrder = {"price"})
public class GetPriceRequest {

    // Holds the id of a price; as a primitive it defaults to 0 when unset.
    protected long price;

    /**
     * Gets the value of the price property.
     */
    public long getPrice() {
        return price;
    }

    /**
     * Sets the value of the price property.
     */
    public void setPrice(long value) {
        this.price = value;
    }

}
