package com.dortanex.supplier.clickatell.adaptor.gateway.http;

import com.dortanex.supplier.clickatell.adaptor.gateway.AccountFrozenException;
import com.dortanex.supplier.clickatell.adaptor.gateway.AuthenticationFailedException;
import com.dortanex.supplier.clickatell.adaptor.gateway.ClickatellGateway;
import com.dortanex.supplier.clickatell.adaptor.gateway.Command;
import com.dortanex.supplier.clickatell.adaptor.gateway.CommunicationException;
import com.dortanex.supplier.clickatell.adaptor.gateway.Error;
import com.dortanex.supplier.clickatell.adaptor.gateway.InsufficientCreditException;
import com.dortanex.supplier.clickatell.adaptor.gateway.InternalGatewayErrorException;
import com.dortanex.supplier.clickatell.adaptor.gateway.InvalidCredentialsException;
import com.dortanex.supplier.clickatell.adaptor.gateway.InvalidIpAddressException;
import com.dortanex.supplier.clickatell.adaptor.gateway.InvalidMessageException;
import com.dortanex.supplier.clickatell.adaptor.gateway.MessageLimitExceededException;
import com.dortanex.supplier.clickatell.adaptor.gateway.MessageStatus;
import com.dortanex.supplier.clickatell.adaptor.gateway.QueryBalanceRequest;
import com.dortanex.supplier.clickatell.adaptor.gateway.QueryBalanceResponse;
import com.dortanex.supplier.clickatell.adaptor.gateway.QueryMessageRequest;
import com.dortanex.supplier.clickatell.adaptor.gateway.QueryMessageResponse;
import com.dortanex.supplier.clickatell.adaptor.gateway.Response;
import com.dortanex.supplier.clickatell.adaptor.gateway.ResponseImpl;
import com.dortanex.supplier.clickatell.adaptor.gateway.SendMessageRequest;
import com.dortanex.supplier.clickatell.adaptor.gateway.SendMessageResponse;
import com.dortanex.supplier.clickatell.adaptor.gateway.SessionIdExpiredException;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.UnsupportedEncodingException;
import java.net.URL;
import java.net.URLConnection;
import java.net.URLEncoder;
import java.util.Collection;
import java.util.LinkedList;
import java.util.Map;
import java.util.TreeMap;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Standard implementation of the Clickatell gateway.
 *
 */
