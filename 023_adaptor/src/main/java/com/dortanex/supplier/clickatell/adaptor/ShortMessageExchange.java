/*
 * Jini Entry describing one outbound short message and, when a reply is expected, the reply that
 * came back, plus its delivery status. Its public object fields are what a JavaSpace matches on,
 * with null fields in a template acting as wildcards.
 */
package com.dortanex.supplier.clickatell.adaptor;

import com.dortanex.communication.gsm.sms.MobileUser;
import com.dortanex.communication.gsm.sms.Status;
import com.dortanex.infrastructure.jini.space.component.annotations.LeaseUntil;
import com.dortanex.util.creation.contextual.ContextuallySet;
import com.dortanex.util.creation.contextual.producer.UUIDProducer;

import java.util.Calendar;

import javax.validation.constraints.NotNull;

import net.jini.core.entry.Entry;

public class ShortMessageExchange implements Entry {

	private static final long serialVersionUID = -2026503417841322830L;
	
	@ContextuallySet(producer = UUIDProducer.class)
	@NotNull
	public String messageExchangeId;

	@NotNull
	public MobileUser fromMobileUser;
	
	@NotNull
	public MobileUser toMobileUser;
	
	@NotNull
	public String sentMessage;
	
	/**
	 * Entry fields must be object types, so this is a Boolean that may be null.
	 */
	public Boolean replyExpected;
	
	public String replyId;
	
	public String replyMessage;
	
	@LeaseUntil
	public Calendar relevantUntil;
	
	@NotNull
	public Status status;
	
	@NotNull
	public String statusDescription;
	
	/**
	 * Prints relevantUntil as its Date, guarding null so an unset time prints null instead of
	 * throwing; statusDescription is left out.
	 */
	@Override
	public String toString() {
		return "Short Message Exchange " +
				"(Message Exchange ID: " + messageExchangeId +
				", From: " + fromMobileUser +
				", To: " + toMobileUser + 
				", Sent Message: " + sentMessage + 
				", Reply Expected: " + replyExpected + 
				", Reply ID: " + replyId + 
				", Reply Message: " + replyMessage + 
				", Relevant Until: " + (relevantUntil == null ? null : relevantUntil.getTime()) + 
				", Status: " + status + ")"; 
	}
}
