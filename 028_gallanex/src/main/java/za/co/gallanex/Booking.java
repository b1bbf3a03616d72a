/*
 * Holds one booking as a set of nullable fields with plain getters and setters, plus an open map
 * of extra named values. QuickBookingRequest carries a Booking together with AuthInfo into the
 * quickBooking call. No setter checks or converts its input, so dates stay text and codes stay
 * bare integers. toString, hashCode and equals are all built by Commons Lang reflection over every
 * instance field, the extra map included, so adding or renaming a field changes all three at once.
 */
package za.co.gallanex;

import java.util.HashMap;
import java.util.Map;

import org.apache.commons.lang.builder.EqualsBuilder;
import org.apache.commons.lang.builder.HashCodeBuilder;
import org.apache.commons.lang.builder.ToStringBuilder;

public class Booking {
    private String PickupPlaceId;
    private String DestinationPlaceId;
    private String PickupDisplayAddress;
    private String DestinationDisplayAddress;
    private String PickupFlightNumber;
    private String ReturnPickupFlightNumber;
    /**
     * Pickup time is kept as a String, whereas QuickQuoteRequest carries an XMLGregorianCalendar;
     * nothing in this class parses or checks it.
     */
    private String PickupDateTime;
    /**
     * Same text form as PickupDateTime, with no check here that it is set or that it falls after
     * the pickup time.
     */
    private String ReturnPickupDateTime;
    /**
     * All numeric fields are boxed, so null means unset; unboxing an unset one into an int, as
     * QuickQuoteRequest's int parameters would need, throws NullPointerException.
     */
    private Integer NumberOfPassengers;
    /**
     * Bare integer code, stored as given with no check against any set of allowed values.
     */
    private Integer VehicleType;
    /**
     * Boolean rather than boolean: a booking that never set it holds null, and a test such as if
     * (getIncludeBabySeat()) would then throw NullPointerException.
     */
    private Boolean IncludeBabySeat;
    private Boolean IncludeTrailer;
    /**
     * Free text kept as given, with no length limit or trimming in this class.
     */
    private String SpecialInstructions;
    /**
     * Integer code, stored as given with no range check.
     */
    private Integer PaymentMethod;
    private String Name;
    private String Surname;
    /**
     * Cell and Email are plain text with no format validation here.
     */
    private String Cell;
    private String Email;
    private String PurchaseOrder;
    private Integer Offset;
    /**
     * RequestedClientId and RequestedPricePlanId are stored as given; null leaves them unset.
     */
    private Integer RequestedClientId;
    private Integer RequestedPricePlanId;
    /**
     * Whole Integer amount with no conversion or rounding in this class; null means none was
     * supplied.
     */
    private Integer OverRideAmountInCents;
    private Integer ReferenceId;
    /**
     * IsPaid and IsCancelled can each be true, false or null, and no code here ties one to the
     * other.
     */
    private Boolean IsPaid;
    /**
     * Stored independently of OverRideAmountInCents; nothing here derives one from the other.
     */
    private Integer CostInCents;
    private Boolean IsCancelled;
    /**
     * Created empty with each instance and never reassigned, so it is never null; it takes part in
     * the reflective equals and hashCode, so two bookings with identical named fields but
     * different extra entries are unequal.
     */
    private Map<String, Object> additionalProperties = new HashMap<String, Object>();

    /**
     * 
     * @return
     *     The PickupPlaceId
     */
    public String getPickupPlaceId() {
        return PickupPlaceId;
    }

    /**
     * 
     * @param PickupPlaceId
     *     The PickupPlaceId
     */
    public void setPickupPlaceId(String PickupPlaceId) {
        this.PickupPlaceId = PickupPlaceId;
    }

    /**
     * 
     * @return
     *     The DestinationPlaceId
     */
    public String getDestinationPlaceId() {
        return DestinationPlaceId;
    }

    /**
     * 
     * @param DestinationPlaceId
     *     The DestinationPlaceId
     */
    public void setDestinationPlaceId(String DestinationPlaceId) {
        this.DestinationPlaceId = DestinationPlaceId;
    }

    /**
     * 
     * @return
     *     The PickupDisplayAddress
     */
    public String getPickupDisplayAddress() {
        return PickupDisplayAddress;
    }

    /**
     * 
     * @param PickupDisplayAddress
     *     The PickupDisplayAddress
     */
    public void setPickupDisplayAddress(String PickupDisplayAddress) {
        this.PickupDisplayAddress = PickupDisplayAddress;
    }

    /**
     * 
     * @return
     *     The DestinationDisplayAddress
     */
    public String getDestinationDisplayAddress() {
        return DestinationDisplayAddress;
    }

