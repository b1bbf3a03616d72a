package com.dortanex.supplier.price.catalogue;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

/**
 * <p/>
 * <p>
 * Java class for FindPricesResponse complex type.
 * <p/>
 * <p>
 * The following schema fragment specifies the expected content contained within
 * this class.
 * <p/>
 *
 * <pre>
 * &lt;complexType name="FindPricesResponse">
 *   &lt;complexContent>
 *     &lt;restriction base="&lt;http://www.w3.org/2001/XMLSchema>anyType">
 *       &lt;sequence>
 *         &lt;element name="price" type="{http://dortanex.com/supplier/price/catalogue}CataloguePrice" maxOccurs="unbounded"/>
 *       &lt;/sequence>
 *     &lt;/restriction>
 *   &lt;/complexContent>
 * &lt;/complexType>
 * </pre>
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "FindPricesResponse", propOrder = {"price"})
public class FindPricesResponse {

    // The schema requires one or more entries, but an empty list marshals with no price elements
    // at all.
    protected List<CataloguePrice> price;

    /**
     * Gets the value of the price property.
     * <p/>
     * <p/>
     * <p/>
     * For example, to add a new item, do as follows:
     * <pre>
     *    getPrice().add(newItem);
     * </pre>
     * <p/>
     * <p/>
     * <p/>
     * Objects of the following type(s) are allowed in the list
     * {@link CataloguePrice }
     */
    public List<CataloguePrice> getPrice() {
        // Created lazily so callers can add items in place; the returned list is the live field,
        // not a copy.
        if (price == null) {
            price = new ArrayList<>();
        }
        return this.price;
    }

}