public class ClickatellGatewayImpl implements ClickatellGateway {
  @Override
  public SendMessageResponse sendMessage(SendMessageRequest sendMessageRequest) throws AuthenticationFailedException, InvalidCredentialsException, SessionIdExpiredException,
      AccountFrozenException, InvalidMessageException, InvalidIpAddressException, CommunicationException, MessageLimitExceededException,
      InsufficientCreditException, InternalGatewayErrorException {
    // Trace logging of method call and parameters.
    logger.debug("baseUrl: " + sendMessageRequest.getBaseUrl());
    // Session id and api_id go out at trace level only. The password is masked, and only whether
    // it is set is shown.
    logger.trace("session_id: " + sendMessageRequest.getSessionId());
    logger.trace("api_id: " + sendMessageRequest.getApiId());
    logger.trace("user: " + sendMessageRequest.getUser());
    logger.trace("password: " + (sendMessageRequest.getPassword() != null ? "********" : null));
    logger.debug("to: " + sendMessageRequest.getDestinationAddress());
    logger.debug("from: " + sendMessageRequest.getSourceAddress());
    logger.debug("text: " + sendMessageRequest.getText());
    logger.trace("concat: " + sendMessageRequest.getConcatenation());
    logger.trace("deliv_ack: " + sendMessageRequest.isDeliveryAcknowledgment());
    logger.trace("callback: " + sendMessageRequest.getCallback());
    logger.debug("deliv_time: " + sendMessageRequest.getDeliveryTime());
    logger.trace("max_credits: " + sendMessageRequest.getMaximumCredits());
    logger.trace("req_feat: " + sendMessageRequest.getRequiredFeatures());
    logger.trace("queue: " + sendMessageRequest.getDeliveryQueue());
    logger.trace("escalate: " + sendMessageRequest.isEscalate());
    logger.trace("mo: " + sendMessageRequest.isMobileOriginated());
    logger.trace("cliMsgId: " + sendMessageRequest.getClientMessageId());
    logger.trace("unicode: " + sendMessageRequest.isUnicodeMessage());
    logger.trace("msg_type: " + sendMessageRequest.getMessageType());
    logger.trace("udh: " + sendMessageRequest.getUserDataHeader());
    logger.trace("data: " + sendMessageRequest.getData());
    logger.trace("validity: " + sendMessageRequest.getValidityPeriod());
    
    // Build the send message request message parameters.
    StringBuilder parameters = new StringBuilder();
    // Parameters go out in this order, and each unset one is left out entirely. The
    // getter-with-null checks guard fields whose value is read through a nested object.
    try {
      parameters = appendParameter(parameters, buildParameter("session_id", sendMessageRequest.getSessionId()));
      if (sendMessageRequest.getApiId() != null) {
        parameters = appendParameter(parameters, buildParameter("api_id", sendMessageRequest.getApiId().getId()));
      }
      parameters = appendParameter(parameters, buildParameter("user", sendMessageRequest.getUser()));
      parameters = appendParameter(parameters, buildParameter("password", sendMessageRequest.getPassword()));
      parameters = appendParameter(parameters, buildParameter("to", sendMessageRequest.getDestinationAddress()));
      parameters = appendParameter(parameters, buildParameter("from", sendMessageRequest.getSourceAddress()));
      parameters = appendParameter(parameters, buildParameter("text", sendMessageRequest.getText()));
      parameters = appendParameter(parameters, buildParameter("concat", sendMessageRequest.getConcatenation()));
      parameters = appendParameter(parameters, buildParameter("deliv_ack", sendMessageRequest.isDeliveryAcknowledgment()));
      if (sendMessageRequest.getCallback() != null) {
        parameters = appendParameter(parameters, buildParameter("callback", sendMessageRequest.getCallback().getValue()));
      }
      parameters = appendParameter(parameters, buildParameter("deliv_time", sendMessageRequest.getDeliveryTime()));
      parameters = appendParameter(parameters, buildParameter("max_credits", sendMessageRequest.getMaximumCredits()));
      if (sendMessageRequest.getRequiredFeatures() != null) {
        parameters = appendParameter(parameters, buildParameter("req_feat", sendMessageRequest.getRequiredFeatures().getValue()));
      }
      if (sendMessageRequest.getDeliveryQueue() != null) {
        parameters = appendParameter(parameters, buildParameter("queue", sendMessageRequest.getDeliveryQueue().getValue()));
      }
      parameters = appendParameter(parameters, buildParameter("escalate", sendMessageRequest.isEscalate()));
      parameters = appendParameter(parameters, buildParameter("mo", sendMessageRequest.isMobileOriginated()));
      parameters = appendParameter(parameters, buildParameter("cliMsgId", sendMessageRequest.getClientMessageId()));
      parameters = appendParameter(parameters, buildParameter("unicode", sendMessageRequest.isUnicodeMessage()));
      if (sendMessageRequest.getMessageType() != null) {
        parameters = appendParameter(parameters, buildParameter("msg_type", sendMessageRequest.getMessageType().getValue()));
      }
      parameters = appendParameter(parameters, buildParameter("udh", sendMessageRequest.getUserDataHeader()));
      parameters = appendParameter(parameters, buildParameter("data", sendMessageRequest.getData()));
      parameters = appendParameter(parameters, buildParameter("validity", sendMessageRequest.getValidityPeriod()));
    } catch (UnsupportedEncodingException e) {
      // URLEncoder with "UTF-8" only throws this if the charset is missing, which every Java
      // platform must supply.
      logger.error(e.getMessage(), e);

      throw new RuntimeException(e); // Should never have happened.
    }

    // Send the request and read the responses; exactly one is expected.
    Collection<Response> responses;
    try {
      responses = readResponsesFromUrl(sendMessageRequest.getBaseUrl(), Command.SEND_MESSAGE.getValue(), parameters.toString());
    } catch (IOException e) {
      logger.error(e.getMessage(), e);

      // Connection and read failures, timeouts included, are mapped to CommunicationException.
      throw new CommunicationException(e.getMessage());
    }
    // Zero lines or several lines are treated as a protocol failure rather than choosing one of
    // them.
    if (responses.size() != 1) {
      logger.error("Expected a single response from Clickatell.");

      throw new RuntimeException("Expected a single response from Clickatell.");
    }
    Response response = responses.iterator().next();
    
    // Check for errors.
    if (isErrorResponse(response)) {
      // determineErrorFromResponse throws RuntimeException for codes that are unparsable or
      // unknown to Error, so only known codes reach this mapping.
      Error error = determineErrorFromResponse(response);
      String errorMessage = response.getAttributesAndValues().get("ERR:");
      if (error.equals(Error.AUTHENTICATION_FAILED)) {
        throw new AuthenticationFailedException(errorMessage);
      } else if (error.equals(Error.UNKNOWN_USERNAME_OR_PASSWORD)) {
        throw new InvalidCredentialsException(errorMessage);
      } else if (error.equals(Error.SESSION_ID_EXPIRED)) {
        throw new SessionIdExpiredException(errorMessage);
      } else if (error.equals(Error.ACCOUNT_FROZEN)) {
        throw new AccountFrozenException(errorMessage);
      } else if (error.equals(Error.MISSING_SESSION_ID)) {
        // A missing session id is reported as an invalid message, not as an authentication
        // failure.
        throw new InvalidMessageException(errorMessage);
      } else if (error.equals(Error.IP_LOCKDOWN_VIOLATION)) {
        throw new InvalidIpAddressException(errorMessage);
      } else if (error.equals(Error.INVALID_OR_MISSING_PARAMETERS)) {
        throw new InvalidMessageException(errorMessage);
      } else if (error.equals(Error.INVALID_USER_DATA_HEADER)) {
        throw new InvalidMessageException(errorMessage);
      } else if (error.equals(Error.UNKNOWN_API_MESSAGE_ID)) {
        throw new InvalidMessageException(errorMessage);
      } else if (error.equals(Error.UNKNOWN_CLIENT_MESSAGE_ID)) {
        throw new InvalidMessageException(errorMessage);
      } else if (error.equals(Error.INVALID_DESTINATION_ADDRESS)) {
        throw new InvalidMessageException(errorMessage);
      } else if (error.equals(Error.INVALID_SOURCE_ADDRESS)) {
        throw new InvalidMessageException(errorMessage);
      } else if (error.equals(Error.EMPTY_MESSAGE)) {
        throw new InvalidMessageException(errorMessage);
      } else if (error.equals(Error.INVALID_OR_MISSING_API_ID)) {
        throw new InvalidMessageException(errorMessage);
      } else if (error.equals(Error.MISSING_MESSAGE_ID)) {
        throw new InvalidMessageException(errorMessage);
      } else if (error.equals(Error.ERROR_WITH_EMAIL_MESSAGE)) {
        throw new InvalidMessageException(errorMessage);
      } else if (error.equals(Error.INVALID_PROTOCOL)) {
        throw new InvalidMessageException(errorMessage);
      } else if (error.equals(Error.INVALID_MESSAGE_TYPE)) {
        throw new InvalidMessageException(errorMessage);
      } else if (error.equals(Error.MAXIMUM_MESSAGE_PARTS_EXCEEDED)) {
        throw new InvalidMessageException(errorMessage);
      } else if (error.equals(Error.CANNOT_ROUTE_MESSAGE)) {
        throw new InvalidMessageException(errorMessage);
      } else if (error.equals(Error.MESSAGE_EXPIRED)) {
        throw new InvalidMessageException(errorMessage);
      } else if (error.equals(Error.INVALID_UNICODE_DATA)) {
        throw new InvalidMessageException(errorMessage);
      } else if (error.equals(Error.INVALID_DELIVERY_TIME)) {
        throw new InvalidMessageException(errorMessage);
      } else if (error.equals(Error.DESTINATION_MOBILE_NUMBER_BLOCKED)) {
        // Blocked, opted-out and delisted destinations map to CommunicationException. Callers
        // cannot tell them apart from transport failures by type alone.
        throw new CommunicationException(errorMessage);
      } else if (error.equals(Error.DESTINATION_MOBILE_OPTED_OUT)) {
        throw new CommunicationException(errorMessage);
      } else if (error.equals(Error.INVALID_SENDER_ID)) {
        throw new InvalidMessageException(errorMessage);
      } else if (error.equals(Error.NUMBER_DELISTED)) {
        throw new CommunicationException(errorMessage);
      } else if (error.equals(Error.MAXIMUM_MT_EXCEEDED_UNTIL)) {
        throw new MessageLimitExceededException(errorMessage);
      } else if (error.equals(Error.INVALID_BATCH_ID)) {
        throw new InvalidMessageException(errorMessage);
      } else if (error.equals(Error.NO_BATCH_TEMPLATE)) {
        throw new InvalidMessageException(errorMessage);
      } else if (error.equals(Error.NO_CREDIT_LEFT)) {
        throw new InsufficientCreditException(errorMessage);
      } else if (error.equals(Error.MAX_ALLOWED_CREDIT)) {
        throw new InsufficientCreditException(errorMessage);
      } else if (error.equals(Error.INTERNAL_ERROR)) {
        throw new InternalGatewayErrorException(errorMessage);
      } else {
        logger.error("Unable to map Clickatell error '" + error.getCode() + "' to pre-condition exception.");

        throw new RuntimeException("Unable to map Clickatell error '" + error.getCode() + "' to pre-condition exception.");
      }
    }
    
    // No error.  Extract the successful response.
    SendMessageResponse sendMessageResponse = new SendMessageResponse();
    // A missing "ID:" or "To:" key leaves that field null, with no error raised.
    sendMessageResponse.setApiMessageId(response.getAttributesAndValues().get("ID:"));
    sendMessageResponse.setTo(response.getAttributesAndValues().get("To:"));
    
    // And now return to caller.
    return sendMessageResponse;
  }
  
