package za.co.nordalix.booking;

import javax.xml.bind.annotation.XmlRegistry;

/**
 * JAXB registry for the booking schema types; each method returns a new instance.
 */
@XmlRegistry
public class ObjectFactory {


    /**
     * Create a new ObjectFactory that can be used to create new instances of schema derived classes for package: za.co.nordalix.booking
     * 
     */
    public ObjectFactory() {
    }

    /**
     * Create an instance of {@link Response }
     * 
     */
    public Response createResponse() {
        return new Response();
    }

    /**
     * Create an instance of {@link Renter }
     * 
     */
    public Renter createRenter() {
        return new Renter();
    }

    /**
     * Create an instance of {@link Contact }
     * 
     */
    public Contact createContact() {
        return new Contact();
    }

    /**
     * Create an instance of {@link NewQuoteBooking }
     * 
     */
    public NewQuoteBooking createNewQuoteBooking() {
        // Request element for creating a booking.
        return new NewQuoteBooking();
    }

    /**
     * Create an instance of {@link LoginInfo }
     * 
     */
    public LoginInfo createLoginInfo() {
        // Distinct type from the availability and cancellation LoginInfo.
        return new LoginInfo();
    }

}
