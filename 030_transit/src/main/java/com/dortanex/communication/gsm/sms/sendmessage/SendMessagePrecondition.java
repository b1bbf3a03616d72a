/*
 * Checks that a send request can fail, up to account credit.
 */
package com.dortanex.communication.gsm.sms.sendmessage;

public enum SendMessagePrecondition {
    ValidRequest,
    WellFormedMobileUserInformation,
    ValidPlaceholderUsage,
    SufficientAccountCredit,
}
