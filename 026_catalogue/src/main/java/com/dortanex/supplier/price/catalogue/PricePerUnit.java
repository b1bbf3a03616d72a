package com.dortanex.supplier.price.catalogue;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.JAXBElement;
import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElementRef;
import javax.xml.bind.annotation.XmlElementRefs;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>
 * Java class for PricePerUnit complex type.
 * <p/>
 * <p>
 * The following schema fragment specifies the expected content contained within
 * this class.
 * <p/>
 *
 * <pre>
 * &lt;complexType name="PricePerUnit">
 *   &lt;complexContent>
 *     &lt;extension base="{http://dortanex.com/supplier/price/catalogue}CataloguePrice">
 *       &lt;sequence>
 *         &lt;element ref="{http://dortanex.com/supplier/price/catalogue}currency"/>
 *         &lt;element ref="{http://dortanex.com/supplier/price/catalogue}amount"/>
 *       &lt;/sequence>
 *     &lt;/extension>
 *   &lt;/complexContent>
 * &lt;/complexType>
 * </pre>
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "PricePerUnit", propOrder = {"rest"})
public class PricePerUnit extends CataloguePrice {

    // Here the schema order is currency then amount, the reverse of the amount and currency part
    // of PriceByTime; entries must be added in that order.
    @XmlElementRefs({@XmlElementRef(name = "currency", namespace = "http://dortanex.com/supplier/price/catalogue", type = JAXBElement.class),
            @XmlElementRef(name = "amount", namespace = "http://dortanex.com/supplier/price/catalogue", type = JAXBElement.class)})
    protected List<JAXBElement<? extends Serializable>> rest;

    /**
     * Gets the rest of the content model.
     * <p/>
     * <p/>
     * This accessor method returns a reference to the live list, not a snapshot.
     * Therefore any modification you make to the returned list will be present
     * inside the JAXB object. This is why there is not a <CODE>set</CODE> method for
     * the rest property.
     * <p/>
     * <p/>
     * For example, to add a new item, do as follows:
     * <pre>
     *    getRest().add(newItem);
     * </pre>
     * <p/>
     * <p/>
     * <p/>
     * Objects of the following type(s) are allowed in the list
     * {@link JAXBElement }{@code <}{@link String }{@code >}
     * {@link JAXBElement }{@code <}{@link BigDecimal }{@code >}
     */
    public List<JAXBElement<? extends Serializable>> getRest() {
        // Created lazily so callers never get null and can add entries in place.
        if (rest == null) {
            rest = new ArrayList<JAXBElement<? extends Serializable>>();
        }
        return this.rest;
    }

}
