/*
 * Binds RateType as a list of Rate entries. Each Rate holds Base and Total amounts, both of type
 * TotalType, plus a RateDescription paragraph and TPA_Extensions, marshalled in that order.
 * Nothing in the bean computes or checks Total from Base; both are stored as given.
 */
package org.opentravel.ota._2003._05;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "RateType", propOrder = {
    "rate"
})
public class RateType {

    @XmlElement(name = "Rate")
    protected List<RateType.Rate> rate;

    /**
     * The live list of rate: changes to it are changes to this object. Created on first use, never null.
     */
    public List<RateType.Rate> getRate() {
        if (rate == null) {
            rate = new ArrayList<RateType.Rate>();
        }
        return this.rate;
    }

    @XmlAccessorType(XmlAccessType.FIELD)
    @XmlType(name = "", propOrder = {
        "base",
        "total",
        "rateDescription",
        "tpaExtensions"
    })
    public static class Rate {

        // Base and Total share TotalType, so swapping the two setters still compiles; only the
        // element name written tells the two amounts apart.
        @XmlElement(name = "Base")
        protected TotalType base;
        @XmlElement(name = "Total")
        protected TotalType total;
        // A ParagraphType, so the description text sits in the JAXBElement entries of
        // getTextOrImageOrURL() rather than in a plain string.
        @XmlElement(name = "RateDescription")
        protected ParagraphType rateDescription;
        @XmlElement(name = "TPA_Extensions")
        protected TPAExtensionsType tpaExtensions;

        public TotalType getBase() {
            return base;
        }

        public void setBase(TotalType value) {
            this.base = value;
        }

        public TotalType getTotal() {
            return total;
        }

        public void setTotal(TotalType value) {
            this.total = value;
        }

        public ParagraphType getRateDescription() {
            return rateDescription;
        }

        public void setRateDescription(ParagraphType value) {
            this.rateDescription = value;
        }

        public TPAExtensionsType getTPAExtensions() {
            return tpaExtensions;
        }

        public void setTPAExtensions(TPAExtensionsType value) {
            this.tpaExtensions = value;
        }
    }
}
