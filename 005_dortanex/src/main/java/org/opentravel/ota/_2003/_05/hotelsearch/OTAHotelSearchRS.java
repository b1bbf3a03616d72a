/*
 * Gives JAXB a field-mapped object model for an OTA_HotelSearchRS document that keeps only its
 * error text, nested as Parameters, then Errors, then Error with a ShortText attribute. Each level
 * holds one child object and not a list, so at most one Error is modelled per document. Readers
 * walk getParameters().getErrors().getError().getShortText(), and any step can return null when
 * that element is absent. The element names resolve in the hotelsearch namespace set by this
 * package's package-info.
 */
package org.opentravel.ota._2003._05.hotelsearch;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

/**
 * An OTA hotel search answer (its errors).
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = {"parameters"})
@XmlRootElement(name = "OTA_HotelSearchRS")
public class OTAHotelSearchRS {

    // Null when the document has no Parameters element.
    @XmlElement(name = "Parameters")
    protected Parameters parameters;

    public Parameters getParameters() {
        return parameters;
    }

    public void setParameters(Parameters value) {
        this.parameters = value;
    }

    @XmlAccessorType(XmlAccessType.FIELD)
    @XmlType(name = "", propOrder = {"errors"})
    public static class Parameters {

        @XmlElement(name = "Errors")
        protected Errors errors;

        public Errors getErrors() {
            return errors;
        }

        public void setErrors(Errors value) {
            this.errors = value;
        }

        @XmlAccessorType(XmlAccessType.FIELD)
        @XmlType(name = "", propOrder = {"error"})
        public static class Errors {

            // A single field rather than a list, so a reply listing several Error elements is not
            // fully modelled.
            @XmlElement(name = "Error")
            protected Error error;

            public Error getError() {
                return error;
            }

            public void setError(Error value) {
                this.error = value;
            }

            @XmlAccessorType(XmlAccessType.FIELD)
            @XmlType(name = "", propOrder = {})
            public static class Error {

                // Read from an attribute on the Error element, not from a child element; null when
                // the attribute is missing.
                @XmlAttribute(name = "ShortText")
                protected String shortText;

                public String getShortText() {
                    return shortText;
                }

                public void setShortText(String value) {
                    this.shortText = value;
                }
            }
        }
    }
}
