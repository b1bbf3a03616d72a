package com.dortanex.transit._2011a.payment.processor.servicesoap;

import com.dortanex.transit._2011a.payment.processor.PayMerchantRequest;
import com.dortanex.transit._2011a.payment.processor.PayMerchantResponse;
import com.dortanex.transit._2011a.payment.processor.ReleaseFundsRequest;
import com.dortanex.transit._2011a.payment.processor.ReleaseFundsResponse;
import com.dortanex.transit._2011a.payment.processor.ReserveFundsRequest;
import com.dortanex.transit._2011a.payment.processor.ReserveFundsResponse;
import com.dortanex.transit._2011a.payment.processor.ValidatePaymentMechanismRequest;
import com.dortanex.transit._2011a.payment.processor.ValidatePaymentMechanismResponse;

import javax.jws.WebMethod;
import javax.jws.WebParam;
import javax.jws.WebResult;
import javax.jws.WebService;
import javax.jws.soap.SOAPBinding;

/**
 * The platform's payment processor service: validate a payment mechanism, reserve funds, pay a
 * merchant and release reserved funds. BARE style: each request bean is the whole body element,
 * named as in the @WebParam annotations. Fault details are elements of the processor namespace.
 */
@WebService(name = "PaymentProcessor", targetNamespace = "http://dortanex.com/transIT/2011A/payment/processor/servicesoap")
@SOAPBinding(parameterStyle = SOAPBinding.ParameterStyle.BARE)
public interface PaymentProcessor {

    /**
     * Checks a payment mechanism; problems come back in the response, not as faults.
     */
    @WebMethod
    @WebResult(name = "validatePaymentMechanismResponse", targetNamespace = "http://dortanex.com/transIT/2011A/payment/processor", partName = "validatePaymentMechanismResponse")
    public ValidatePaymentMechanismResponse validatePaymentMechanism(
        @WebParam(name = "validatePaymentMechanismRequest", targetNamespace = "http://dortanex.com/transIT/2011A/payment/processor", partName = "validatePaymentMechanismRequest")
        ValidatePaymentMechanismRequest validatePaymentMechanismRequest);

    /**
     * Reserves an amount of the source's funds for the merchant.
     */
    @WebMethod
    @WebResult(name = "reserveFundsResponse", targetNamespace = "http://dortanex.com/transIT/2011A/payment/processor", partName = "reserveFundsResponse")
    public ReserveFundsResponse reserveFunds(
        @WebParam(name = "reserveFundsRequest", targetNamespace = "http://dortanex.com/transIT/2011A/payment/processor", partName = "reserveFundsRequest")
        ReserveFundsRequest reserveFundsRequest)
        throws InsufficientFunds, InvalidPaymentMechanism, UnknownMerchant;

    /**
     * Pays the merchant from a mechanism or from funds reserved earlier.
     */
    @WebMethod
    @WebResult(name = "payMerchantResponse", targetNamespace = "http://dortanex.com/transIT/2011A/payment/processor", partName = "payMerchantResponse")
    public PayMerchantResponse payMerchant(
        @WebParam(name = "payMerchantRequest", targetNamespace = "http://dortanex.com/transIT/2011A/payment/processor", partName = "payMerchantRequest")
        PayMerchantRequest payMerchantRequest)
        throws InsufficientFunds, InvalidPaymentMechanism, UnknownMerchant;

    /**
     * Releases funds reserved earlier.
     */
    @WebMethod
    @WebResult(name = "releaseFundsResponse", targetNamespace = "http://dortanex.com/transIT/2011A/payment/processor", partName = "releaseFundsResponse")
    public ReleaseFundsResponse releaseFunds(
        @WebParam(name = "releaseFundsRequest", targetNamespace = "http://dortanex.com/transIT/2011A/payment/processor", partName = "releaseFundsRequest")
        ReleaseFundsRequest releaseFundsRequest)
        throws FundsLocked, NoSuchFundsReservation;

}
