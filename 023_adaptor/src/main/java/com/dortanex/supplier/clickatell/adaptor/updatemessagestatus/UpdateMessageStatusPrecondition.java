/*
 * Names the preconditions an update message status response is typed over.
 */
package com.dortanex.supplier.clickatell.adaptor.updatemessagestatus;

public enum UpdateMessageStatusPrecondition 
{
	ValidRequest,
	ShortMessageExchangeExists,
}