  @Override
  public QueryMessageResponse queryMessage(QueryMessageRequest queryMessageRequest) throws AuthenticationFailedException, InvalidCredentialsException,
      SessionIdExpiredException, AccountFrozenException, InvalidMessageException, InvalidIpAddressException, InternalGatewayErrorException {
    // Trace logging of method call and parameters.
    logger.debug("baseUrl: " + queryMessageRequest.getBaseUrl());
    logger.debug("session_id: " + queryMessageRequest.getSessionId());
    logger.debug("api_id: " + queryMessageRequest.getApiId());
    logger.debug("user: " + queryMessageRequest.getUser());
    logger.debug("password: " + (queryMessageRequest.getPassword() != null ? "********" : null));
    logger.debug("apimsgid: " + queryMessageRequest.getApiMessageId());
    logger.debug("climsgId: " + queryMessageRequest.getClientMessageId());

    // Build query message request message parameters.
    StringBuilder parameters = new StringBuilder();
    try {
      parameters = appendParameter(parameters, buildParameter("session_id", queryMessageRequest.getSessionId()));
      if (queryMessageRequest.getApiId() != null) {
        parameters = appendParameter(parameters, buildParameter("api_id", queryMessageRequest.getApiId().getId()));
      }
      parameters = appendParameter(parameters, buildParameter("user", queryMessageRequest.getUser()));
      parameters = appendParameter(parameters, buildParameter("password", queryMessageRequest.getPassword()));
      parameters = appendParameter(parameters, buildParameter("apimsgid", queryMessageRequest.getApiMessageId()));
      parameters = appendParameter(parameters, buildParameter("climsgId", queryMessageRequest.getClientMessageId()));
    } catch (UnsupportedEncodingException e) {
      logger.error(e.getMessage(), e);

      throw new RuntimeException(e); // Should never have happened.
    }

    // Send the request and read the responses; exactly one is expected.
    Collection<Response> responses;
    try {
      responses = readResponsesFromUrl(queryMessageRequest.getBaseUrl(), Command.QUERY_MESSAGE.getValue(), parameters.toString());
    } catch (IOException e) {
      logger.error(e.getMessage(), e);

      throw new RuntimeException(e);
    }
    if (responses.size() != 1) {
      logger.error("Expected a single response from Clickatell.");

      throw new RuntimeException("Expected a single response from Clickatell.");
    }
    Response response = responses.iterator().next();
    
    // Check for errors.
    if (isErrorResponse(response)) {
      // The mapping here is shorter than in sendMessage. Message-content codes such as
      // EMPTY_MESSAGE reach the RuntimeException branch.
      Error error = determineErrorFromResponse(response);
      String errorMessage = response.getAttributesAndValues().get("ERR:");
      if (error.equals(Error.AUTHENTICATION_FAILED)) {
        throw new AuthenticationFailedException(errorMessage);
      } else if (error.equals(Error.UNKNOWN_USERNAME_OR_PASSWORD)) {
        throw new InvalidCredentialsException(errorMessage);
      } else if (error.equals(Error.SESSION_ID_EXPIRED)) {
        throw new SessionIdExpiredException(errorMessage);
      } else if (error.equals(Error.ACCOUNT_FROZEN)) {
        throw new AccountFrozenException(errorMessage);
      } else if (error.equals(Error.MISSING_SESSION_ID)) {
        throw new InvalidMessageException(errorMessage);
      } else if (error.equals(Error.IP_LOCKDOWN_VIOLATION)) {
        throw new InvalidIpAddressException(errorMessage);
      } else if (error.equals(Error.INVALID_OR_MISSING_PARAMETERS)) {
        throw new InvalidMessageException(errorMessage);
      } else if (error.equals(Error.UNKNOWN_API_MESSAGE_ID)) {
        throw new InvalidMessageException(errorMessage);
      } else if (error.equals(Error.INVALID_OR_MISSING_API_ID)) {
        throw new InvalidMessageException(errorMessage);
      } else if (error.equals(Error.INVALID_PROTOCOL)) {
        throw new InvalidMessageException(errorMessage);
      } else if (error.equals(Error.INVALID_SENDER_ID)) {
        throw new InvalidMessageException(errorMessage);
      } else if (error.equals(Error.INTERNAL_ERROR)) {
        throw new InternalGatewayErrorException(errorMessage);
      } else {
        logger.error("Unable to map Clickatell error '" + error.getCode() + "' to pre-condition exception.");

        throw new RuntimeException("Unable to map Clickatell error '" + error.getCode() + "' to pre-condition exception.");
      }
    }
    
    // No error.  Extract the successful response.
    QueryMessageResponse queryMessageResponse = new QueryMessageResponse();
    queryMessageResponse.setId(response.getAttributesAndValues().get("ID:"));
    // The status text is passed to MessageStatus.valueOfCode as received, and a missing "Status:"
    // key passes null.
    queryMessageResponse.setMessageStatus(MessageStatus.valueOfCode(response.getAttributesAndValues().get("Status:")));

    // And now return to caller.
    return queryMessageResponse;
  }
  
