package com.dortanex.supplier.adapter.zalvedor.cancellation.util;

import com.dortanex.supplier.adapter.zalvedor.pos.HeaderFactory;
import com.dortanex.transit._2008a.suppliers.CredentialInfo;

import java.util.logging.Logger;

import org.tempuri.Action;
import org.tempuri.CancelResInput;
import org.tempuri.CancelResInputData;

/**
 * Builds the supplier cancel request from a reservation id and the booking's credential.
 */
public class RequestBuilder {
	
	/** Logger. */
	private static final Logger logger = Logger.getLogger(RequestBuilder.class.getName());
	
	/**
	 * Creates zalvedor Cancel Request Details
	 * @param resId the Booking reference number
	 * @param credentialInfo zalvedor credentials
	 * @return CancelResInput object, zalvedor cancellation request object
	 */
	public CancelResInput createCancelRequest(String resId, CredentialInfo credentialInfo) {

		// credentialInfo must be non-null, since its credential is read to build the header.
		CancelResInput request = new CancelResInput();
		
		//Set header
		request.setHeader(HeaderFactory.buildHeader(credentialInfo.getCredential()));
		
		//Set CancelResInput/action
		request.setAction(createAction());
		
		//Set CancelResInput/data & data/ResId
		CancelResInputData input = new CancelResInputData();
		// resId comes from the stored booking confirmation's supplier reference.
		input.setResId(resId);
		request.setData(input);
		
		return request;
	}
	
	/**
	 * Creates action object
	 * @return Action
	 */
	private static Action createAction() {
		
		Action action = new Action();
		// These fixed application and function codes select the cancel operation; the values are
		// kept as given.
		action.setApplication("R");
		action.setFunction("X");
		
		return action;
	}
}
