package com.dortanex.transit._2008a.suppliers.accommodation.manager.servicesoap;

import javax.xml.ws.WebFault;

/**
 * Fault of the AccommodationManager service: the region is not known.
 * The detail element is regionDoesNotExist in http://dortanex.com/transIT/2008A/suppliers/accommodation/manager/service; its bean is {@link com.dortanex.transit._2008a.suppliers.accommodation.manager.service.RegionDoesNotExist}.
 */
@WebFault(name = "regionDoesNotExist", targetNamespace = "http://dortanex.com/transIT/2008A/suppliers/accommodation/manager/service")
public class RegionDoesNotExist
    extends Exception
{

    /**
     * Java type that goes as soapenv:Fault detail element.
     */
    private com.dortanex.transit._2008a.suppliers.accommodation.manager.service.RegionDoesNotExist faultInfo;

    /**
     * JAX-WS rebuilds this exception from a received fault through this (message, bean)
     * constructor. The message becomes the fault string and faultInfo the regionDoesNotExist
     * detail. No cause variant exists here.
     */
    public RegionDoesNotExist(String message, com.dortanex.transit._2008a.suppliers.accommodation.manager.service.RegionDoesNotExist faultInfo) {
        super(message);
        this.faultInfo = faultInfo;
    }

    /**
     * @return the fault bean, which may be null
     */
    public com.dortanex.transit._2008a.suppliers.accommodation.manager.service.RegionDoesNotExist getFaultInfo() {
        return faultInfo;
    }

}