    /**
     * 
     * @param DestinationDisplayAddress
     *     The DestinationDisplayAddress
     */
    public void setDestinationDisplayAddress(String DestinationDisplayAddress) {
        this.DestinationDisplayAddress = DestinationDisplayAddress;
    }

    /**
     * 
     * @return
     *     The PickupFlightNumber
     */
    public String getPickupFlightNumber() {
        return PickupFlightNumber;
    }

    /**
     * 
     * @param PickupFlightNumber
     *     The PickupFlightNumber
     */
    public void setPickupFlightNumber(String PickupFlightNumber) {
        this.PickupFlightNumber = PickupFlightNumber;
    }

    /**
     * 
     * @return
     *     The ReturnPickupFlightNumber
     */
    public String getReturnPickupFlightNumber() {
        return ReturnPickupFlightNumber;
    }

    /**
     * 
     * @param ReturnPickupFlightNumber
     *     The ReturnPickupFlightNumber
     */
    public void setReturnPickupFlightNumber(String ReturnPickupFlightNumber) {
        this.ReturnPickupFlightNumber = ReturnPickupFlightNumber;
    }

    /**
     * 
     * @return
     *     The PickupDateTime
     */
    public String getPickupDateTime() {
        return PickupDateTime;
    }

    /**
     * 
     * @param PickupDateTime
     *     The PickupDateTime
     */
    public void setPickupDateTime(String PickupDateTime) {
        this.PickupDateTime = PickupDateTime;
    }

    /**
     * 
     * @return
     *     The ReturnPickupDateTime
     */
    public String getReturnPickupDateTime() {
        return ReturnPickupDateTime;
    }

    /**
     * 
     * @param ReturnPickupDateTime
     *     The ReturnPickupDateTime
     */
    public void setReturnPickupDateTime(String ReturnPickupDateTime) {
        this.ReturnPickupDateTime = ReturnPickupDateTime;
    }

    /**
     * 
     * @return
     *     The NumberOfPassengers
     */
    public Integer getNumberOfPassengers() {
        return NumberOfPassengers;
    }

    /**
     * 
     * @param NumberOfPassengers
     *     The NumberOfPassengers
     */
    public void setNumberOfPassengers(Integer NumberOfPassengers) {
        this.NumberOfPassengers = NumberOfPassengers;
    }

    /**
     * 
     * @return
     *     The VehicleType
     */
    public Integer getVehicleType() {
        return VehicleType;
    }

    /**
     * 
     * @param VehicleType
     *     The VehicleType
     */
    public void setVehicleType(Integer VehicleType) {
        this.VehicleType = VehicleType;
    }

    /**
     * 
     * @return
     *     The IncludeBabySeat
     */
    public Boolean getIncludeBabySeat() {
        return IncludeBabySeat;
    }

    /**
     * 
     * @param IncludeBabySeat
     *     The IncludeBabySeat
     */
    public void setIncludeBabySeat(Boolean IncludeBabySeat) {
        this.IncludeBabySeat = IncludeBabySeat;
    }

    /**
     * 
     * @return
     *     The IncludeTrailer
     */
    public Boolean getIncludeTrailer() {
        return IncludeTrailer;
    }

    /**
     * 
     * @param IncludeTrailer
     *     The IncludeTrailer
     */
    public void setIncludeTrailer(Boolean IncludeTrailer) {
        this.IncludeTrailer = IncludeTrailer;
    }

    /**
     * 
     * @return
     *     The SpecialInstructions
     */
    public String getSpecialInstructions() {
        return SpecialInstructions;
    }

    /**
     * 
     * @param SpecialInstructions
     *     The SpecialInstructions
     */
    public void setSpecialInstructions(String SpecialInstructions) {
        this.SpecialInstructions = SpecialInstructions;
    }

    /**
     * 
     * @return
     *     The PaymentMethod
     */
    public Integer getPaymentMethod() {
        return PaymentMethod;
    }

    /**
     * 
     * @param PaymentMethod
     *     The PaymentMethod
     */
    public void setPaymentMethod(Integer PaymentMethod) {
        this.PaymentMethod = PaymentMethod;
    }

    /**
     * 
     * @return
     *     The Name
     */
    public String getName() {
        return Name;
    }

    /**
     * 
     * @param Name
     *     The Name
     */
    public void setName(String Name) {
        this.Name = Name;
    }

    /**
     * 
     * @return
     *     The Surname
     */
    public String getSurname() {
        return Surname;
    }

    /**
     * 
     * @param Surname
     *     The Surname
     */
    public void setSurname(String Surname) {
        this.Surname = Surname;
    }

    /**
     * 
     * @return
     *     The Cell
     */
    public String getCell() {
        return Cell;
    }