  @Override
  public QueryBalanceResponse queryBalance(QueryBalanceRequest queryBalanceRequest) throws AuthenticationFailedException, InvalidCredentialsException,
      SessionIdExpiredException, AccountFrozenException, InvalidMessageException, InvalidIpAddressException, InternalGatewayErrorException {
    // Trace logging of method call and parameters.
    logger.debug("baseUrl: " + queryBalanceRequest.getBaseUrl());
    logger.debug("session_id: " + queryBalanceRequest.getSessionId());
    logger.debug("api_id: " + queryBalanceRequest.getApiId());
    logger.debug("user: " + queryBalanceRequest.getUser());
    logger.debug("password: " + (queryBalanceRequest.getPassword() != null ? "********" : null));

    // Build query balance request message parameters.
    StringBuilder parameters = new StringBuilder();
    try {
      parameters = appendParameter(parameters, buildParameter("session_id", queryBalanceRequest.getSessionId()));
      if (queryBalanceRequest.getApiId() != null) {
        parameters = appendParameter(parameters, buildParameter("api_id", queryBalanceRequest.getApiId().getId()));
      }
      parameters = appendParameter(parameters, buildParameter("user", queryBalanceRequest.getUser()));
      parameters = appendParameter(parameters, buildParameter("password", queryBalanceRequest.getPassword()));
    } catch (UnsupportedEncodingException e) {
      logger.error(e.getMessage(), e);

      throw new RuntimeException(e); // Should never have happened.
    }

    // Send the request and read the responses; exactly one is expected.
    Collection<Response> responses;
    try {
      responses = readResponsesFromUrl(queryBalanceRequest.getBaseUrl(), Command.GET_BALANCE.getValue(), parameters.toString());
    } catch (IOException e) {
      logger.error(e.getMessage(), e);

      throw new RuntimeException(e);
    }
    if (responses.size() != 1) {
      logger.error("Expected a single response from Clickatell.");

      throw new RuntimeException("Expected a single response from Clickatell.");
    }
    Response response = responses.iterator().next();
    
    // Check for errors.
    if (isErrorResponse(response)) {
      Error error = determineErrorFromResponse(response);
      String errorMessage = response.getAttributesAndValues().get("ERR:");
      if (error.equals(Error.AUTHENTICATION_FAILED)) {
        throw new AuthenticationFailedException(errorMessage);
      } else if (error.equals(Error.UNKNOWN_USERNAME_OR_PASSWORD)) {
        throw new InvalidCredentialsException(errorMessage);
      } else if (error.equals(Error.SESSION_ID_EXPIRED)) {
        throw new SessionIdExpiredException(errorMessage);
      } else if (error.equals(Error.ACCOUNT_FROZEN)) {
        throw new AccountFrozenException(errorMessage);
      } else if (error.equals(Error.MISSING_SESSION_ID)) {
        throw new InvalidMessageException(errorMessage);
      } else if (error.equals(Error.IP_LOCKDOWN_VIOLATION)) {
        throw new InvalidIpAddressException(errorMessage);
      } else if (error.equals(Error.INVALID_OR_MISSING_PARAMETERS)) {
        throw new InvalidMessageException(errorMessage);
      } else if (error.equals(Error.UNKNOWN_API_MESSAGE_ID)) {
        throw new InvalidMessageException(errorMessage);
      } else if (error.equals(Error.INVALID_OR_MISSING_API_ID)) {
        throw new InvalidMessageException(errorMessage);
      } else if (error.equals(Error.INVALID_PROTOCOL)) {
        throw new InvalidMessageException(errorMessage);
      } else if (error.equals(Error.INVALID_SENDER_ID)) {
        throw new InvalidMessageException(errorMessage);
      } else if (error.equals(Error.INTERNAL_ERROR)) {
        throw new InternalGatewayErrorException(errorMessage);
      } else {
        logger.error("Unable to map Clickatell error '" + error.getCode() + "' to pre-condition exception.");

        throw new RuntimeException("Unable to map Clickatell error '" + error.getCode() + "' to pre-condition exception.");
      }
    }
    
    // No error.  Extract the successful response.
    QueryBalanceResponse queryBalanceResponse = new QueryBalanceResponse();
    try {
      // A missing "Credit:" key makes Float.valueOf throw NullPointerException, which this catch
      // does not handle. Text that is not a number is logged and rethrown unchanged.
      queryBalanceResponse.setCredit(Float.valueOf(response.getAttributesAndValues().get("Credit:")));
    } catch (NumberFormatException e) {
      logger.error("Unable to parse credit amount received from Clickatell." + e.getMessage(), e);

      throw e;
    }
    
    // And now return to caller.
    return queryBalanceResponse;
  }
  
