/*
 * Carries a request to set a message exchange's status, holding its identifier, new status and
 * description as public fields marked @NotNull for bean validation.
 */
package com.dortanex.supplier.clickatell.adaptor.updatemessagestatus;

import com.dortanex.communication.gsm.sms.Status;
import com.dortanex.infrastructure.jini.space.soa.ServiceRequestEntry;

import javax.validation.constraints.NotNull;

public class UpdateMessageStatusRequest extends ServiceRequestEntry
{
	private static final long serialVersionUID = -2870555178508629961L;


	/* Default Constructor Of Update Message Status Request Class */
	public UpdateMessageStatusRequest()
	{
		super();
	}


	/* Message Exchange Identifier */
	@NotNull
	public String messageExchangeId;
	

	/* Status */
	@NotNull
	public Status status;
	

	/* Status Description */
	@NotNull
	public String statusDescription;
	
	
	/* String Representation */
	@Override
	public String toString()
	{
		// Concatenates every field, so an unset field shows as the text null instead of throwing.
		return ("Update Message Status Request (Message Exchange ID: " + this.messageExchangeId +
				", Status: " + this.status +
				", Status Description: " + this.statusDescription + ")"); 
	}
	
}
