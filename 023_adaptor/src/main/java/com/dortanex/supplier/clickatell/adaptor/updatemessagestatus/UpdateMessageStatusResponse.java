/*
 * Response paired with UpdateMessageStatusRequest through @InContextOf; it adds nothing to
 * ServiceResponseEntry beyond binding its type arguments to UpdatedMessageStatus and
 * UpdateMessageStatusPrecondition.
 */
package com.dortanex.supplier.clickatell.adaptor.updatemessagestatus;

import com.dortanex.infrastructure.jini.space.soa.ServiceResponseEntry;
import com.dortanex.util.creation.contextual.InContextOf;

@InContextOf(UpdateMessageStatusRequest.class)
public class UpdateMessageStatusResponse extends ServiceResponseEntry<UpdatedMessageStatus, UpdateMessageStatusPrecondition>
{
	private static final long serialVersionUID = 6699570977930650817L; 

	
	/* Default Constructor Of Update Message Status Response Class */
	public UpdateMessageStatusResponse()
	{
		super();
	}
	
}
