package za.co.nordalix.cancellation;

import javax.xml.bind.annotation.XmlRegistry;

/**
 * JAXB registry for the cancellation schema types.
 */
@XmlRegistry
public class ObjectFactory {


    /**
     * Create a new ObjectFactory that can be used to create new instances of schema derived classes for package: za.co.nordalix.cancellation
     * 
     */
    public ObjectFactory() {
    }

    /**
     * Create an instance of {@link CancelBooking }
     * 
     */
    public CancelBooking createCancelBooking() {
        return new CancelBooking();
    }

    /**
     * Create an instance of {@link Response }
     * 
     */
    public Response createResponse() {
        // Not the same class as booking's Response, since they are in different packages.
        return new Response();
    }

    /**
     * Create an instance of {@link LoginInfo }
     * 
     */
    public LoginInfo createLoginInfo() {
        // Credentials type for the cancellation package only.
        return new LoginInfo();
    }

}
