/*
 * Converts an iVeri Vxml reply to a validation enquiry into a ValidatePaymentMechanismResponse,
 * stamped with the current time from the shared clock. Status "0" marks the mechanism valid. Any
 * other status either throws for a supplier-side system error or is mapped to problem entries.
 * Input that is not a RESPONSE carrying an enquiry throws rather than returning null.
 */
package com.dortanex.supplier.adapter.iveri.validate;

import com.iveri.vxml_2.Direction;
import com.iveri.vxml_2.Vxml;
import com.dortanex.supplier.adapter.iveri.common.CommonTransformations;
import com.dortanex.transIT.tools.clock.ClockFactory;
import com.dortanex.transit._2011a.payment.processor.PaymentMechanismProblem;
import com.dortanex.transit._2011a.payment.processor.ValidatePaymentMechanismResponse;

import java.util.Collection;

import javax.xml.datatype.XMLGregorianCalendar;

public class ResponseBuilder
{
    public final static ValidatePaymentMechanismResponse createResponse(Vxml iveriRespone)
    {
        if (iveriRespone != null && iveriRespone.getDirection().equals(Direction.RESPONSE) && iveriRespone.getEnquiry() != null)
        {
            ValidatePaymentMechanismResponse response = new ValidatePaymentMechanismResponse();
            response.setValidationDateTime(ClockFactory.getClock().getNow(XMLGregorianCalendar.class));
            if ("0".equals(iveriRespone.getEnquiry().getResult().getStatus()))
            {
                response.setValid(true);
            }
            else
            {
                String ivErrorCode = iveriRespone.getEnquiry().getResult().getCode();
                // Codes 1, 9 and 255 count as supplier system errors, so the method throws instead
                // of reporting the mechanism invalid. For example, status "5" with code "9"
                // throws, while code "4" goes on to problem mapping.
                if ("1".equals(ivErrorCode) || "9".equals(ivErrorCode) || "255".equals(ivErrorCode))
                {
                    throw new RuntimeException("Unable to deterministically verify payment mechanism, "
                            + "because the supplier (iVeri) indicated a system error on their side (code "
                            + ivErrorCode + ")");
                }

                // The code and description become problem entries appended to the response's
                // problem list.
                Collection<PaymentMechanismProblem> problems = CommonTransformations.mapIVeriCodeToProblems(
                        ivErrorCode, iveriRespone.getEnquiry().getResult().getDescription());
                response.setValid(false);
                response.getProblem().addAll(problems);
            }

            return response;
        }
        // Reached for null input, a non-RESPONSE direction or a missing enquiry.
        throw new RuntimeException("Unexpected input: Expects iVeri VXML RESPONSE to an Enquiry");
    }
}
