/*
 * Checks that a status query can violate, reported in its response's violated list.
 */
package com.dortanex.communication.gsm.sms.querymessagestatus;

public enum QueryMessageStatusPrecondition {
    ValidRequest,
    ShortMessageExchangeExists,
}
