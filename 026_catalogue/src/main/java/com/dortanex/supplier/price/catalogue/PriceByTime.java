package com.dortanex.supplier.price.catalogue;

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
 * Java class for PriceByTime complex type.
 * <p/>
 * <p>
 * The following schema fragment specifies the expected content contained within
 * this class.
 * <p/>
 *
 * <pre>
 * &lt;complexType name="PriceByTime">
 *   &lt;complexContent>
 *     &lt;extension base="{http://dortanex.com/supplier/price/catalogue}CataloguePrice">
 *       &lt;sequence>
 *         &lt;element ref="{http://dortanex.com/supplier/price/catalogue}amount"/>
 *         &lt;element ref="{http://dortanex.com/supplier/price/catalogue}unit"/>
 *         &lt;element ref="{http://dortanex.com/supplier/price/catalogue}currency"/>
 *       &lt;/sequence>
 *     &lt;/extension>
 *   &lt;/complexContent>
 * &lt;/complexType>
 * </pre>
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "PriceByTime", propOrder = {"rest"})
public class PriceByTime extends CataloguePrice {

    // amount, unit and currency are held as JAXBElements in one list, in document order; the
    // schema order is amount, unit, currency, and adding them in any other order produces invalid
    // XML.
    @XmlElementRefs({@XmlElementRef(name = "amount", namespace = "http://dortanex.com/supplier/price/catalogue", type = JAXBElement.class),
            @XmlElementRef(name = "unit", namespace = "http://dortanex.com/supplier/price/catalogue", type = JAXBElement.class),
            @XmlElementRef(name = "currency", namespace = "http://dortanex.com/supplier/price/catalogue", type = JAXBElement.class)})
    protected List<JAXBElement<?>> rest;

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
     * {@link JAXBElement }{@code <}{@link BigDecimal }{@code >}
     * {@link JAXBElement }{@code <}{@link TimeUnit }{@code >}
     * {@link JAXBElement }{@code <}{@link String }{@code >}
     */
    public List<JAXBElement<?>> getRest() {
        // Created lazily so getRest never returns null; with no setter, entries are added through
        // this live list.
        if (rest == null) {
            rest = new ArrayList<JAXBElement<?>>();
        }
        return this.rest;
    }

}
