/*
 * Gateway contract with three request/response operations: send a message, query one message and
 * query the balance. Failures are reported through declared checked exceptions.
 */
package com.dortanex.supplier.clickatell.adaptor.gateway;

public interface ClickatellGateway {
	
	/**
	 * Only sendMessage also declares CommunicationException, MessageLimitExceededException and
	 * InsufficientCreditException; the two queries share the remaining seven.
	 */
	public SendMessageResponse sendMessage(SendMessageRequest sendMessageRequest) throws AuthenticationFailedException, InvalidCredentialsException, SessionIdExpiredException, AccountFrozenException, InvalidMessageException, InvalidIpAddressException, CommunicationException, MessageLimitExceededException, InsufficientCreditException, InternalGatewayErrorException;
	
	public QueryMessageResponse queryMessage(QueryMessageRequest queryMessageRequest) throws AuthenticationFailedException, InvalidCredentialsException, SessionIdExpiredException, AccountFrozenException, InvalidMessageException, InvalidIpAddressException, InternalGatewayErrorException;
	
	public QueryBalanceResponse queryBalance(QueryBalanceRequest queryBalanceRequest) throws AuthenticationFailedException, InvalidCredentialsException, SessionIdExpiredException, AccountFrozenException, InvalidMessageException, InvalidIpAddressException, InternalGatewayErrorException;
}