  /**
   * Append a parameter to existing parameters.
   *
   * @param parameters collection of parameters to which the parameter is added.
   * @param parameter parameter to add.
   * @return modified collection of parameters.
   */
  protected StringBuilder appendParameter(StringBuilder parameters, String parameter) {
    // If we have not specified a parameter (as is the case when a field has
    // not been assigned a value and the attribute is not required by
    // Clickatell) then ignore the attribute.
    if (parameter == null) {
      return parameters;
    }

    // Else handle the parameter as normal.
    if (parameters.length() > 0) {
      parameters.append("&");
    }
    parameters.append(parameter);

    // And now return to caller.
    return parameters;
  }

  /**
   * Build a parameter to be sent to Clickatell.
   *
   * @param name name of the parameter.
   * @param value value of the parameter
   * @return well-formed parameter.
   * @throws UnsupportedEncodingException thrown if UTF-8 is somehow not
   *           available.
   */
  protected String buildParameter(String name, String value) throws UnsupportedEncodingException {
    // If we have not specified a parameter (as is the case when a field has
    // not been assigned a value and the attribute is not required by
    // Clickatell) then ignore the attribute.
    if ((value == null) || (value.isEmpty() == true)) {
      return null;
    }

    // Else handle the parameter as normal.
    String result = name + "=" + URLEncoder.encode(value, "UTF-8");

    // And now return to caller.
    return result;
  }

