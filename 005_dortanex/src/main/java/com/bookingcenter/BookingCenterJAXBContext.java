/*
 * Lazily builds one JAXBContext that covers the five request and response root classes and hands
 * that same instance to every caller.
 */
package com.bookingcenter;

import javax.xml.bind.JAXBContext;
import javax.xml.bind.JAXBException;

import org.opentravel.ota._2003._05.hotelavail.OTAHotelAvailRQ;
import org.opentravel.ota._2003._05.hotelavail.OTAHotelAvailRS;
import org.opentravel.ota._2003._05.hoteldescriptivecontentinfo.OTAHotelDescriptiveContentInfoRS;
import org.opentravel.ota._2003._05.hotelres.OTAHotelResRQ;
import org.opentravel.ota._2003._05.hotelres.OTAHotelResRS;

/**
 * One JAXB context for BookingCenter's OTA documents, created on first use.
 */
public class BookingCenterJAXBContext {

    private static JAXBContext context;

    /**
     * synchronized makes the null check and the creation one step, so two first calls cannot build
     * two contexts; if newInstance throws, context stays null and the next call tries again.
     */
    public static synchronized JAXBContext getContext() throws JAXBException {
        if (context == null) {
            context = JAXBContext.newInstance(OTAHotelAvailRQ.class, OTAHotelAvailRS.class, OTAHotelResRQ.class,
                    OTAHotelResRS.class, OTAHotelDescriptiveContentInfoRS.class);
        }
        return context;
    }
}
