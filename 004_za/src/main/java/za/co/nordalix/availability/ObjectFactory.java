package za.co.nordalix.availability;

import javax.xml.bind.annotation.XmlRegistry;

/**
 * JAXB finds the schema types of this package through this registry; each create method returns a
 * new empty instance.
 */
@XmlRegistry
public class ObjectFactory {


    /**
     * Create a new ObjectFactory that can be used to create new instances of schema derived classes for package: za.co.nordalix.availability
     * 
     */
    public ObjectFactory() {
    }

    /**
     * Create an instance of {@link Cars }
     * 
     */
    public Cars createCars() {
        // A new, empty Cars object, with every field left at its default.
        return new Cars();
    }

    /**
     * Create an instance of {@link Package }
     * 
     */
    public Package createPackage() {
        // This is the package's own Package class, not java.lang.Package.
        return new Package();
    }

    /**
     * Create an instance of {@link Events }
     * 
     */
    public Events createEvents() {
        return new Events();
    }

    /**
     * Create an instance of {@link ShowQuote }
     * 
     */
    public ShowQuote createShowQuote() {
        return new ShowQuote();
    }

    /**
     * Create an instance of {@link Car }
     * 
     */
    public Car createCar() {
        return new Car();
    }

    /**
     * Create an instance of {@link CostComponent }
     * 
     */
    public CostComponent createCostComponent() {
        return new CostComponent();
    }

    /**
     * Create an instance of {@link OptionalExtra }
     * 
     */
    public OptionalExtra createOptionalExtra() {
        return new OptionalExtra();
    }

    /**
     * Create an instance of {@link OptionalExtras }
     * 
     */
    public OptionalExtras createOptionalExtras() {
        return new OptionalExtras();
    }

    /**
     * Create an instance of {@link CostBreakdown }
     * 
     */
    public CostBreakdown createCostBreakdown() {
        return new CostBreakdown();
    }

    /**
     * Create an instance of {@link GetQuoteInfo }
     * 
     */
    public GetQuoteInfo createGetQuoteInfo() {
        return new GetQuoteInfo();
    }

    /**
     * Create an instance of {@link CarRate }
     * 
     */
    public CarRate createCarRate() {
        // A new, empty CarRate object for the availability schema.
        return new CarRate();
    }

    /**
     * Create an instance of {@link LoginInfo }
     * 
     */
    public LoginInfo createLoginInfo() {
        // Separate from the LoginInfo classes in the booking and cancellation packages.
        return new LoginInfo();
    }

    /**
     * Create an instance of {@link Amenities }
     * 
     */
    public Amenities createAmenities() {
        return new Amenities();
    }

}