  /**
   * Build a parameter to be sent to Clickatell.
   *
   * @param name name of the parameter.
   * @param value value of the parameter
   * @return well-formed parameter.
   * @throws UnsupportedEncodingException thrown if UTF-8 is somehow not
   *           available.
   */
  protected String buildParameter(String name, Integer value) throws UnsupportedEncodingException {
    // If we have not specified a parameter (as is the case when a field has
    // not been assigned a value and the attribute is not required by
    // Clickatell) then ignore the attribute.  Assuming that any undefined numerics
    // would be set to zero.
    if ((value == null) || (value <= 0)) {
      return null;
    }

    // Else handle the parameter as normal.
    String result = name + "=" + URLEncoder.encode(String.valueOf(value), "UTF-8");

    // And now return to caller.
    return result;
  }

  /**
   * Build a parameter to be sent to Clickatell.
   *
   * @param name name of the parameter.
   * @param value value of the parameter
   * @return well-formed parameter.
   * @throws UnsupportedEncodingException thrown if UTF-8 is somehow not
   *           available.
   */
  protected String buildParameter(String name, Float value) throws UnsupportedEncodingException {
    // If we have not specified a parameter (as is the case when a field has
    // not been assigned a value and the attribute is not required by
    // Clickatell) then ignore the attribute.  Assuming that any undefined numerics
    // would be set to zero.
    if ((value == null) || (value <= 0)) {
      return null;
    }

    // Else handle the parameter as normal.
    String result = name + "=" + URLEncoder.encode(String.valueOf(value), "UTF-8");

    // And now return to caller.
    return result;
  }