    /**
     * 
     * @param Cell
     *     The Cell
     */
    public void setCell(String Cell) {
        this.Cell = Cell;
    }

    /**
     * 
     * @return
     *     The Email
     */
    public String getEmail() {
        return Email;
    }

    /**
     * 
     * @param Email
     *     The Email
     */
    public void setEmail(String Email) {
        this.Email = Email;
    }

    /**
     * 
     * @return
     *     The PurchaseOrder
     */
    public String getPurchaseOrder() {
        return PurchaseOrder;
    }

    /**
     * 
     * @param PurchaseOrder
     *     The PurchaseOrder
     */
    public void setPurchaseOrder(String PurchaseOrder) {
        this.PurchaseOrder = PurchaseOrder;
    }

    /**
     * 
     * @return
     *     The Offset
     */
    public Integer getOffset() {
        return Offset;
    }

    /**
     * 
     * @param Offset
     *     The Offset
     */
    public void setOffset(Integer Offset) {
        this.Offset = Offset;
    }

    /**
     * 
     * @return
     *     The RequestedClientId
     */
    public Integer getRequestedClientId() {
        return RequestedClientId;
    }

    /**
     * 
     * @param RequestedClientId
     *     The RequestedClientId
     */
    public void setRequestedClientId(Integer RequestedClientId) {
        this.RequestedClientId = RequestedClientId;
    }

    /**
     * 
     * @return
     *     The RequestedPricePlanId
     */
    public Integer getRequestedPricePlanId() {
        return RequestedPricePlanId;
    }

    /**
     * 
     * @param RequestedPricePlanId
     *     The RequestedPricePlanId
     */
    public void setRequestedPricePlanId(Integer RequestedPricePlanId) {
        this.RequestedPricePlanId = RequestedPricePlanId;
    }

    /**
     * 
     * @return
     *     The OverRideAmountInCents
     */
    public Integer getOverRideAmountInCents() {
        return OverRideAmountInCents;
    }

    /**
     * 
     * @param OverRideAmountInCents
     *     The OverRideAmountInCents
     */
    public void setOverRideAmountInCents(Integer OverRideAmountInCents) {
        this.OverRideAmountInCents = OverRideAmountInCents;
    }

    /**
     * 
     * @return
     *     The ReferenceId
     */
    public Integer getReferenceId() {
        return ReferenceId;
    }

    /**
     * 
     * @param ReferenceId
     *     The ReferenceId
     */
    public void setReferenceId(Integer ReferenceId) {
        this.ReferenceId = ReferenceId;
    }

    /**
     * 
     * @return
     *     The IsPaid
     */
    public Boolean getIsPaid() {
        return IsPaid;
    }

    /**
     * 
     * @param IsPaid
     *     The IsPaid
     */
    public void setIsPaid(Boolean IsPaid) {
        this.IsPaid = IsPaid;
    }

    /**
     * 
     * @return
     *     The CostInCents
     */
    public Integer getCostInCents() {
        return CostInCents;
    }

    /**
     * 
     * @param CostInCents
     *     The CostInCents
     */
    public void setCostInCents(Integer CostInCents) {
        this.CostInCents = CostInCents;
    }

    /**
     * 
     * @return
     *     The IsCancelled
     */
    public Boolean getIsCancelled() {
        return IsCancelled;
    }

    /**
     * 
     * @param IsCancelled
     *     The IsCancelled
     */
    public void setIsCancelled(Boolean IsCancelled) {
        this.IsCancelled = IsCancelled;
    }

    @Override
    public String toString() {
        // Output is built from every field under its declared name, so it contains Name, Surname,
        // Cell, Email and the extra map along with the trip details.
        return ToStringBuilder.reflectionToString(this);
    }

    @Override
    public int hashCode() {
        // Mixes every field, the extra map included, so changing any field after the booking is
        // used as a HashMap key or HashSet element moves its hash and the entry can no longer be
        // found.
        return HashCodeBuilder.reflectionHashCode(this);
    }

    @Override
    public boolean equals(Object other) {
        // Compares field by field with each value's own equals, so two unset (null) fields count
        // as equal, and a null other gives false; it uses the same field set as hashCode, which
        // keeps equal bookings hashing alike.
        return EqualsBuilder.reflectionEquals(this, other);
    }

    public Map<String, Object> getAdditionalProperties() {
        // Returns the live map, not a copy: entries a caller adds or removes change this booking's
        // equals, hashCode and toString.
        return this.additionalProperties;
    }

    public void setAdditionalProperties(String name, Object value) {
        // Adds one entry; a second call with the same name replaces the earlier value, and HashMap
        // accepts null for both name and value.
        this.additionalProperties.put(name, value);
    }

}
