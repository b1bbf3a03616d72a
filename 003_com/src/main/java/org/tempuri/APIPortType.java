/*
 * Each of the three operations takes a session id and a typed input and returns nothing directly;
 * its results come back through two OUT holders, an error string and a typed output. The wrapper
 * annotations name the classes JAX-WS uses as the SOAP body beans for each request and reply, so
 * their element names shape the messages on the wire. A caller gets an implementation of this
 * interface from APIService.getAPIPort and passes fresh Holder objects on each call.
 */
package org.tempuri;

import javax.jws.WebMethod;
import javax.jws.WebParam;
import javax.jws.WebService;
import javax.xml.ws.Holder;
import javax.xml.ws.RequestWrapper;
import javax.xml.ws.ResponseWrapper;

/**
 * Zalvedor's API port: estimates, reservations and cancellations. Each call answers an error
 * text and its output through holders.
 */
@WebService(name = "APIPortType", targetNamespace = "http://tempuri.org/")
public interface APIPortType {


    /**
     * Pass new Holder instances for error and output; after the call returns, read the reply from
     * error.value and output.value, which the runtime fills from the GetEstimateResponse body.
     */
    @WebMethod(operationName = "GetEstimate")
    @RequestWrapper(localName = "GetEstimate", targetNamespace = "http://tempuri.org/", className = "org.tempuri.GetEstimate")
    @ResponseWrapper(localName = "GetEstimateResponse", targetNamespace = "http://tempuri.org/", className = "org.tempuri.GetEstimateResponse")
    public void getEstimate(
        @WebParam(name = "sessionId", targetNamespace = "http://tempuri.org/")
        String sessionId,
        @WebParam(name = "input", targetNamespace = "http://tempuri.org/")
        GetEstimateInput input,
        @WebParam(name = "error", targetNamespace = "http://tempuri.org/", mode = WebParam.Mode.OUT)
        Holder<String> error,
        @WebParam(name = "output", targetNamespace = "http://tempuri.org/", mode = WebParam.Mode.OUT)
        Holder<GetEstimateOutput> output);

    /**
     * Same pattern as getEstimate, with MakeResInput sent and MakeResOutput returned through the
     * output holder alongside the error text.
     */
    @WebMethod(operationName = "MakeReservation")
    @RequestWrapper(localName = "MakeReservation", targetNamespace = "http://tempuri.org/", className = "org.tempuri.MakeReservation")
    @ResponseWrapper(localName = "MakeReservationResponse", targetNamespace = "http://tempuri.org/", className = "org.tempuri.MakeReservationResponse")
    public void makeReservation(
        @WebParam(name = "sessionId", targetNamespace = "http://tempuri.org/")
        String sessionId,
        @WebParam(name = "input", targetNamespace = "http://tempuri.org/")
        MakeResInput input,
        @WebParam(name = "error", targetNamespace = "http://tempuri.org/", mode = WebParam.Mode.OUT)
        Holder<String> error,
        @WebParam(name = "output", targetNamespace = "http://tempuri.org/", mode = WebParam.Mode.OUT)
        Holder<MakeResOutput> output);

    /**
     * Same pattern again for cancellation: CancelResInput goes in, and the reply arrives through
     * the error and CancelResOutput holders.
     */
    @WebMethod(operationName = "CancelReservation")
    @RequestWrapper(localName = "CancelReservation", targetNamespace = "http://tempuri.org/", className = "org.tempuri.CancelReservation")
    @ResponseWrapper(localName = "CancelReservationResponse", targetNamespace = "http://tempuri.org/", className = "org.tempuri.CancelReservationResponse")
    public void cancelReservation(
        @WebParam(name = "sessionId", targetNamespace = "http://tempuri.org/")
        String sessionId,
        @WebParam(name = "input", targetNamespace = "http://tempuri.org/")
        CancelResInput input,
        @WebParam(name = "error", targetNamespace = "http://tempuri.org/", mode = WebParam.Mode.OUT)
        Holder<String> error,
        @WebParam(name = "output", targetNamespace = "http://tempuri.org/", mode = WebParam.Mode.OUT)
        Holder<CancelResOutput> output);

}