  /**
   * Build a parameter to be sent to Clickatell.
   *
   * @param name name of the parameter.
   * @param value value of the parameter
   * @return well-formed parameter.
   * @throws UnsupportedEncodingException thrown if UTF-8 is somehow not
   *           available.
   */
  protected String buildParameter(String name, Boolean value) throws UnsupportedEncodingException {
    // If we have not specified a parameter (as is the case when a field has
    // not been assigned a value and the attribute is not required by
    // Clickatell) then ignore the attribute.
    if (value == null) {
      return null;
    }

    // Else handle the parameter as normal.
    String result = null;
    // Booleans are always sent, as 1 or 0, so false is explicit rather than omitted.
    if (value.booleanValue() == true) {
      result = name + "=" + URLEncoder.encode("1", "UTF-8");
    } else {
      result = name + "=" + URLEncoder.encode("0", "UTF-8");
    }

    // And now return to caller.
    return result;
  }

  /**
   * Get the attributes and values received from Clickatell.
   *
   * @param text string received from Clickatell response.
   * @return resultant attributes and values.
   */
  protected Map<String, String> getAttributesAndValues(String text) {
    // TreeMap keeps keys sorted and case-sensitive, so lookups must use the exact spelling and
    // colon, such as "ERR:", "ID:", "To:", "Status:" and "Credit:".
    Map<String, String> attributesAndValues = new TreeMap<String, String>();

    String attribute = null;
    // Responses are split on single spaces, and any word that contains a colon starts a new
    // attribute, colon included, so keys look like "ID:" or "ERR:". For example "ID: abc123 To:
    // 2799" yields {"ID:"="abc123", "To:"="2799"}.
    for (String word : text.split(" ")) {
      if (word.contains(":")) {
        // Reset for a new attribute.
        attribute = word;
        // A repeated attribute on the same line resets its value, so only the words after its last
        // occurrence are kept.
        attributesAndValues.put(attribute, null);
      } else {
        // Create or append to an existing value.
        if (attributesAndValues.get(attribute) == null) {
          // A word seen before any colon word is stored under a null key. TreeMap with natural
          // ordering throws NullPointerException on a null key, so a line must begin with an
          // attribute.
          attributesAndValues.put(attribute, word);
        } else {
          // Later words are joined back with one space, so "ERR: 001, Authentication failed"
          // yields the value "001, Authentication failed". Runs of spaces are not kept, because
          // split gives empty words that are joined in as extra spaces.
          attributesAndValues.put(attribute, attributesAndValues.get(attribute) + " " + word);
        }
      }
    }

    return attributesAndValues;
  }

  /**
   * Method to determine if the provided response contained an error.
   *
   * @param response response from Clickatell.
   * @return true if the response contained an error, false otherwise.
   */
  protected boolean isErrorResponse(Response response) {
    // Only the presence of the key matters, so an "ERR:" with no words after it still counts as an
    // error.
    if (response.getAttributesAndValues().containsKey("ERR:")) {
      return true;
    } else {
      return false;
    }
  }

