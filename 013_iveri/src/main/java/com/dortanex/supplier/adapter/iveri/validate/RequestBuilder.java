/*
 * Turns a payment-mechanism validation request into an iVeri Vxml enquiry. createRequest checks
 * the request. createEnquiry maps a Card's number, security code, expiry, issuer and type into a
 * PAN enquiry, and returns null for any other mechanism. That null is still set on the Vxml, so a
 * non-card request yields a Vxml without an enquiry.
 */
package com.dortanex.supplier.adapter.iveri.validate;

import com.iveri.vxml_2.Vxml;
import com.iveri.vxml_2.VxmlEnquiry;
import com.dortanex.supplier.adapter.iveri.common.CommonTransformations;
import com.dortanex.transit._2008a.payment.Card;
import com.dortanex.transit._2008a.payment.PaymentMechanism;
import com.dortanex.transit._2011a.payment.processor.ValidatePaymentMechanismRequest;

import java.util.logging.Logger;

public class RequestBuilder
{
    public static Vxml createRequest(ValidatePaymentMechanismRequest request)
    {
        logger.finer("Constructing iVeri request to validate payment mechanism");
        // A null request or a null mechanism yields null rather than an exception.
        if (request != null && request.getPaymentMechanism() != null)
        {
            Vxml valRequest = new Vxml();
            valRequest.setEnquiry(createEnquiry(request.getPaymentMechanism()));
            return valRequest;
        }
        else
        {
            logger.warning("No ValidatePaymentMechanismRequest or PaymentMechanism provided, unable to produce Vxml request");
            return null;
        }
    }

    private static VxmlEnquiry createEnquiry(PaymentMechanism paymentMechanism)
    {
        if (paymentMechanism instanceof Card)
        {
            Card card = (Card)paymentMechanism;
            VxmlEnquiry enquiry = new VxmlEnquiry();
            enquiry.setCommand("PAN");
            enquiry.setApplicationID(getValidationApplicationId());
            enquiry.setPAN(card.getNumber());
            enquiry.setCardSecurityCode(card.getSeriesCode());
            // The card's validity period is converted to iVeri's expiry format by the shared
            // transformations.
            enquiry.setExpiryDate(CommonTransformations.createExpiryDate(card.getValidityPeriod()));
            enquiry.setIssuer(card.getIssuer());
            // Type is optional; when it is absent, the card type is left unset instead of calling
            // toString on null.
            if (card.getType() != null)
            {
                enquiry.setCardType(card.getType().toString());
            }

            return enquiry;
        }
        else
        {
            logger.warning("Only Card payment mechanism supported for validation");
            return null;
        }
    }

    /**
     * Every validation enquiry uses this same fixed application identifier.
     */
    private static String getValidationApplicationId()
    {
        return "{00000000-0000-0000-0000-000000000000}";
    }

    private final static Logger logger = Logger.getLogger(RequestBuilder.class.getName());

}
