/*
 * JAXB binding for a list of services, each a nested Service with an optional Price amount and
 * optional ServiceDetails. The outer list has no setter; it is created on first call to
 * getService, and callers add services to that returned list.
 */
package org.opentravel.ota._2003._05;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "ServicesType", propOrder = {
    "service"
})
public class ServicesType {

    // Null until getService is first called, so an object that never had services marshals with no
    // Service elements.
    @XmlElement(name = "Service")
    protected List<ServicesType.Service> service;

    /**
     * The live list of service: changes to it are changes to this object. Created on first use, never null.
     */
    public List<ServicesType.Service> getService() {
        if (service == null) {
            service = new ArrayList<ServicesType.Service>();
        }
        return this.service;
    }

    // Each Service marshals as one Service element, writing Price before ServiceDetails; either
    // may be null and is then left out.
    @XmlAccessorType(XmlAccessType.FIELD)
    @XmlType(name = "", propOrder = {
        "price",
        "serviceDetails"
    })
    public static class Service {

        @XmlElement(name = "Price")
        protected AmountType price;
        @XmlElement(name = "ServiceDetails")
        protected ResCommonDetailType serviceDetails;

        public AmountType getPrice() {
            return price;
        }

        public void setPrice(AmountType value) {
            this.price = value;
        }

        public ResCommonDetailType getServiceDetails() {
            return serviceDetails;
        }

        public void setServiceDetails(ResCommonDetailType value) {
            this.serviceDetails = value;
        }
    }
}
