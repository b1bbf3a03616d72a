/*
 * Loads a Car for a car group by unmarshalling an XML file from the classpath through the shared
 * JAXB context. Any exception along the way becomes NoSuchFleetDetail.
 */
package com.dortanex.supplier.adapter.zalvedor.fleet.impl;

import com.dortanex.supplier.adapter.zalvedor.fleet.FleetDetailsProvider;
import com.dortanex.supplier.adapter.zalvedor.fleet.NoSuchFleetDetail;
import com.dortanex.transit._2008a.jaxb.TransITJAXBContext;
import com.dortanex.transit._2008a.rental.Car;

import java.util.logging.Level;
import java.util.logging.Logger;

import javax.xml.transform.stream.StreamSource;

public class FleetDetailsProviderImpl implements FleetDetailsProvider{
    private static final Logger logger = Logger.getLogger(FleetDetailsProviderImpl.class.getName());

    @Override
    public Car getRentalFleetDetail(String carGroup) throws NoSuchFleetDetail {
        try {
            // The resource name is built from the group, so group B reads
            // mappings/fleet/carGroup_B.xml; any exception from reading or unmarshalling is caught
            // below.
            return TransITJAXBContext.getContext().createUnmarshaller()
                    .unmarshal(new StreamSource(getClass().getClassLoader().getResourceAsStream("mappings/fleet/carGroup_" + carGroup + ".xml")),
                                                Car.class)
                    .getValue();
        }catch (Exception e){
            logger.log(Level.SEVERE, "Failed to get fleet details for car group " + carGroup + ": " + e);
            // The cause is only logged, not chained, so callers get just the group name.
            throw new NoSuchFleetDetail(carGroup);
        }
    }
}
