package za.co.nordalix.jaxb;

import javax.xml.bind.JAXBContext;
import javax.xml.bind.JAXBException;

/**
 * One JAXBContext per FirstCar message package, each created on first use and then shared (a
 * JAXBContext is thread-safe; marshallers and unmarshallers made from it are not).
 */
public final class FirstCarJAXBContext {

    /**
     * These fields are touched only inside the synchronized getters, which all lock the class, so
     * no further guard is needed.
     */
    private static JAXBContext availability;
    private static JAXBContext booking;
    private static JAXBContext cancel;

    /**
     * The class has no instances; only the static getters are used.
     */
    private FirstCarJAXBContext() {
    }

    /**
     * @throws JAXBException when the availability classes cannot be bound
     */
    public static synchronized JAXBContext getContextAvailability() throws JAXBException {
        if (availability == null) {
            // Building a context is costly, so it is done once. If newInstance throws, the field
            // stays null and the next call tries again.
            availability = JAXBContext.newInstance(za.co.nordalix.availability.ObjectFactory.class);
        }
        return availability;
    }

    /**
     * @throws JAXBException when the booking classes cannot be bound
     */
    public static synchronized JAXBContext getContextBooking() throws JAXBException {
        if (booking == null) {
            booking = JAXBContext.newInstance(za.co.nordalix.booking.ObjectFactory.class);
        }
        return booking;
    }

    /**
     * @throws JAXBException when the cancellation classes cannot be bound
     */
    public static synchronized JAXBContext getContextCancel() throws JAXBException {
        if (cancel == null) {
            cancel = JAXBContext.newInstance(za.co.nordalix.cancellation.ObjectFactory.class);
        }
        return cancel;
    }
}
