/*
 * Implements the callback endpoint by copying each query parameter unchanged into a new
 * HandleCallbackRequest entry and writing that entry to a JavaSpace, so no value is interpreted in
 * this method. The space reference is injected through setSpace and must be set before the first
 * callback; otherwise the write throws NullPointerException, which the catch below does not
 * handle. A failed write is logged and rethrown as RemoteException, and on success the response
 * body is an empty string.
 */
package com.dortanex.supplier.clickatell.adaptor.gateway.http.rio;

import com.dortanex.supplier.clickatell.adaptor.gateway.http.ClickatellCallback;
import com.dortanex.supplier.clickatell.adaptor.handlecallback.HandleCallbackRequest;
import com.dortanex.util.creation.contextual.Contextually;

import java.rmi.RemoteException;

import net.jini.core.transaction.TransactionException;
import net.jini.space.JavaSpace05;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class ClickatellCallbackService implements ClickatellCallback {
	private static final Logger logger = LoggerFactory.getLogger(ClickatellCallbackService.class);

	private JavaSpace05 space;
	
	@Override
	public String handleCallback(String apiMessageId, String clientMessageId, String moMessageId, String from, String to, String timestamp, String charge, String status, String characterSet, String userDataHeader, String text) throws RemoteException {
		// Every value is logged at debug level, including the message text, before the entry is
		// built.
		logger.debug("apiMessageId: " + apiMessageId);
		logger.debug("clientMessageId: " + clientMessageId);
		logger.debug("moMessageId: " + moMessageId);
		logger.debug("from: " + from);
		logger.debug("to: " + to);
		logger.debug("timestamp: " + timestamp);
		logger.debug("charge: " + charge);
		logger.debug("status: " + status);
		logger.debug("characterSet: " + characterSet);
		logger.debug("userDataHeader: " + userDataHeader);
		logger.debug("text: " + text);
		
		HandleCallbackRequest handleCallbackRequest = Contextually.create(HandleCallbackRequest.class);
		handleCallbackRequest.apiMessageId = apiMessageId;
		handleCallbackRequest.clientMessageId = clientMessageId;
		handleCallbackRequest.moMessageId = moMessageId;
		handleCallbackRequest.from = from;
		handleCallbackRequest.to = to;
		handleCallbackRequest.timestamp = timestamp;
		handleCallbackRequest.charge = charge;
		handleCallbackRequest.status = status;
		handleCallbackRequest.characterSet = characterSet;
		handleCallbackRequest.userDataHeader = userDataHeader;
		handleCallbackRequest.text = text;

		try {
			// A null transaction writes outside any transaction, and a lease of Long.MAX_VALUE,
			// the value of Lease.FOREVER, asks the space to keep the entry indefinitely.
			space.write(handleCallbackRequest, null, Long.MAX_VALUE);
		} catch (RemoteException | TransactionException e) {
			logger.error("Unable to write 'handleCallbackRequest' entry to space." + e);
			throw new RemoteException("Unable to write 'handleCallbackRequest' entry to space.", e);
		}
		
		return "";
	}

	public void setSpace(JavaSpace05 space) {
		logger.debug("Set reference to JavaSpace05 to: " + space);
		this.space = space;
	}
}
