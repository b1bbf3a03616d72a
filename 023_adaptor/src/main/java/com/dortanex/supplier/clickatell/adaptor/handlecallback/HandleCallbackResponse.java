/*
 * Response entry that carries either a HandledCallback result or a HandleCallbackPrecondition. The
 * InContextOf annotation ties it to HandleCallbackRequest, and it adds no members of its own.
 */
package com.dortanex.supplier.clickatell.adaptor.handlecallback;

import com.dortanex.infrastructure.jini.space.soa.ServiceResponseEntry;
import com.dortanex.util.creation.contextual.InContextOf;

@InContextOf(HandleCallbackRequest.class)
public class HandleCallbackResponse extends ServiceResponseEntry<HandledCallback, HandleCallbackPrecondition> {
	private static final long serialVersionUID = 6730283136866554596L;
}