  /**
   * Method to determine based on the information in the response what error
   * occurred.  This will assume that the response did indeed contain an error.
   * If there was no error then the results should not be considered valid.
   *
   * @param response response from Clickatell.
   * @return error contained in the response.
   */
  protected Error determineErrorFromResponse(Response response) {
    // This holds only when assertions are enabled. Without them a non-error response fails later,
    // when the missing "ERR:" value is split.
    assert (isErrorResponse(response) == true);

    // Extract the error code.
    int errorCode;
    try {
      // The code is the text of "ERR:" up to the first comma, for example "ERR: 001,
      // Authentication failed" gives the value "001, Authentication failed" and the code 1. A
      // value without a comma parses whole. A missing or non-numeric code ends in a
      // RuntimeException rather than one of the gateway exceptions.
      errorCode = Integer.parseInt(response.getAttributesAndValues().get("ERR:").split(",")[0]);
    } catch (NumberFormatException e) {
      throw new RuntimeException("Invalid error code '" + response.getAttributesAndValues().get("ERR:").split(",")[0] + "' received from Clickatell.");
    }

    // Determine error type.
    Error error = Error.valueOfCode(errorCode);
    // Error.valueOfCode returns null for codes it does not know, and that is turned into an
    // unchecked failure here.
    if (error == null) {
      throw new RuntimeException("Unknown error code '" + errorCode + "' received from Clickatell.");
    }

    // And now return the type back to caller.
    return error;
  }

  /**
   * Method to make the request to Clickatell and return the responses.
   *
   * @param baseUrl base URL to be used.
   * @param method method to send to Clickatell.
   * @param parameters parameters to send to Clickatell.
   * @return collection of responses from Clickatell.
   * @throws IOException thrown if an error occurred.
   */
  protected Collection<Response> readResponsesFromUrl(String baseUrl, String method, String parameters) throws IOException {
    // Trace logging of method call; the parameters carry credentials and are not logged.
    logger.debug("baseUrl: " + baseUrl);
    logger.debug("method: " + method);

    // Create URL.
    URL url = new URL(baseUrl + "/" + method + "?" + parameters);
    logger.debug("URL: " + baseUrl + "/" + method);

    // Now connect to Clickatell.
    URLConnection urlConnection = url.openConnection();
    // Both timeouts are in milliseconds, 30000 and 15000. Without them a hung connection could
    // block the caller with no limit.
    urlConnection.setConnectTimeout(HTTP_CONNECTION_TIMEOUT); // No more than 30 seconds.
    urlConnection.setReadTimeout(HTTP_READ_TIMEOUT); // No more than 15 seconds.
    urlConnection.connect();

    // Setup to read the response.
    BufferedReader bufferedReader = new BufferedReader(new InputStreamReader(urlConnection.getInputStream()));
    Collection<Response> responses = new LinkedList<Response>();

    try {
      // Read all lines; each line makes up one response.
      String line;
      // Each line of the body becomes one Response. The callers reject any count other than one,
      // so a blank trailing line would also fail, because it still yields an extra response.
      while ((line = bufferedReader.readLine()) != null) {
        logger.debug("result: " + line);

        // Create new response from the line.
        ResponseImpl response = new ResponseImpl();
        response.setAttributesAndValues(getAttributesAndValues(line));
        responses.add(response);
      }
    } finally {
      // Finished -- now close off the stream.
      try {
        // Close failures are only logged, so a read failure inside the try is not hidden by one
        // raised while closing.
        bufferedReader.close();
      } catch (Exception e) {
        logger.warn("Failed to close buffered reader: " + e);
      }
    }

    return responses;
  }

  /**
   * Declared after the methods but static, so it is set before any instance method runs.
   */
  private static final Logger logger = LoggerFactory.getLogger(ClickatellGatewayImpl.class);

  /** The timeout for the http connection request. */
  private static final int HTTP_CONNECTION_TIMEOUT = 30 * 1000; // In milliseconds.

  /** The timeout for the http read request. */
  private static final int HTTP_READ_TIMEOUT = 15 * 1000; // In milliseconds.
}
