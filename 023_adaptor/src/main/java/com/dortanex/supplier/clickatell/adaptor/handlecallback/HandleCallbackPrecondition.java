/*
 * Lists the only precondition value available to HandleCallbackResponse, ValidRequest.
 */
package com.dortanex.supplier.clickatell.adaptor.handlecallback;

public enum HandleCallbackPrecondition {
	ValidRequest,
}
