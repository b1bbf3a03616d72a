/*
 * Checks that a get-reply request can violate, returned in its response's list of violated
 * preconditions.
 */
package com.dortanex.communication.gsm.sms.getreplymessage;

public enum GetReplyMessagePrecondition {
    ValidRequest,
    ShortMessageExchangeExists,
}
