/*
 * Registers the bound classes of this package with JAXB. A JAXBContext built for the package
 * creates this class and learns, from the return types of its creators, which classes it may map
 * to and from XML. Every method works the same way: it returns a fresh, empty instance, with no
 * shared state, caching or required call order. Unlike the vouchers registry, it has no QName
 * constants or JAXBElement wrappers. The returned types fall into families that share a stem, for
 * example a call, its Response, and Input, InputData, Output and OutputData holders.
 */
package org.tempuri;

import javax.xml.bind.annotation.XmlRegistry;

@XmlRegistry
public class ObjectFactory {


    
    /**
     * JAXB creates this registry by reflection through this public no-argument constructor. If
     * another constructor is ever added, this one must stay, or the registry can no longer be
     * created that way.
     */
    public ObjectFactory() {
    }

    
    /**
     * As with every creator below, the new object starts with all fields at their defaults and is
     * filled by the caller before marshalling.
     */
    public PreBillBankCardInput createPreBillBankCardInput() {
        return new PreBillBankCardInput();
    }

    
    public SearchUsersResponse createSearchUsersResponse() {
        return new SearchUsersResponse();
    }

    
    public ChangePasswordInput createChangePasswordInput() {
        return new ChangePasswordInput();
    }

    
    /**
     * The 2009-suffixed types are classes separate from the unsuffixed renter types such as
     * UpdateRenterInput. Each needs its own creator to be reachable from this registry.
     */
    public UpdateRenter2009 createUpdateRenter2009() {
        return new UpdateRenter2009();
    }

    
    public GetRenterOutput createGetRenterOutput() {
        return new GetRenterOutput();
    }

    
    public AvailInputData createAvailInputData() {
        return new AvailInputData();
    }

    
    public QueryResWithEstInputData createQueryResWithEstInputData() {
        return new QueryResWithEstInputData();
    }

    
    public CancelResOutput createCancelResOutput() {
        return new CancelResOutput();
    }

    
    public Availability createAvailability() {
        return new Availability();
    }

    
    public CancelReservationResponse createCancelReservationResponse() {
        return new CancelReservationResponse();
    }

    
    public GetClientInfo createGetClientInfo() {
        return new GetClientInfo();
    }

    
    /**
     * OutputArrayData classes have creators of their own alongside the OutputData ones. Adding a
     * new bound class to the package means adding a creator of the same shape here.
     */
    public AvailWithQuoteOutputArrayData createAvailWithQuoteOutputArrayData() {
        return new AvailWithQuoteOutputArrayData();
    }

    
    /**
     * CrossBorderTrip1 through CrossBorderTrip5 are five distinct classes, each with a separate
     * creator spread through the file. The order of methods here has no effect on JAXB.
     */
    public CrossBorderTrip2 createCrossBorderTrip2() {
        return new CrossBorderTrip2();
    }

    
    public ViewResOutputData createViewResOutputData() {
        return new ViewResOutputData();
    }

    
    public ChangeReservationResponse createChangeReservationResponse() {
        return new ChangeReservationResponse();
    }

    
    public SearchUsersOutput createSearchUsersOutput() {
        return new SearchUsersOutput();
    }

    
    public AvailWithQuoteInput createAvailWithQuoteInput() {
        return new AvailWithQuoteInput();
    }

    
    public MakeReservation createMakeReservation() {
        return new MakeReservation();
    }

    
    public UpdateRenterOutput2009 createUpdateRenterOutput2009() {
        return new UpdateRenterOutput2009();
    }

    
    public ChangePasswordInputData createChangePasswordInputData() {
        return new ChangePasswordInputData();
    }

    
    public AvailWithQuoteOutputData createAvailWithQuoteOutputData() {
        return new AvailWithQuoteOutputData();
    }

    
    public UpdateRenterInput createUpdateRenterInput() {
        return new UpdateRenterInput();
    }

    
    public QueryResWithEstInput createQueryResWithEstInput() {
        return new QueryResWithEstInput();
    }

    
    public AvailabilityResponse createAvailabilityResponse() {
        return new AvailabilityResponse();
    }

    
    public GetClientInputData createGetClientInputData() {
        return new GetClientInputData();
    }

    
    public CancelResInputData createCancelResInputData() {
        return new CancelResInputData();
    }

    
    public SearchUsersOutputArrayData createSearchUsersOutputArrayData() {
        return new SearchUsersOutputArrayData();
    }

    
    public ChangeResOutput createChangeResOutput() {
        return new ChangeResOutput();
    }

    
    public ViewResInput createViewResInput() {
        return new ViewResInput();
    }

    
    public AvailWithQuoteOutput createAvailWithQuoteOutput() {
        return new AvailWithQuoteOutput();
    }

    
    public PreBillBankCardOutputData createPreBillBankCardOutputData() {
        return new PreBillBankCardOutputData();
    }

    
    public GetEstimateResponse createGetEstimateResponse() {
        return new GetEstimateResponse();
    }

    
    public SearchUsersOutputData createSearchUsersOutputData() {
        return new SearchUsersOutputData();
    }

    
    /**
     * MarReservation is a different class from MakeReservation and has its own Response creator
     * further down. The two must not be swapped when building a request.
     */
    public MarReservation createMarReservation() {
        return new MarReservation();
    }

    
    public SearchUsersInput createSearchUsersInput() {
        return new SearchUsersInput();
    }

    
    public GetEstimateOutput createGetEstimateOutput() {
        return new GetEstimateOutput();
    }

    
    public ChangeResOutputData createChangeResOutputData() {
        return new ChangeResOutputData();
    }

    
    public AvailInput createAvailInput() {
        return new AvailInput();
    }

    
    public ChangePasswordOutputData createChangePasswordOutputData() {
        return new ChangePasswordOutputData();
    }

    
    public GetRenterInputData createGetRenterInputData() {
        return new GetRenterInputData();
    }

    
    public ViewReservationResponse createViewReservationResponse() {
        return new ViewReservationResponse();
    }

    
    public GetEstimateInputData createGetEstimateInputData() {
        return new GetEstimateInputData();
    }

    
    public MakeResOutput createMakeResOutput() {
        return new MakeResOutput();
    }

    
    public UpdateRenterOutputData2009 createUpdateRenterOutputData2009() {
        return new UpdateRenterOutputData2009();
    }

    
    public PreBillBankCardResponse createPreBillBankCardResponse() {
        return new PreBillBankCardResponse();
    }

    
    public AvailOutput createAvailOutput() {
        return new AvailOutput();
    }

    
    public GetEstimateOutputData createGetEstimateOutputData() {
        return new GetEstimateOutputData();
    }

    
    public PreBillBankCardOutput createPreBillBankCardOutput() {
        return new PreBillBankCardOutput();
    }

    
    public QueryResWithEstOutput createQueryResWithEstOutput() {
        return new QueryResWithEstOutput();
    }

    
    /**
     * Header and Action do not follow the Input/Output naming pattern, but they are registered and
     * created the same way as the rest.
     */
    public Header createHeader() {
        return new Header();
    }

    
    /**
     * The PreBillBankCard call type is created here, while its Input, InputData, Output,
     * OutputData and Response holders each come from their own creators elsewhere in the class.
     */
    public PreBillBankCard createPreBillBankCard() {
        return new PreBillBankCard();
    }

    
    public CrossBorderTrip1 createCrossBorderTrip1() {
        return new CrossBorderTrip1();
    }

    
    public QueryResWithEst createQueryResWithEst() {
        return new QueryResWithEst();
    }

    
    public UpdateRenter2009Response createUpdateRenter2009Response() {
        return new UpdateRenter2009Response();
    }

    
    public CancelReservation createCancelReservation() {
        return new CancelReservation();
    }

    
    public ChangeResInputData createChangeResInputData() {
        return new ChangeResInputData();
    }

    
    public ViewResOutput createViewResOutput() {
        return new ViewResOutput();
    }

    
    public GetRenterInfo2009 createGetRenterInfo2009() {
        return new GetRenterInfo2009();
    }

    
    public MakeResOutputData createMakeResOutputData() {
        return new MakeResOutputData();
    }

    
    public AvailabilityWithQuoteResponse createAvailabilityWithQuoteResponse() {
        return new AvailabilityWithQuoteResponse();
    }

    
    public AvailOutputData createAvailOutputData() {
        return new AvailOutputData();
    }

    
    /**
     * A SearchUsers call pairs with SearchUsersInput for its arguments. Its reply holders include
     * SearchUsersOutputArrayData as well as SearchUsersOutputData, each created on its own.
     */
    public SearchUsers createSearchUsers() {
        return new SearchUsers();
    }

    
    public ViewResInputData createViewResInputData() {
        return new ViewResInputData();
    }

    
    public UpdateRenterInputData createUpdateRenterInputData() {
        return new UpdateRenterInputData();
    }

    
    public ChangePasswordOutput createChangePasswordOutput() {
        return new ChangePasswordOutput();
    }

    
    public GetClientInput createGetClientInput() {
        return new GetClientInput();
    }

    
    public GetRenterInput createGetRenterInput() {
        return new GetRenterInput();
    }

    
    public AvailabilityWithQuote createAvailabilityWithQuote() {
        return new AvailabilityWithQuote();
    }

    
    /**
     * ChangePassword follows the same family layout: the call, ChangePasswordInput and InputData,
     * ChangePasswordOutput and OutputData, and ChangePasswordResponse.
     */
    public ChangePassword createChangePassword() {
        return new ChangePassword();
    }

    
    public MakeResInput createMakeResInput() {
        return new MakeResInput();
    }

    
    public GetRenterInfo2009Response createGetRenterInfo2009Response() {
        return new GetRenterInfo2009Response();
    }

    
    public GetClientOutputData createGetClientOutputData() {
        return new GetClientOutputData();
    }

    
    public ChangeReservation createChangeReservation() {
        return new ChangeReservation();
    }

    
    public PreBillBankCardInputData createPreBillBankCardInputData() {
        return new PreBillBankCardInputData();
    }

    
    public ChangePasswordResponse createChangePasswordResponse() {
        return new ChangePasswordResponse();
    }

    
    public ViewReservation createViewReservation() {
        return new ViewReservation();
    }

    
    public CancelResOutputData createCancelResOutputData() {
        return new CancelResOutputData();
    }

    
    public MarReservationResponse createMarReservationResponse() {
        return new MarReservationResponse();
    }

    
    public GetEstimateInput createGetEstimateInput() {
        return new GetEstimateInput();
    }

    
    public CrossBorderTrip3 createCrossBorderTrip3() {
        return new CrossBorderTrip3();
    }

    
    public CrossBorderTrip4 createCrossBorderTrip4() {
        return new CrossBorderTrip4();
    }

    
    public CrossBorderTrip5 createCrossBorderTrip5() {
        return new CrossBorderTrip5();
    }

    
    public MakeResInputData createMakeResInputData() {
        return new MakeResInputData();
    }

    
    /**
     * No argument is taken and nothing is shared between calls, so two callers asking for an
     * Action each get an independent object.
     */
    public Action createAction() {
        return new Action();
    }

    
    public ChangeResInput createChangeResInput() {
        return new ChangeResInput();
    }

    
    public GetClientInfoResponse createGetClientInfoResponse() {
        return new GetClientInfoResponse();
    }

    
    public CancelResInput createCancelResInput() {
        return new CancelResInput();
    }

    
    public AvailOutputArrayData createAvailOutputArrayData() {
        return new AvailOutputArrayData();
    }

    
    public QueryResWithEstResponse createQueryResWithEstResponse() {
        return new QueryResWithEstResponse();
    }

    
    public QueryResWithEstOutputData createQueryResWithEstOutputData() {
        return new QueryResWithEstOutputData();
    }

    
    public AvailWithQuoteInputData createAvailWithQuoteInputData() {
        return new AvailWithQuoteInputData();
    }

    
    public GetClientOutput createGetClientOutput() {
        return new GetClientOutput();
    }

    
    public MakeReservationResponse createMakeReservationResponse() {
        return new MakeReservationResponse();
    }

    
    public GetEstimate createGetEstimate() {
        return new GetEstimate();
    }

    
    /**
     * Each creator names its class directly. Renaming or removing a bound class therefore means
     * changing its creator here in step, or this registry stops compiling.
     */
    public GetRenterOutputData createGetRenterOutputData() {
        return new GetRenterOutputData();
    }

}
