/*
 * Connects an SMS service contract to the Clickatell HTTP gateway. Each handler method takes
 * request entries, validates them, either calls the gateway or updates a ShortMessageExchange, and
 * returns a set of entries: responses, events, updated exchanges and retry requests. sendMessage
 * creates the exchange and, when a reply is expected, reserves a short reply ID in a JPA database.
 * handleCallback turns gateway callbacks into UpdateMessageStatusRequest and
 * RecordReplyMessageRequest entries, which updateMessageStatus and recordReplyMessage then apply
 * to the matching exchange and turn into events. startUp must run before any database work, since
 * it creates the shared EntityManagerFactory and the two-minute job that releases expired
 * reservations.
 */
package com.dortanex.supplier.clickatell.adaptor;

import com.google.i18n.phonenumbers.NumberParseException;
import com.google.i18n.phonenumbers.PhoneNumberUtil;
import com.google.i18n.phonenumbers.Phonenumber;
import com.dortanex.communication.gsm.sms.MobileUser;
import com.dortanex.communication.gsm.sms.Status;
import com.dortanex.communication.gsm.sms.event.MessageDeliveredEvent;
import com.dortanex.communication.gsm.sms.event.MessageDeliveryDelayedEvent;
import com.dortanex.communication.gsm.sms.event.MessageDeliveryFailedEvent;
import com.dortanex.communication.gsm.sms.event.MessageExchangeEvent;
import com.dortanex.communication.gsm.sms.event.MessageReplyReceivedEvent;
import com.dortanex.communication.gsm.sms.event.MessageSentEvent;
import com.dortanex.communication.gsm.sms.getreplymessage.GetReplyMessagePrecondition;
import com.dortanex.communication.gsm.sms.getreplymessage.GetReplyMessageRequest;
import com.dortanex.communication.gsm.sms.getreplymessage.GetReplyMessageResponse;
import com.dortanex.communication.gsm.sms.getreplymessage.ReplyMessage;
import com.dortanex.communication.gsm.sms.querymessagestatus.QueryMessageStatusPrecondition;
import com.dortanex.communication.gsm.sms.querymessagestatus.QueryMessageStatusRequest;
import com.dortanex.communication.gsm.sms.querymessagestatus.QueryMessageStatusResponse;
import com.dortanex.communication.gsm.sms.sendmessage.Placeholder;
import com.dortanex.communication.gsm.sms.sendmessage.SendMessagePrecondition;
import com.dortanex.communication.gsm.sms.sendmessage.SendMessageRequest;
import com.dortanex.communication.gsm.sms.sendmessage.SendMessageResponse;
import com.dortanex.communication.gsm.sms.sendmessage.SentMessage;
import com.dortanex.infrastructure.jini.space.component.annotations.Parameter;
import com.dortanex.infrastructure.jini.space.component.annotations.Take;
import com.dortanex.infrastructure.jini.space.scheduling.PublishLaterRequestEntry;
import com.dortanex.infrastructure.jini.space.soa.ServiceRequestEntry;
import com.dortanex.infrastructure.jini.space.soa.ServiceResponseEntry;
import com.dortanex.supplier.clickatell.adaptor.gateway.AccountFrozenException;
import com.dortanex.supplier.clickatell.adaptor.gateway.ApiId;
import com.dortanex.supplier.clickatell.adaptor.gateway.AuthenticationFailedException;
import com.dortanex.supplier.clickatell.adaptor.gateway.Callback;
import com.dortanex.supplier.clickatell.adaptor.gateway.ClickatellGateway;
import com.dortanex.supplier.clickatell.adaptor.gateway.CommunicationException;
import com.dortanex.supplier.clickatell.adaptor.gateway.DeliveryQueue;
import com.dortanex.supplier.clickatell.adaptor.gateway.InsufficientCreditException;
import com.dortanex.supplier.clickatell.adaptor.gateway.InternalGatewayErrorException;
import com.dortanex.supplier.clickatell.adaptor.gateway.InvalidCredentialsException;
import com.dortanex.supplier.clickatell.adaptor.gateway.InvalidIpAddressException;
import com.dortanex.supplier.clickatell.adaptor.gateway.InvalidMessageException;
import com.dortanex.supplier.clickatell.adaptor.gateway.MessageLimitExceededException;
import com.dortanex.supplier.clickatell.adaptor.gateway.MessageStatus;
import com.dortanex.supplier.clickatell.adaptor.gateway.MessageType;
import com.dortanex.supplier.clickatell.adaptor.gateway.QueryMessageRequest;
import com.dortanex.supplier.clickatell.adaptor.gateway.QueryMessageResponse;
import com.dortanex.supplier.clickatell.adaptor.gateway.RequiredFeatures;
import com.dortanex.supplier.clickatell.adaptor.gateway.SessionIdExpiredException;
import com.dortanex.supplier.clickatell.adaptor.handlecallback.HandleCallbackPrecondition;
import com.dortanex.supplier.clickatell.adaptor.handlecallback.HandleCallbackRequest;
import com.dortanex.supplier.clickatell.adaptor.handlecallback.HandleCallbackResponse;
import com.dortanex.supplier.clickatell.adaptor.handlecallback.HandledCallback;
import com.dortanex.supplier.clickatell.adaptor.recordreplymessage.RecordReplyMessagePrecondition;
import com.dortanex.supplier.clickatell.adaptor.recordreplymessage.RecordReplyMessageRequest;
import com.dortanex.supplier.clickatell.adaptor.recordreplymessage.RecordReplyMessageResponse;
import com.dortanex.supplier.clickatell.adaptor.recordreplymessage.RecordedReplyMessage;
import com.dortanex.supplier.clickatell.adaptor.updatemessagestatus.UpdateMessageStatusPrecondition;
import com.dortanex.supplier.clickatell.adaptor.updatemessagestatus.UpdateMessageStatusRequest;
import com.dortanex.supplier.clickatell.adaptor.updatemessagestatus.UpdateMessageStatusResponse;
import com.dortanex.supplier.clickatell.adaptor.updatemessagestatus.UpdatedMessageStatus;
import com.dortanex.util.creation.contextual.Contextually;
import com.dortanex.util.datetime.DateTimeFactory;
import com.dortanex.util.duration.DurationUtility;

import java.util.Arrays;
import java.util.Calendar;
import java.util.Collection;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.Set;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

import javax.annotation.PostConstruct;
import javax.annotation.PreDestroy;
import javax.persistence.EntityManager;
import javax.persistence.EntityManagerFactory;
import javax.persistence.NoResultException;
import javax.persistence.NonUniqueResultException;
import javax.persistence.Persistence;
import javax.persistence.Query;
import javax.persistence.spi.PersistenceUnitTransactionType;
import javax.validation.ConstraintViolation;
import javax.validation.Validation;
import javax.validation.ValidatorFactory;

import net.jini.core.entry.Entry;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class ClickatellAdaptor
{
    /**
     * Steps run in this order: validation, expiry check, building the exchange, reply ID
     * reservation, validity and segment calculation, gateway call, and mapping the outcome.
     * Violated preconditions and lack of credit become refusals. An expired request, an invalid
     * response and account or message errors become failures. Communication and internal gateway
     * errors become delayed retries. Only success returns the new exchange together with the
     * response.
     */
    public Set<Entry> sendMessage(
        @Take final SendMessageRequest sendMessageRequest)
    {
        // Validate the request.
        final Set<SendMessagePrecondition> violatedPreconditions =
            validatePreconditions(sendMessageRequest);

        // Check if there are any violated preconditions.
        if ( !violatedPreconditions.isEmpty() )
        {
            logger.debug("Refusing processing of: " + sendMessageRequest +
                " (" + violatedPreconditions + ")");

            // A refusal lists every violated precondition, and it happens before anything is
            // created or reserved, so a refused request leaves no trace in the database.
            return createReturnEntries(createRefusalResponse(
                SendMessageResponse.class, sendMessageRequest,
                violatedPreconditions));
        }

        // Check if the short message exchange has expired before the Clickatell
        // Gateway has been called.
        if ( hasShortMessageExchangeExpired(sendMessageRequest) )
        {
            logger.warn("Short message exchange expired " +
                "(permanently giving up): " + sendMessageRequest);
            // This runs before any reply ID is reserved, so an already expired request leaves no
            // reservation behind. A request without relevantUntil never takes this branch.
            return createReturnEntries(createFailureResponse(
                SendMessageResponse.class, sendMessageRequest,
                "The short message exchange is no longer relevant " +
                    "(permanently giving up)"));
        }

        // Create the new short message exchange object.
        final ShortMessageExchange shortMessageExchange =
            Contextually.create(ShortMessageExchange.class);

        // Copy the mobile users so that formatting the numbers does not alter the request object.
        shortMessageExchange.fromMobileUser = new MobileUser(sendMessageRequest.fromMobileUser.getName(),sendMessageRequest.fromMobileUser.getMobileNumber());
        logger.debug("'From' mobile number to be submitted: " +
            shortMessageExchange.fromMobileUser);

        // Only the 'to' number is reformatted, for example 0821234567 becomes 27821234567. The
        // 'from' number is copied as given. An unparsable 'to' number makes
        // formatToMobileNumberForClickatell throw a RuntimeException, which leaves this method
        // uncaught.
        shortMessageExchange.toMobileUser = new MobileUser(sendMessageRequest.toMobileUser.getName(),formatToMobileNumberForClickatell(sendMessageRequest.toMobileUser.getMobileNumber()));
        logger.debug("'To' mobile number to be submitted: " +
            shortMessageExchange.toMobileUser);

        // Working copy of the text. It differs from the request text only after the reply ID is
        // substituted below, and the request's own message field is left untouched.
        String message = sendMessageRequest.message;

        // A reply ID is reserved only when a reply is expected and the text contains the
        // placeholder token. Otherwise replyId is not set here and the exchange carries the
        // request text. The reservation lasts until relevantUntil, or seven days from now when
        // that is null, and records the already formatted 'to' number as the reply number.
        if ( sendMessageRequest.replyExpected == true && sendMessageRequest.message.contains(Placeholder.REPLY_ID.getToken()))
        {
            // Reserve a replyId for the short message exchange until the current short message is no longer relevant.
            // Default the expiry period to 7 days.
            shortMessageExchange.replyId =
                reserveReplyId(shortMessageExchange.messageExchangeId,
                    sendMessageRequest.relevantUntil == null ? DateTimeFactory.newGregorianCalendarOffsetBy("P7D")
                        : sendMessageRequest.relevantUntil
                        , shortMessageExchange.toMobileUser.getMobileNumber());

            // Replace the reply ID placeholder with the reserved replyId.
            message = replaceReplyIdPlaceHolder(message, shortMessageExchange.replyId);
        }

        // Store the sent message in the short message exchange.
        shortMessageExchange.sentMessage = message;

        // Store the relevance period of the message.
        shortMessageExchange.relevantUntil = sendMessageRequest.relevantUntil;

        // Remember whether a reply is expected.
        shortMessageExchange.replyExpected = sendMessageRequest.replyExpected;

        // Delivery acknowledgement and this callback setting ask the gateway for intermediate,
        // final and error statuses. handleCallback turns those status reports into status updates.
        final boolean deliveryAcknowledgement = true;
        final Callback callback =
            Callback.RETURNS_BOTH_INTERMEDIATE_AND_FINAL_AND_ERROR_STATUSES_OF_A_MESSAGE;

        // Two-way messaging is requested exactly when a reply is expected. This matches the source
        // address below, which is only set in that case.
        final boolean mobileOriginated = sendMessageRequest.replyExpected;
        // Without relevantUntil the validity period stays at 1440 minutes (24 hours). Otherwise it
        // is derived from the time left until relevantUntil, as below.
        int validityPeriodInMinutes = 24 * 60;
	    //maximum of 24 hours

        if (sendMessageRequest.relevantUntil != null)
        {
            final Date now = new Date();

            if (sendMessageRequest.relevantUntil.getTime().before(now))
            {
                // A relevantUntil already in the past gets the smallest non-zero period. The
                // expiry check earlier normally returns first, so this only applies if the
                // deadline passes between the two checks.
                validityPeriodInMinutes = 1;
            }
            else
            {
                final long validityPeriodInMilliseconds = sendMessageRequest.relevantUntil.getTime().getTime() - now.getTime();
                // Integer division truncates to whole minutes. 90 minutes ahead gives 90, 59.5
                // seconds ahead gives 0, and 3 days ahead gives 4320 before the cap.
                validityPeriodInMinutes = (int) (validityPeriodInMilliseconds / (60 * 1000));

                if (validityPeriodInMinutes > (24 * 60))
                {
                    // Anything longer than a day is cut to 1440 minutes. For example, 4320 becomes
                    // 1440.
                    validityPeriodInMinutes = (24 * 60);
                    //maximum is 24 hours (1 day)
                }

            }
        }
        // Number of 160-character segments, rounded up. 160 characters gives 1, 161 gives 2, 320
        // gives 2, and an empty text gives 0. The length counted is that of the text after reply
        // ID substitution.
        final int concatenation = (int) Math.ceil(shortMessageExchange.sentMessage.length() / 160.0);
        // Apart from the validity period, the segment count and mobileOriginated, every gateway
        // option below is a fixed value that does not depend on the request.
        final RequiredFeatures requiredFeatures = RequiredFeatures.NUMERIC;
        int deliveryTime = 0;
        float maximumCredits = 0;
        final DeliveryQueue deliveryQueue = DeliveryQueue.THIRD_USER_QUEUE;
        final boolean escalate = false;
        // The exchange ID goes to the gateway as the client message ID. queryMessageStatus queries
        // by the same value, and handleCallback uses the callback's clientMessageId as the
        // exchange key, so the three stay linked through this ID.
        final String clientMessageId = shortMessageExchange.messageExchangeId;
        final boolean unicodeMessage = false;
        final MessageType messageType = MessageType.SMS_TEXT;
        final String userDataHeader = null;
        final String data = null;

        try
        {
            final com.dortanex.supplier.clickatell.adaptor.gateway.SendMessageRequest clickatellSendMessageRequest =
                new com.dortanex.supplier.clickatell.adaptor.gateway.SendMessageRequest();

            // Each call authenticates with user and password and no session ID, so baseUrl, user
            // and password must be set before any send.
            clickatellSendMessageRequest.setBaseUrl(baseUrl);
            clickatellSendMessageRequest.setApiId(ApiId.HTTP_API);
            clickatellSendMessageRequest.setSessionId(null);
            clickatellSendMessageRequest.setUser(user);
            clickatellSendMessageRequest.setPassword(password);
            clickatellSendMessageRequest.setDestinationAddress(shortMessageExchange.toMobileUser.getMobileNumber());
            // Only send the from number if a reply is expected.
            if (shortMessageExchange.replyExpected)
            {
                clickatellSendMessageRequest.setSourceAddress(shortMessageExchange.fromMobileUser.getMobileNumber());
            }
            clickatellSendMessageRequest.setText(shortMessageExchange.sentMessage);
            clickatellSendMessageRequest.setConcatenation(concatenation);
            clickatellSendMessageRequest.setDeliveryAcknowledgment(deliveryAcknowledgement);
            clickatellSendMessageRequest.setCallback(callback);
            clickatellSendMessageRequest.setDeliveryTime(deliveryTime);
            clickatellSendMessageRequest.setMaximumCredits(maximumCredits);
            clickatellSendMessageRequest.setRequiredFeatures(requiredFeatures);
            clickatellSendMessageRequest.setDeliveryQueue(deliveryQueue);
            clickatellSendMessageRequest.setEscalate(escalate);
            clickatellSendMessageRequest.setMobileOriginated(mobileOriginated);
            clickatellSendMessageRequest.setClientMessageId(clientMessageId);
            clickatellSendMessageRequest.setUnicodeMessage(unicodeMessage);
            clickatellSendMessageRequest.setMessageType(messageType);
            clickatellSendMessageRequest.setUserDataHeader(userDataHeader);
            clickatellSendMessageRequest.setData(data);
            clickatellSendMessageRequest.setValidityPeriod(validityPeriodInMinutes);

            // This call is the only step inside the try that throws the caught gateway exceptions.
            // The reply ID reservation made above was committed before it, so it remains whatever
            // the outcome.
            final com.dortanex.supplier.clickatell.adaptor.gateway.SendMessageResponse
            clickATellSendMessageResponse =
                clickatellGateway.sendMessage(clickatellSendMessageRequest);

            // Ensure a valid response was received from Clickatell.
            if (!validateClickatellResponse(clickATellSendMessageResponse,
                clickatellSendMessageRequest.getDestinationAddress()))
            {
                // A null response or one without an API message ID counts as invalid. It becomes a
                // permanent failure with no retry, and no exchange is returned.
                return createReturnEntries(createFailureResponse(
                    SendMessageResponse.class, sendMessageRequest,
                    "Invalid response received from Clickatell."));
            }

            // Store the status of the short message exchange.
            shortMessageExchange.status = Status.SENT;
            // This description records the local step only. Later status callbacks and queries
            // overwrite both the status and the description.
            shortMessageExchange.statusDescription = "Sent to Clickatell";

            final SentMessage sentMessage = new SentMessage();
            sentMessage.setMessageExchangeId(
                shortMessageExchange.messageExchangeId);
            // Carries the reply ID reserved above, so the caller learns which ID the recipient
            // should quote in a reply.
            sentMessage.setReplyId(shortMessageExchange.replyId);

            final SendMessageResponse sendMessageResponse = Contextually.create(SendMessageResponse.class, sendMessageRequest);
            sendMessageResponse.succeededWith(sentMessage);

            // Only the success path returns the exchange. After a failed or refused send there is
            // no exchange for the query, callback or reply handlers to bind to.
            return createReturnEntries(shortMessageExchange,
                sendMessageResponse);
        }
        catch(AuthenticationFailedException | InvalidCredentialsException |
                SessionIdExpiredException | AccountFrozenException |
                InvalidMessageException | InvalidIpAddressException |
                MessageLimitExceededException exception)
        {
            // These errors count as permanent. The request fails with the exception attached and
            // is not republished.
            return createReturnEntries(createFailureResponse(
                SendMessageResponse.class, sendMessageRequest,
                exception));
        }
        catch(final CommunicationException exception)
        {
            // A communication problem republishes the unchanged request after retryFrequency. The
            // retried request passes through validation, expiry and reservation again, so once
            // relevantUntil has passed a retry ends as a failure instead of looping. Each retry
            // also builds a fresh exchange and, if needed, reserves another reply ID.
            return createReturnEntries(createPublishLaterRequest(
                sendMessageRequest));
        }
        catch(final InsufficientCreditException exception)
        {
            // Lack of credit is reported as a refusal on the SufficientAccountCredit precondition,
            // not as a failure, and nothing is retried.
            return createReturnEntries(createRefusalResponse(
                SendMessageResponse.class, sendMessageRequest,
                SendMessagePrecondition.SufficientAccountCredit));
        }
        catch(final InternalGatewayErrorException exception)
        {
            // Internal gateway errors are retried in the same way as communication errors, with
            // the same relevance limit.
            return createReturnEntries(createPublishLaterRequest(
                sendMessageRequest));
        }
    }

    /**
     * Takes the request and, through its binding, the exchange with the same messageExchangeId,
     * waiting up to ten seconds for it. A missing exchange arrives as null and is reported as a
     * ShortMessageExchangeExists refusal. The exchange is included in every return set: unchanged
     * on refusal, error or invalid response, and with new status fields once the gateway gives a
     * valid answer.
     */
    public Set<Entry> queryMessageStatus(
        @Take(id="request") final QueryMessageStatusRequest
            queryMessageStatusRequest,
        @Take(
           bind="messageExchangeId = request.messageExchangeId",
           waitUpTo="PT10S")
        final ShortMessageExchange shortMessageExchange)
    {
        // Validate the request.
        final Set<QueryMessageStatusPrecondition> violatedPreconditions =
            validatePreconditions(queryMessageStatusRequest,
                shortMessageExchange);

        // Check if there are any violated preconditions.
        if (!violatedPreconditions.isEmpty())
        {
            logger.debug("Refusing processing of: " +
                queryMessageStatusRequest + " (" + violatedPreconditions + ")");

            // createReturnEntries drops a null exchange, so a refusal for a missing exchange
            // returns only the response.
            return createReturnEntries(shortMessageExchange,
                createRefusalResponse(
                    QueryMessageStatusResponse.class,
                    queryMessageStatusRequest, violatedPreconditions));
        }

        // Extract the information from the request.
        final String clientMessageId = queryMessageStatusRequest.messageExchangeId;

        try
        {
            // Set up the query message request object.
            final QueryMessageRequest clickatellQueryMessageRequest =
                new QueryMessageRequest();
            clickatellQueryMessageRequest.setBaseUrl(baseUrl);
            clickatellQueryMessageRequest.setApiId(ApiId.HTTP_API);
            clickatellQueryMessageRequest.setSessionId(null);
            clickatellQueryMessageRequest.setUser(user);
            clickatellQueryMessageRequest.setPassword(password);
            // Queries by the client message ID set at send time, which is the exchange ID, so the
            // gateway's own API message ID does not need to be stored.
            clickatellQueryMessageRequest.setClientMessageId(clientMessageId);

            // Query Clickatell.
            final QueryMessageResponse clickatellQueryMessageResponse =
                clickatellGateway.queryMessage(clickatellQueryMessageRequest);

            // Ensure a valid response was received from Clickatell.
            if (!validateClickatellResponse(clickatellQueryMessageResponse))
            {
                // Invalid means a null response, a blank id or a missing message status. The
                // exchange goes back unchanged.
                return createReturnEntries(shortMessageExchange,
                    createFailureResponse(
                        QueryMessageStatusResponse.class,
                        queryMessageStatusRequest,
                        "Invalid response received from Clickatell."));
            }

            // Infer the status value.
            final MessageStatus clickatellMessageStatus =
                clickatellQueryMessageResponse.getMessageStatus();
            // inferStatusFromClickatellMessageStatus returns null for any gateway status outside
            // its mapping. The assert only fires when assertions are enabled, so without them a
            // null status would be stored in the exchange and in the response.
            final Status status =
                inferStatusFromClickatellMessageStatus(clickatellMessageStatus);
            assert (status != null);

            // Store the status of the short message exchange.
            shortMessageExchange.status = status;
            shortMessageExchange.statusDescription =
                clickatellMessageStatus.getDescription();

            // Check if the credit limit or the maximum message limit on the
            // Clickatell account has been exceeded.
            if (clickatellMessageStatus.equals(
                    MessageStatus.OUT_OF_CREDIT) ||
                clickatellMessageStatus.equals(
                    MessageStatus.MAXIMUM_MT_LIMIT_EXCEEDED))
            {
                // Out of credit and the MT limit map to DELIVERY_FAILED. That status has already
                // been stored on the exchange above, but the query itself is answered as a failure
                // instead of a success.
                return createReturnEntries(shortMessageExchange,
                    createFailureResponse(
                        QueryMessageStatusResponse.class,
                        queryMessageStatusRequest, "Unable to query " +
                            "message status. " +
                            "Either the Clickatell credit limit, or the " +
                            "maximum message limit, has been exceeded.)"));
            }

            // Prepare the query message status response.
            final com.dortanex.communication.gsm.sms
                .querymessagestatus.MessageStatus messageStatus =
                    new com.dortanex.communication.gsm.sms
                        .querymessagestatus.MessageStatus();
            messageStatus.setMessageExchangeId(
                queryMessageStatusRequest.messageExchangeId);
            messageStatus.setStatus(status);
            // The description passed on is the gateway's own text for the status, the same text
            // stored on the exchange.
            messageStatus.setDescription(clickatellMessageStatus.getDescription());

            final QueryMessageStatusResponse queryMessageStatusResponse =
                Contextually.create(QueryMessageStatusResponse.class,
                    queryMessageStatusRequest);

            queryMessageStatusResponse.succeededWith(messageStatus);
            return createReturnEntries(shortMessageExchange,
                queryMessageStatusResponse);
        }
        catch(final AuthenticationFailedException |
            InvalidCredentialsException | SessionIdExpiredException |
            AccountFrozenException | InvalidMessageException |
            InvalidIpAddressException exception)
        {
            // Permanent gateway errors fail the query. The exchange is handed back with its
            // previous status, because the exception arrives before any field is changed.
            return createReturnEntries(shortMessageExchange,
                createFailureResponse(
                    QueryMessageStatusResponse.class,
                    queryMessageStatusRequest,
                    exception));
        }
        catch(final InternalGatewayErrorException exception)
        {
            // The query is republished after retryFrequency, and the exchange goes back as it was.
            return createReturnEntries(shortMessageExchange,
                createPublishLaterRequest(queryMessageStatusRequest));
        }
    }

    /**
     * Makes no gateway call and only reads the reply stored on the exchange by recordReplyMessage,
     * the only shown writer of replyMessage. A missing exchange is a refusal. If no reply has been
     * recorded yet, the response still succeeds and carries whatever replyMessage currently holds.
     */
    public Set<Entry> getReplyMessage(
        @Take(id="request") final GetReplyMessageRequest
            getReplyMessageRequest,
        @Take(
           bind="messageExchangeId = request.messageExchangeId",
           waitUpTo="PT10S")
        final ShortMessageExchange shortMessageExchange)
    {
        // Validate the request.
        final Set<GetReplyMessagePrecondition> violatedPreconditions =
            validatePreconditions(getReplyMessageRequest,
                shortMessageExchange);

        // Check if there are any violated preconditions.
        if (!violatedPreconditions.isEmpty())
        {
            logger.debug("Refusing processing of: " +
                getReplyMessageRequest + " (" + violatedPreconditions + ")");

            return createReturnEntries(shortMessageExchange,
                createRefusalResponse(
                    GetReplyMessageResponse.class, getReplyMessageRequest,
                    violatedPreconditions));
        }

        // Prepare the reply message.
        final ReplyMessage replyMessage = new ReplyMessage();
        replyMessage.setMessageExchangeId(
            getReplyMessageRequest.messageExchangeId);
        replyMessage.setReply(shortMessageExchange.replyMessage);

        // Prepare the get reply message response.
        final GetReplyMessageResponse getReplyMessageResponse =
            Contextually.create(GetReplyMessageResponse.class,
                getReplyMessageRequest);
        getReplyMessageResponse.succeededWith(replyMessage);

        // Return the response entry.
        return createReturnEntries(shortMessageExchange,
            getReplyMessageResponse);
    }

    /**
     * Turns one gateway callback into up to three follow-up entries. An UpdateMessageStatusRequest
     * is created when apiMessageId and status are both non-blank. A RecordReplyMessageRequest is
     * created when the text names an active reply ID, and otherwise a SendMessageRequest warns the
     * sender that the reply failed. The method never touches an exchange itself;
     * updateMessageStatus, recordReplyMessage and sendMessage do that work when they handle these
     * entries. A callback with neither status nor text still succeeds and returns only the
     * response.
     */
    public Set<Entry> handleCallback(@Take
        final HandleCallbackRequest handleCallbackRequest)
    {
        // Validate the request.
        final Set<HandleCallbackPrecondition> violatedPreconditions =
            validatePreconditions(handleCallbackRequest);

        // Check if there are any violated preconditions.
        if (!violatedPreconditions.isEmpty())
        {
            logger.debug("Refusing processing of: " + handleCallbackRequest +
                " (" + violatedPreconditions + ")");

            return createReturnEntries(
                createRefusalResponse(
                    HandleCallbackResponse.class, handleCallbackRequest,
                        violatedPreconditions));
        }

        // Entries written by this callback expire after six hours.
        final Long expireAfter = 6 * (60 * 60 * 1000L);

        UpdateMessageStatusRequest updateMessageStatusRequest = null;

        // Both fields must be non-null and non-empty. A callback that carries reply text but no
        // status skips this block, and only the reply handling below runs.
        if (handleCallbackRequest.apiMessageId != null &&
            !handleCallbackRequest.apiMessageId.isEmpty() &&
            handleCallbackRequest.status != null &&
            !handleCallbackRequest.status.isEmpty())
        {
            // Need to update the status of the message;
            logger.debug("Message status needs to be updated.");

            // Identify the status.
            final MessageStatus clickatellMessageStatus =
                MessageStatus.valueOfCode(Integer.valueOf(
                    handleCallbackRequest.status));
            // When valueOfCode yields null, the whole callback fails and any reply text is
            // ignored, because this return comes before the reply block. A non-numeric status
            // makes Integer.valueOf throw NumberFormatException, which leaves the method uncaught.
            if (clickatellMessageStatus == null)
            {
                return createReturnEntries(createFailureResponse(
                    HandleCallbackResponse.class, handleCallbackRequest,
                    "Invalid status '" + handleCallbackRequest.status +
                    "'received from " + "Clickatell callback."));
            }

            // Infer the status value.
            final Status status = inferStatusFromClickatellMessageStatus(
                clickatellMessageStatus);
            // Every status that valueOfCode returns must appear in
            // inferStatusFromClickatellMessageStatus. Otherwise, with assertions disabled, the
            // update request carries a null status.
            assert(status != null);

            // Construct the update message status request.
            updateMessageStatusRequest =
                Contextually.create(UpdateMessageStatusRequest.class);
            // The exchange is keyed by the id it was sent with as cliMsgId, not Clickatell's own id.
            updateMessageStatusRequest.messageExchangeId =
                handleCallbackRequest.clientMessageId;
            updateMessageStatusRequest.status = status;
            updateMessageStatusRequest.statusDescription =
                clickatellMessageStatus.getDescription();
            // Lifetime of 6 × 3,600,000 = 21,600,000 ms. It is applied to each follow-up entry
            // built here and to the response.
            updateMessageStatusRequest.expireAfter = expireAfter;
        }

        RecordReplyMessageRequest recordReplyMessageRequest = null;

        // At most one of recordReplyMessageRequest and problemNotificationReply gets set. Which
        // one depends on whether a reply ID is found in the text.
        SendMessageRequest problemNotificationReply = null;

        // Text that is only whitespace counts as no reply, so such a callback produces neither a
        // reply record nor a problem notice.
        if (handleCallbackRequest.text != null &&
            !handleCallbackRequest.text.trim().isEmpty())
        {
            // Need to record the associated message reply;
            logger.debug("Message reply needs to be recorded.");

            // Identify the reserved replyId within the message.
            final ReplyIdReservation reservedReplyId =
                identifyUniqueReservedReplyId(handleCallbackRequest.text);

            // Check if a replyId was identified.
            if (reservedReplyId != null)
            {
                logger.debug("A reply ID reservation was successfully " +
                    "located.");

                // Construct the record reply message request.
                recordReplyMessageRequest =
                    Contextually.create(RecordReplyMessageRequest.class);
                // The reply is linked to the exchange stored in the reservation, not to any client
                // message ID in the callback. A free-form reply from the handset therefore reaches
                // the exchange whose ID it quotes.
                recordReplyMessageRequest.fromMobileNumber =
                    handleCallbackRequest.from;

                // The stored reply is trimmed, but the reply ID search above ran on the untrimmed
                // text.
                recordReplyMessageRequest.replyMessage =
                    handleCallbackRequest.text.trim();
                recordReplyMessageRequest.messageExchangeId =
                    reservedReplyId.getMessageExchangeId();
                recordReplyMessageRequest.expireAfter = expireAfter;
            }
            else
            {
                //Handle the scenario where a replyID could not be found.
                logger.warn("A reply ID reservation could not be located " +
                    "for '" + handleCallbackRequest.text + "'" +
                    " from " + handleCallbackRequest.from +
                    " (short message reply cannot be recorded)");

                // Notify the sender that the reply could not be processed.
                problemNotificationReply =
                Contextually.create(SendMessageRequest.class,
                    handleCallbackRequest);

                // The notice is sent from the configured default number to the callback's sender,
                // as a normal SendMessageRequest that sendMessage processes later.
                problemNotificationReply.fromMobileUser = new MobileUser("Wayfarer", defaultFromNumber);

                problemNotificationReply.toMobileUser = new MobileUser(null, handleCallbackRequest.from);

                // With no reply expected, sendMessage reserves no reply ID for the notice. The
                // one-day relevance means retries of the notice stop being attempted after a day.
                problemNotificationReply.replyExpected = false;
                problemNotificationReply.relevantUntil =
                    DateTimeFactory.newGregorianCalendarOffsetBy("P1D");
                // The notice quotes the sender's text. If that text contained the literal
                // ${replyId}, sendMessage would refuse the notice under ValidPlaceholderUsage,
                // because no reply is expected.
                problemNotificationReply.message =
                    "Problem processing your reply '" +
                        handleCallbackRequest.text + "' - " +
                        "please respond via e-mail / web.";
            }
        }

        // Prepare the handled callback.
        final HandledCallback handledCallback = new HandledCallback();
        // Either request may be null. The HandledCallback shows the caller which follow-ups were
        // produced, but it does not include the problem notice.
        handledCallback.setUpdateMessageStatusRequest(
            updateMessageStatusRequest);
        handledCallback.setRecordReplyMessageRequest(
            recordReplyMessageRequest);

        // Prepare the response.
        final HandleCallbackResponse handleCallbackResponse =
            Contextually.create(HandleCallbackResponse.class,
                handleCallbackRequest);
        handleCallbackResponse.succeededWith(handledCallback);
        // createReturnEntries then drops the null follow-ups. The set holds one to three entries,
        // with the response first.
        handleCallbackResponse.expireAfter = expireAfter;

        // Return the response.
        return createReturnEntries(handleCallbackResponse,
            updateMessageStatusRequest, recordReplyMessageRequest,
            problemNotificationReply);
    }

    /**
     * Applies a status produced by handleCallback to the bound exchange and emits the matching
     * event for SENT, DELIVERED, DELIVERY_DELAYED or DELIVERY_FAILED. An event is emitted on every
     * call, even when the status repeats the previous one. Any other status, such as
     * REPLY_RECEIVED, fails the request, but by then the exchange has already taken the new status
     * and description and is returned with them.
     */
    public Set<Entry> updateMessageStatus(
        @Take(id="request") final UpdateMessageStatusRequest
            updateMessageStatusRequest,
        @Take(
            bind="messageExchangeId = request.messageExchangeId",
            waitUpTo="PT10S")
        final ShortMessageExchange shortMessageExchange)
    {
        // Validate the request.
        final Set<UpdateMessageStatusPrecondition> violatedPreconditions =
            validatePreconditions(updateMessageStatusRequest,
                shortMessageExchange);

        // Check if there are any violated preconditions.
        if (!violatedPreconditions.isEmpty())
        {
            logger.debug("Refusing processing of: " +
                updateMessageStatusRequest + " (" + violatedPreconditions + ")");

            return createReturnEntries(shortMessageExchange,
                createRefusalResponse(UpdateMessageStatusResponse.class,
                    updateMessageStatusRequest, violatedPreconditions));
        }

        // Update the status and the status description in the short message
        // exchange.
        shortMessageExchange.status = updateMessageStatusRequest.status;
        shortMessageExchange.statusDescription =
            updateMessageStatusRequest.statusDescription;

        // Create the message status changed event.
        MessageExchangeEvent messageEvent = null;

        // The checks compare with equals on the request's status. A matched status selects exactly
        // one factory method, and each factory copies the exchange ID into its event.
        if (updateMessageStatusRequest.status.equals(Status.SENT))
        {
            // Need to create a message sent event.
            messageEvent = createMessageSentEvent(updateMessageStatusRequest);
        }
        else if (updateMessageStatusRequest.status.equals(Status.DELIVERED))
        {
            // Need to create a message delivered event.
            messageEvent = createMessageDeliveredEvent(
                updateMessageStatusRequest);
        }
        else if (updateMessageStatusRequest.status.equals(Status.
            DELIVERY_DELAYED))
        {
            // Need to create a message delivery delayed event.
            messageEvent = createMessageDeliveryDelayedEvent(
                updateMessageStatusRequest);
        }
        else if (updateMessageStatusRequest.status.equals(Status.
            DELIVERY_FAILED))
        {
            // Need to create a message delivery failed event.
            messageEvent = createMessageDeliveryFailedEvent(
                updateMessageStatusRequest);
        }
        else
        {
            logger.error("Unable to generate an event for the '" +
                updateMessageStatusRequest.status.getName() + "' status.");

            // The failure response uses the same text as the error log. It names the unsupported
            // status so the caller can see which value was rejected.
            return createReturnEntries(shortMessageExchange,
                createFailureResponse(UpdateMessageStatusResponse.class,
                    updateMessageStatusRequest,
                    "Unable to generate an event for the '" +
                    updateMessageStatusRequest.status.getName() +
                        "' status."));
        }

        // Prepare the update message status response.
        final UpdateMessageStatusResponse updateMessageStatusResponse =
            Contextually.create(UpdateMessageStatusResponse.class,
                updateMessageStatusRequest);

        final UpdatedMessageStatus updatedMessageStatus =
            new UpdatedMessageStatus();
        updatedMessageStatus.setMessageExchangeId(
            updateMessageStatusRequest.messageExchangeId);
        updatedMessageStatus.setStatus(updateMessageStatusRequest.status);
        updatedMessageStatus.setStatusDescription(
            updateMessageStatusRequest.statusDescription);

        // The response repeats what was applied: exchange ID, status and description.
        updateMessageStatusResponse.succeededWith(updatedMessageStatus);

        // Return the response entry along with the event.
        return createReturnEntries(shortMessageExchange, messageEvent,
            updateMessageStatusResponse);
    }

    /**
     * Stores a reply from handleCallback on its exchange, marks the exchange REPLY_RECEIVED and
     * emits a MessageReplyReceivedEvent. Validation refuses on ValidRequest, on a missing
     * exchange, or when the exchange's replyId is not among the active reservations. Only the
     * missing-exchange case also sends a problem notice to the reply's sender. Success also
     * requires a reservation stored under the message exchange ID.
     */
    public Set<Entry> recordReplyMessage(
        @Take(id="request") final RecordReplyMessageRequest
            recordReplyMessageRequest,
        @Take(
           bind="messageExchangeId = request.messageExchangeId",
           waitUpTo="PT10S")
        final ShortMessageExchange shortMessageExchange)
    {
        // Validate the request.
        final Set<RecordReplyMessagePrecondition> violatedPreconditions =
            validatePreconditions(
                recordReplyMessageRequest, shortMessageExchange);

        // Check if there are any violated preconditions.
        if (!violatedPreconditions.isEmpty())
        {
            logger.debug("Refusing processing of: " + recordReplyMessageRequest +
                " (" + violatedPreconditions + ")");

            SendMessageRequest problemNotificationReply = null;

            // If the short message exchange no longer exists, notify the sender.
            if (violatedPreconditions.contains(
                RecordReplyMessagePrecondition.ShortMessageExchangeExists))
            {
                // The notice matches the one handleCallback sends when no reply ID is found: same
                // sender number, one-day relevance, no reply expected, and the reply text quoted.
                problemNotificationReply =
                Contextually.create(SendMessageRequest.class,
                    recordReplyMessageRequest);

                problemNotificationReply.fromMobileUser = new MobileUser("Wayfarer", defaultFromNumber);

                problemNotificationReply.toMobileUser = new MobileUser(null, recordReplyMessageRequest.fromMobileNumber);

                problemNotificationReply.replyExpected = false;
                problemNotificationReply.relevantUntil =
                    DateTimeFactory.newGregorianCalendarOffsetBy("P1D");
                problemNotificationReply.message =
                    "Problem processing your reply '" +
                        recordReplyMessageRequest.replyMessage + "' - " +
                        "please respond via e-mail / web.";
            }

            // Both a null exchange and a null notice are dropped, so this set may hold only the
            // refusal.
            return createReturnEntries(shortMessageExchange,
                createRefusalResponse(
                    RecordReplyMessageResponse.class,
                    recordReplyMessageRequest, violatedPreconditions),
                    problemNotificationReply);
        }

        // Update the replyMessage and status.
        shortMessageExchange.replyMessage = recordReplyMessageRequest.replyMessage;
        // These two fields change before the reservation lookup below. The failure path there
        // therefore still returns the exchange with the reply stored and the status set to
        // REPLY_RECEIVED.
        shortMessageExchange.status = Status.REPLY_RECEIVED;

        boolean replyIdReservationLocated = false;

        EntityManager entityManager = entityManagerFactory.createEntityManager();

        // em.find treats the message exchange ID as the ReplyIdReservation primary key and ignores
        // the active flag, so a reservation already released by the cleanup job still counts here.
        // The entity manager is closed at once because the entity is only tested for null.
        ReplyIdReservation replyIdReservation = entityManager.find(ReplyIdReservation.class,recordReplyMessageRequest.messageExchangeId);
        entityManager.close();

        if ( replyIdReservation == null )
        {
            logger.error("Unable to locate a reply ID reservation that is " +
                "associated with the message exchange ID.");

            // The failure response goes back together with the already updated exchange, and no
            // reply received event is created.
            return createReturnEntries(shortMessageExchange, createFailureResponse(
                RecordReplyMessageResponse.class,
                recordReplyMessageRequest,
                    "Unable to locate a reply ID reservation that is " +
                        "associated with the message exchange ID."));
        }

        // Create a message reply received event.
        final MessageReplyReceivedEvent event =
            createMessageReplyReceivedEvent(recordReplyMessageRequest);

        // Prepare the record reply message response.
        final RecordedReplyMessage recordedReplyMessage =
            new RecordedReplyMessage();
        recordedReplyMessage.setMessageExchangeId(
            recordReplyMessageRequest.messageExchangeId);
        recordedReplyMessage.setReplyMessage(
            recordReplyMessageRequest.replyMessage);

        final RecordReplyMessageResponse recordReplyMessageResponse =
            Contextually.create(RecordReplyMessageResponse.class,
                recordReplyMessageRequest);

        recordReplyMessageResponse.succeededWith(recordedReplyMessage);

        // Return the response entries.
        return createReturnEntries(shortMessageExchange, event,
            recordReplyMessageResponse);
    }

    /**
     * Runs on the scheduler thread every two minutes. The named bulk update
     * ReplyIdReservation.releaseExpired receives the current time as 'now' and returns the number
     * of rows it changed. Every exception is caught and logged. This matters because a
     * ScheduledExecutorService suppresses all later runs of a periodic task once one run throws.
     */
    void cleanupExpiredReplyIds()
    {
        logger.info("Checking for expired ReplyIdReservations");
        try
        {
            EntityManager em = entityManagerFactory.createEntityManager();
            final int releasedCount;
            try
            {
                em.getTransaction().begin();
                releasedCount = em.createNamedQuery("ReplyIdReservation.releaseExpired")
                    .setParameter("now", Calendar.getInstance())
                    .executeUpdate();
                em.getTransaction().commit();
            }
            finally
            {
                // The transaction is still active only when commit was never reached, for example
                // because the update threw. After a successful commit there is nothing left to
                // roll back.
                if ( em.getTransaction().isActive() )
                {
                    em.getTransaction().rollback();
                }
                em.close();
            }

            // Only a positive count is logged at info level, so runs with nothing to release write
            // just the opening message.
            if ( releasedCount > 0 )
            {
                logger.info("Released " + releasedCount + " expired ReplyIdReservations");
            }
        }
        catch (Exception e1)
        {
            logger.error("Failed to clean up expired ReplyIdReservations", e1);
        }
    }

    /**
     * Loads the named class and calls its public no-argument constructor. Class lookup and
     * instantiation failures are wrapped in an unchecked RuntimeException. A class that is not a
     * ClickatellGateway fails with a ClassCastException instead. This setter and
     * setClickatellGateway write the same field, so whichever runs last decides the gateway.
     */
    @Parameter(required = true)
    public void setClickatellGatewayClass(final String clickatellGatewayClass)
    {
        logger.debug("Clickatell gateway class set to: " + clickatellGatewayClass);

        try
        {
            this.clickatellGateway = (ClickatellGateway)Class.forName(
                clickatellGatewayClass).newInstance();
        }
        catch(ClassNotFoundException | InstantiationException
            | IllegalAccessException exception)
        {
            throw new RuntimeException(exception);
        }
    }

    public ClickatellGateway getClickatellGateway()
    {
        return clickatellGateway;
    }

    /**
     * Sets a ready-made gateway instance, bypassing the reflective loading in
     * setClickatellGatewayClass.
     */
    public void setClickatellGateway(
        final ClickatellGateway clickatellGateway)
    {
        logger.debug("Clickatell gateway set to: " + clickatellGateway);
        this.clickatellGateway = clickatellGateway;
    }

    public String getBaseUrl()
    {
        return baseUrl;
    }

    /**
     * Copied onto every gateway request built by sendMessage and queryMessageStatus, together with
     * the user and password.
     */
    @Parameter(required = true)
    public void setBaseUrl(final String baseUrl)
    {
        logger.debug("Base URL set to: " + baseUrl);
        this.baseUrl = baseUrl;
    }

    public String getUser()
    {
        return user;
    }

    @Parameter(required = true)
    public void setUser(final String user)
    {
        logger.debug("Setting Clickatell user to: " + user);
        this.user = user;
    }

    public String getPassword()
    {
        return password;
    }

    /**
     * Unlike the other setters, this one logs only that the value was set, not the value itself.
     */
    @Parameter(required = true)
    public void setPassword(final String password)
    {
        logger.debug("Setting Clickatell password.");
        this.password = password;
    }

    public String getRetryFrequency()
    {
        return retryFrequency;
    }

    /**
     * Not parsed here. createPublishLaterRequest converts it with DurationUtility each time a
     * retry entry is built.
     */
    @Parameter(required = true)
    public void setRetryFrequency(final String retryFrequency)
    {
        logger.debug("Retry frequency set to: " + retryFrequency);
        this.retryFrequency = retryFrequency;
    }

    /**
     * A Bean Validation constraint failure returns ValidRequest alone, so the later checks only
     * see requests that passed their constraints. Otherwise both the mobile-number check and the
     * placeholder check run, and both can be reported together. The LinkedHashSet keeps them in
     * check order.
     */
    protected Set<SendMessagePrecondition> validatePreconditions(
        final SendMessageRequest sendMessageRequest)
    {
        Set<SendMessagePrecondition> violatedPreconditions =
            new LinkedHashSet<>();

        // Ensure that the request conforms to its constraints.
        final Set<ConstraintViolation<SendMessageRequest>> constraintViolations = validatorFactory.getValidator()
                .validate(sendMessageRequest);

        if ( !constraintViolations.isEmpty() )
        {
            logger.info("SendMessage: ValidRequest precondition violated.");

            violatedPreconditions.add(
                SendMessagePrecondition.ValidRequest);

            return violatedPreconditions;
        }

        // Ensure that the mobile numbers are well-formed.
        if (!sendMessageMobileUserInformationWellformed(sendMessageRequest))
        {
            logger.info("SendMessage: WellFormedMobileUserInformation " +
                "precondition violated.");

            violatedPreconditions.add(
                SendMessagePrecondition.WellFormedMobileUserInformation);
        }

        // Ensure that any placeholder elements are valid in the context that
        // they are being used.
        if (!sendMessageValidPlaceholderUsage(sendMessageRequest))
        {
            logger.info("SendMessage: ValidPlaceholderUsage precondition " +
                "violated.");

            violatedPreconditions.add(
                SendMessagePrecondition.ValidPlaceholderUsage);
        }

        return violatedPreconditions;
    }

    /**
     * A failed constraint check returns ValidRequest alone. A null exchange adds
     * ShortMessageExchangeExists. An exchange whose ID differs from the request's is treated as an
     * internal error: it is logged and thrown as a RuntimeException instead of being reported as a
     * precondition. At most one violation is ever returned.
     */
    protected Set<QueryMessageStatusPrecondition> validatePreconditions(
        final QueryMessageStatusRequest queryMessageStatusRequest,
        final ShortMessageExchange shortMessageExchange)
    {
        final Set<QueryMessageStatusPrecondition> violatedPreconditions =
            new LinkedHashSet<>();

        final Set<ConstraintViolation<QueryMessageStatusRequest>> constraintViolations = validatorFactory.getValidator().validate(queryMessageStatusRequest);

        if ( !constraintViolations.isEmpty() )
        {
            logger.info("Query Message Status: ValidRequest " +
                "precondition violated.");

            violatedPreconditions.add(
                QueryMessageStatusPrecondition.ValidRequest);

            return violatedPreconditions;
        }

        if (shortMessageExchange == null)
        {
            logger.info("Query Message Status: ShortMessageExchangeExists " +
                "precondition violated.");

            violatedPreconditions.add(
                QueryMessageStatusPrecondition.ShortMessageExchangeExists);
        }
        else if (!shortMessageExchange.messageExchangeId.equals(
            queryMessageStatusRequest.messageExchangeId))
        {
            final String errorMessage =
                "The specified short message exchange's message exchange ID " +
                "does not match the message exchange ID contained within " +
                "the query message status request.";
            logger.error(errorMessage);

            throw new RuntimeException(errorMessage);
        }

        return violatedPreconditions;
    }

    /**
     * Same pattern as the query check. The HashSet leaves order unspecified, but no more than one
     * violation can be added.
     */
    protected Set<GetReplyMessagePrecondition> validatePreconditions(
        final GetReplyMessageRequest getReplyMessageRequest,
        final ShortMessageExchange shortMessageExchange)
    {
        final Set<GetReplyMessagePrecondition> violatedPreconditions =
            new HashSet<>();

        final Set<ConstraintViolation<GetReplyMessageRequest>> constraintViolations = validatorFactory.getValidator().validate(getReplyMessageRequest);

        if ( !constraintViolations.isEmpty() )
        {
            logger.info("Get Message Reply: ValidRequest " +
                "precondition violated.");

            violatedPreconditions.add(
                GetReplyMessagePrecondition.ValidRequest);

            return violatedPreconditions;
        }

        if (shortMessageExchange == null)
        {
            logger.info("Get Message Reply: ShortMessageExchangeExists " +
                "precondition violated.");

            violatedPreconditions.add(
                GetReplyMessagePrecondition.ShortMessageExchangeExists);
        }
        else if (!shortMessageExchange.messageExchangeId.equals(
            getReplyMessageRequest.messageExchangeId))
        {
            final String errorMessage =
                "The specified short message exchange's message exchange ID " +
                "does not match the message exchange ID contained within " +
                "the get message reply request.";
            logger.error(errorMessage);

            throw new RuntimeException(errorMessage);
        }

        return violatedPreconditions;
    }

    /**
     * Only the Bean Validation constraints are checked, so the result is either empty or holds
     * just ValidRequest.
     */
    protected Set<HandleCallbackPrecondition> validatePreconditions(
        final HandleCallbackRequest handleCallbackRequest)
    {
        final Set<HandleCallbackPrecondition> violatedPreconditions =
            new HashSet<>();

        final Set<ConstraintViolation<HandleCallbackRequest>> constraintViolations = validatorFactory.getValidator().validate(handleCallbackRequest);

        if ( !constraintViolations.isEmpty() )
        {
            logger.info("Handle Callback: ValidRequest " +
                "precondition violated.");

            violatedPreconditions.add(
                HandleCallbackPrecondition.ValidRequest);

            return violatedPreconditions;
        }

        return violatedPreconditions;
    }

    /**
     * Same pattern as the query check: ValidRequest, then a missing exchange, with mismatched IDs
     * thrown as a RuntimeException. At most one violation results.
     */
    protected Set<UpdateMessageStatusPrecondition> validatePreconditions(
        final UpdateMessageStatusRequest updateMessageStatusRequest,
        final ShortMessageExchange shortMessageExchange)
    {
        final Set<UpdateMessageStatusPrecondition> violatedPreconditions =
            new HashSet<>();

        final Set<ConstraintViolation<UpdateMessageStatusRequest>> constraintViolations = validatorFactory.getValidator().validate(updateMessageStatusRequest);

        if ( !constraintViolations.isEmpty() )
        {
            logger.info("Update Message Status: ValidRequest " +
                "precondition violated.");

            violatedPreconditions.add(
                UpdateMessageStatusPrecondition.ValidRequest);

            return violatedPreconditions;
        }

        if (shortMessageExchange == null)
        {
            logger.info("Update Message Status: ShortMessageExchangeExists " +
                "precondition violated.");

            violatedPreconditions.add(
                UpdateMessageStatusPrecondition.ShortMessageExchangeExists);
        }
        else if (!shortMessageExchange.messageExchangeId.equals(
            updateMessageStatusRequest.messageExchangeId))
        {
            final String errorMessage =
                "The specified short message exchange's " +
                    "message exchange ID " +
                "does not match the message exchange ID contained within " +
                "the update message status request.";
            logger.error(errorMessage);

            throw new RuntimeException(errorMessage);
        }

        return violatedPreconditions;
    }

    /**
     * Follows the same pattern as the other exchange checks, and adds a reply ID check that
     * applies only when the exchange exists. A null exchange and a missing reservation are
     * therefore never reported together.
     */
    protected Set<RecordReplyMessagePrecondition> validatePreconditions(
        final RecordReplyMessageRequest recordReplyMessageRequest,
        final ShortMessageExchange shortMessageExchange)
    {
        final Set<RecordReplyMessagePrecondition> violatedPreconditions =
            new HashSet<>();

        final Set<ConstraintViolation<RecordReplyMessageRequest>> constraintViolations = validatorFactory.getValidator().validate(recordReplyMessageRequest);

        if ( !constraintViolations.isEmpty() )
        {
            logger.info("Record Message Reply: ValidRequest " +
                "precondition violated.");

            violatedPreconditions.add(
                RecordReplyMessagePrecondition.ValidRequest);

            return violatedPreconditions;
        }

        if (shortMessageExchange == null)
        {
            logger.info("Record Message Reply: ShortMessageExchangeExists " +
                "precondition violated.");

            violatedPreconditions.add(
                RecordReplyMessagePrecondition.ShortMessageExchangeExists);
        }
        else if (!shortMessageExchange.messageExchangeId.equals(
            recordReplyMessageRequest.messageExchangeId))
        {
            final String errorMessage =
                "The specified short message exchange's message exchange ID " +
                "does not match the message exchange ID contained within " +
                "the record reply message request.";
            logger.error(errorMessage);

            throw new RuntimeException(errorMessage);
        }

        // isReplyIdReserved looks only at active reservations. An exchange that never reserved an
        // ID, or whose reservation was released by the cleanup job, fails this check and gets a
        // ReplyIdReserved refusal without a problem notice.
        if (shortMessageExchange != null &&
            !isReplyIdReserved(shortMessageExchange.replyId))
        {
            logger.info("Record Message Reply: Reply ID reserved " +
                "precondition violated.");

            violatedPreconditions.add(
                RecordReplyMessagePrecondition.ReplyIdReserved);
        }

        return violatedPreconditions;
    }

    /**
     * A response is valid only when it is non-null and carries a non-empty API message ID. A null
     * result from the gateway therefore becomes a failure response, not an exception.
     */
    protected boolean validateClickatellResponse(
        final com.dortanex.supplier.clickatell.adaptor.gateway.SendMessageResponse sendMessageResponse, final String
            toMobileNumber)
    {
        if (sendMessageResponse == null)
        {
            return false;
        }

        if (sendMessageResponse.getApiMessageId() == null ||
            sendMessageResponse.getApiMessageId().isEmpty())
        {
            return false;
        }

        return true;
    }

    /**
     * All four conditions must hold. The non-null message status check also guarantees that
     * inferStatusFromClickatellMessageStatus receives a non-null argument.
     */
    protected boolean validateClickatellResponse(
        final QueryMessageResponse queryMessageResponse)
    {
        return queryMessageResponse != null &&
            queryMessageResponse.getId() != null &&
            !queryMessageResponse.getId().isEmpty() &&
            queryMessageResponse.getMessageStatus() != null;
    }

    /**
     * Expired means the current time is at or after relevantUntil. A relevantUntil equal to now
     * counts as expired, while one second later does not. With no relevantUntil, the exchange
     * never expires here.
     */
    protected boolean hasShortMessageExchangeExpired(
        final SendMessageRequest sendMessageRequest)
    {
        if (sendMessageRequest.relevantUntil != null)
        {
            logger.debug("sendMessageRequest.relevantUntil != null");

            final Date now = new Date();
            final Date relevantUntil = sendMessageRequest.relevantUntil.getTime();

            logger.debug("current date: " + now);
            logger.debug("relevant until date: " + relevantUntil);

            // !before is the same as "now is equal to or later than", so the exact deadline moment
            // already counts as expired.
            if (!now.before(relevantUntil))
            {
                logger.debug("Short Message Exchange has expired.");
                return true;
            }
        }

        logger.debug("Short Message Exchange has not expired.");
        return false;
    }

    /**
     * Picks an ID not held by any active reservation. It then persists an active reservation that
     * ties the ID to the exchange, the expiry time and the reply number, in its own committed
     * transaction. sendMessage calls this outside its try block, so a persistence exception here
     * propagates out of sendMessage instead of becoming a failure response.
     */
    public String reserveReplyId(final String messageExchangeId,
        final Calendar relevantUntil, final String replyNumber)
    {
        // Construct the ReplyIdReservation that is to be persisted.
        final ReplyIdReservation replyIdReservation = new ReplyIdReservation();
        replyIdReservation.setReplyId(findAvailableReplyId());
        replyIdReservation.setReservedUntil(relevantUntil);
        replyIdReservation.setMessageExchangeId(messageExchangeId);
        replyIdReservation.setReplyNumber(replyNumber);

        // Only active reservations are seen by the findAllActive and findActiveByReplyId queries,
        // so this flag is what makes the ID count as taken.
        replyIdReservation.setActive(true);

        // Persist the replyIdReservation so that future queries will show this
        // replyId as having been reserved.
        EntityManager em = entityManagerFactory.createEntityManager();
        try
        {
            em.getTransaction().begin();

            em.persist(replyIdReservation);

            em.getTransaction().commit();
        }
        finally
        {
            // The transaction is still active only when persist or commit threw. It is rolled back
            // so that nothing partial is left, and the exception still propagates after the entity
            // manager is closed.
            if ( em.getTransaction().isActive() )
            {
                em.getTransaction().rollback();
            }
            em.close();
        }

        // Return the reserved replyId.
        return replyIdReservation.getReplyId();
    }

    /**
     * Draws random IDs until one is not held by an active reservation, and each draw reloads all
     * active reservations. A free ID on the first draw counts as 1 attempt. The warning fires only
     * after more than 100 draws. With replyIdLength 3 and 34 symbols there are 34^3 = 39,304
     * possible IDs.
     */
    protected String findAvailableReplyId()
    {
        long guessAttempts = 0;
        String replyId = null;

        do
        {
            guessAttempts = guessAttempts + 1L;
            replyId = generateReplyId();
        } while( isReplyIdReserved(replyId) );

        if ( guessAttempts > 100 )
        {
            logger.warn("Required " + guessAttempts + " attempts to find " +
                "available reply ID: " + replyId);
        }

        return replyId;
    }

    /**
     * Loads every active reservation and compares reply IDs in memory with String.equals. The cost
     * grows with the number of active reservations, and matching is case-sensitive, so 'ab3' does
     * not match 'AB3'. A null replyId matches no reservation that has a reply ID.
     */
    protected boolean isReplyIdReserved(String replyId)
    {
        final EntityManager em = entityManagerFactory.createEntityManager();
        final Query findActiveReplyIdReservations = em.createNamedQuery("ReplyIdReservation.findAllActive");

        final List<ReplyIdReservation> conversations = (List<ReplyIdReservation>)findActiveReplyIdReservations.getResultList();
        em.close();

        for (ReplyIdReservation existingReplyIdReservation : conversations)
        {
            if (existingReplyIdReservation.getReplyId().equals(replyId))
            {
                // A reservation for the replyId was found.
                return true;
            }
        }

        return false;
    }

    /**
     * Returns the one active reservation for the reply ID, or null when the ID is null, blank or
     * unmatched. Blank input returns before any database work, which keeps the many whitespace
     * candidates from identifyUniqueReservedReplyId cheap. When more than one active reservation
     * matches, the error is logged and the NonUniqueResultException is rethrown to the caller.
     */
    public ReplyIdReservation getReplyIdReservationByReplyId(String replyId)
    {
        try
        {
            // First check that replyId is not null or blank.
            if ( replyId == null || replyId.trim().length() <= 0 )
            {
                return null;
            }

            // Strip any NUL characters from the reply ID.
            final String cleanedReplyId = replyId.replaceAll("[\\x00]*","");

            EntityManager em = entityManagerFactory.createEntityManager();
            try
            {
                final Query findActiveReplyIdReservations = em.createNamedQuery("ReplyIdReservation.findActiveByReplyId");
                // Positional parameter 1 of the named query receives the cleaned ID, not the raw
                // argument.
                findActiveReplyIdReservations.setParameter(1, cleanedReplyId);
                final ReplyIdReservation replyIdReservation = (ReplyIdReservation)findActiveReplyIdReservations.getSingleResult();
                return replyIdReservation;
            }
            finally
            {
                // The finally block closes the entity manager before either catch block below
                // runs, so the catch blocks only deal with the result.
                em.close();
            }
        }
        catch ( NoResultException e )
        {
            return null;
        }
        catch ( NonUniqueResultException e )
        {
            logger.error("Duplicate active ReplyIdReservation were found.  This is a sever system error and should never happen. The replyId is " + replyId, e);
            throw e;
        }
    }

    /**
     * Builds replyIdLength characters, each drawn uniformly from DIGITS with a new Random. For
     * length 3 a result looks like 'K7R'. DIGITS holds the letters A to Z without O and the digits
     * 1 to 9, so neither the letter O nor the digit 0 ever appears.
     */
    public String generateReplyId()
    {
        final Random random = new Random();

        // Pick replyIdLength random characters for the reply id.
        String replyId = "";

        for (int i = 0; i < this.replyIdLength; i++ )
        {
            replyId += DIGITS[random.nextInt(DIGITS.length)];
        }

        return replyId;
    }

    protected String replaceReplyIdPlaceHolder(final String message,
        final String replyId)
    {
        // String.replace substitutes every occurrence of the token and matches it literally, so no
        // regex escaping is needed and a repeated placeholder gets the same ID each time.
        return message.replace(Placeholder.REPLY_ID.getToken(), replyId);
    }

    /**
     * Parses with ZA as the default region. A national number such as 0821234567 becomes
     * +27821234567 in E.164 form and then 27821234567 after stripping, while a number already
     * starting with + keeps its own country code. E.164 output has no brackets, dashes or spaces,
     * so in practice the strip only removes the plus. A parse failure is rethrown wrapped in a
     * RuntimeException.
     */
    protected static String formatToMobileNumberForClickatell(final String toMobileNumber)
    {
        try
        {
            PhoneNumberUtil phoneNumberUtil = PhoneNumberUtil.getInstance();
            Phonenumber.PhoneNumber phoneNumber = phoneNumberUtil.parse(
                toMobileNumber, "ZA");

            // Produce the international format, which Clickatell requires (dialled
            // from ZA, the mobile dialing format is the national one), and then
            // remove the brackets, plusses, dashes and spaces from the number.
            return phoneNumberUtil
                .format(phoneNumber, PhoneNumberUtil.PhoneNumberFormat.E164)
                .replaceAll("\\(|\\)|\\+|-| ","");
        }
        catch (NumberParseException exception)
        {
            throw new RuntimeException(exception);
        }
    }

    /**
     * Looks for any active reply ID inside free reply text. The candidates are the pieces of the
     * text split at word boundaries, plus its last replyIdLength characters. The first candidate
     * with an active reservation wins; with none, the result is null and handleCallback sends a
     * problem notice instead.
     */
    public ReplyIdReservation identifyUniqueReservedReplyId(
        final String message)
    {
        // Splitting on \b separates words from the spaces and punctuation between them. For
        // example, "Yes AB3!" gives "Yes", " ", "AB3" and "!", and the set removes duplicate
        // pieces.
        final Set<String> potentialMatches =
            new HashSet<>(Arrays.asList(message.split("\\b")));

        // The suffix catches an ID typed directly after other text, for example "YESAB3" yields
        // "AB3", which the word split alone would miss. Text no longer than replyIdLength adds no
        // suffix, since the split already includes the whole text.
        if (message.length() > replyIdLength)
        {
            potentialMatches.add(
                message.substring(message.length() - replyIdLength));
        }

        // HashSet iteration order is unspecified. If two candidates each match an active
        // reservation, which exchange is returned is not fixed. Each non-blank candidate costs one
        // database query.
        for (final String substring : potentialMatches) {
            final ReplyIdReservation replyIdReservation =
                getReplyIdReservationByReplyId(substring);
            if (replyIdReservation != null) {
                return replyIdReservation;
            }
        }

        return null;
    }

    /**
     * Maps gateway statuses onto the four delivery states. Both queued states become
     * DELIVERY_DELAYED. Delivered to gateway and OK become SENT, and received by recipient becomes
     * DELIVERED. Unknown, error, cancelled, routing error, expired, out of credit and MT limit
     * exceeded all become DELIVERY_FAILED. Any other value returns null, and a null argument
     * throws NullPointerException at the first equals call.
     */
    protected Status inferStatusFromClickatellMessageStatus(
        final MessageStatus messageStatus)
    {
        Status status = null;

        if (messageStatus.equals(MessageStatus.MESSAGE_UNKNOWN))
        {
            status = Status.DELIVERY_FAILED;
        }
        else if (messageStatus.equals(MessageStatus.MESSAGE_QUEUED))
        {
            status = Status.DELIVERY_DELAYED;
        }
        else if (messageStatus.equals(
            MessageStatus.DELIVERED_TO_GATEWAY))
        {
            status = Status.SENT;
        }
        else if (messageStatus.equals(
            MessageStatus.RECEIVED_BY_RECIPIENT))
        {
            status = Status.DELIVERED;
        }
        else if (messageStatus.equals(
            MessageStatus.ERROR_WITH_MESSAGE))
        {
            status = Status.DELIVERY_FAILED;
        }
        else if (messageStatus.equals(
            MessageStatus.USER_CANCELLED_MESSAGE_DELIVERY))
        {
            status = Status.DELIVERY_FAILED;
        }
        else if (messageStatus.equals(
            MessageStatus.ERROR_DELIVERING_MESSAGE))
        {
            status = Status.DELIVERY_FAILED;
        }
        else if (messageStatus.equals(
            MessageStatus.OK))
        {
            status = Status.SENT;
        }
        else if (messageStatus.equals(
            MessageStatus.ROUTING_ERROR))
        {
            status = Status.DELIVERY_FAILED;
        }
        else if (messageStatus.equals(
            MessageStatus.MESSAGE_EXPIRED))
        {
            status = Status.DELIVERY_FAILED;
        }
        else if (messageStatus.equals(
            MessageStatus.MESSAGE_QUEUED_FOR_LATER_DELIVERY))
        {
            status = Status.DELIVERY_DELAYED;
        }
        else if (messageStatus.equals(
            MessageStatus.OUT_OF_CREDIT))
        {
            status = Status.DELIVERY_FAILED;
        }
        else if (messageStatus.equals(
            MessageStatus.MAXIMUM_MT_LIMIT_EXCEEDED))
        {
            status = Status.DELIVERY_FAILED;
        }

        return status;
    }

    protected MessageSentEvent createMessageSentEvent(
        final UpdateMessageStatusRequest updateMessageStatusRequest)
    {
        final MessageSentEvent messageSentEvent =
            Contextually.create(MessageSentEvent.class,
                updateMessageStatusRequest);
        messageSentEvent.messageExchangeId = updateMessageStatusRequest.
            messageExchangeId;
        // occurredAt is the local time at which the update is processed, not a time reported by
        // the gateway. The same holds for the other event factories below.
        messageSentEvent.occurredAt = createGregorianCalendar(new Date());

        return messageSentEvent;
    }

    protected MessageDeliveredEvent createMessageDeliveredEvent(
        final UpdateMessageStatusRequest updateMessageStatusRequest)
    {
        final MessageDeliveredEvent messageDeliveredEvent =
            Contextually.create(MessageDeliveredEvent.class,
                updateMessageStatusRequest);
        messageDeliveredEvent.messageExchangeId =
            updateMessageStatusRequest.messageExchangeId;
        messageDeliveredEvent.occurredAt = createGregorianCalendar(new Date());

        return messageDeliveredEvent;
    }

    protected MessageDeliveryDelayedEvent createMessageDeliveryDelayedEvent(
        final UpdateMessageStatusRequest updateMessageStatusRequest)
    {
        final MessageDeliveryDelayedEvent messageDeliveryDelayedEvent =
            Contextually.create(MessageDeliveryDelayedEvent.class,
                updateMessageStatusRequest);
        messageDeliveryDelayedEvent.messageExchangeId =
            updateMessageStatusRequest.messageExchangeId;
        messageDeliveryDelayedEvent.occurredAt =
            createGregorianCalendar(new Date());

        return messageDeliveryDelayedEvent;
    }

    protected MessageDeliveryFailedEvent createMessageDeliveryFailedEvent(
        final UpdateMessageStatusRequest updateMessageStatusRequest)
    {
        final MessageDeliveryFailedEvent messageDeliveryFailedEvent =
            Contextually.create(MessageDeliveryFailedEvent.class,
                updateMessageStatusRequest);
        messageDeliveryFailedEvent.messageExchangeId =
            updateMessageStatusRequest.messageExchangeId;
        messageDeliveryFailedEvent.occurredAt =
            createGregorianCalendar(new Date());
        // The failure reason is the status description, which for callback updates is the
        // gateway's description of the reported status.
        messageDeliveryFailedEvent.failureReason =
            updateMessageStatusRequest.statusDescription;

        return messageDeliveryFailedEvent;
    }

    protected MessageReplyReceivedEvent createMessageReplyReceivedEvent(
        final RecordReplyMessageRequest recordReplyMessageRequest)
    {
        final MessageReplyReceivedEvent messageReplyReceivedEvent =
            Contextually.create(MessageReplyReceivedEvent.class,
                recordReplyMessageRequest);
        messageReplyReceivedEvent.messageExchangeId =
            recordReplyMessageRequest.messageExchangeId;
        // The event carries only the exchange ID and time. Consumers must read the reply text from
        // the exchange or from the response.
        messageReplyReceivedEvent.occurredAt =
            createGregorianCalendar(new Date());

        return messageReplyReceivedEvent;
    }

    /**
     * Keeps the argument order and drops nulls, so callers can pass optional entries without
     * checks. Because a LinkedHashSet is used, an entry equal to an earlier one is dropped as a
     * duplicate.
     */
    protected Set<Entry> createReturnEntries(final Entry... entries)
    {
        final Set<Entry> returnEntries = new LinkedHashSet<>();

        for (final Entry entry : entries)
        {
            if (entry != null)
            {
                returnEntries.add(entry);
            }
        }

        return returnEntries;
    }

    private GregorianCalendar createGregorianCalendar(final Date date)
    {
        // Uses the default time zone and locale of the running JVM.
        final GregorianCalendar gregorianCalendar = new GregorianCalendar();
        gregorianCalendar.setTime(date);

        return gregorianCalendar;
    }

    private boolean sendMessageMobileUserInformationWellformed(
        final SendMessageRequest sendMessageRequest)
    {
        // The 'from' number only has to be non-empty. The 'to' number must pass the ZA
        // possible-number check and be at least 10 characters long after trimming. Both rules
        // apply to the raw request numbers, before sendMessage formats the 'to' number.
        return isValidFromMobileNumber(sendMessageRequest.fromMobileUser.getMobileNumber()) &&
            isValidToMobileNumber(sendMessageRequest.toMobileUser.getMobileNumber());
    }

    private boolean isValidFromMobileNumber(String mobileNumber)
    {
        return !mobileNumber.isEmpty();
    }

    private boolean isValidToMobileNumber(String mobileNumber)
    {
        // Both conditions must hold. For example, '0821234567' has 10 characters and passes the
        // length rule, while a 9-character number fails whatever the possible-number check says.
        return isPossibleNumber(mobileNumber) &&
            mobileNumber.trim().length() >= 10;
    }

    /**
     * libphonenumber's possible-number check looks only at length and shape for the region, not at
     * whether the number is assigned. Input that does not parse gives false instead of an
     * exception.
     */
    private boolean isPossibleNumber(final String mobileNumber)
    {
        // Check whether the number is a possible number for the ZA region.
        return PhoneNumberUtil.getInstance().isPossibleNumber(mobileNumber,
            "ZA");
    }

    /**
     * The literal ${replyId} must appear exactly when a reply is expected. Expecting a reply
     * without the placeholder fails, and including the placeholder without expecting a reply also
     * fails.
     */
    private boolean sendMessageValidPlaceholderUsage(
        final SendMessageRequest sendMessageRequest)
    {
        if (sendMessageRequest.replyExpected)
        {
            if (!sendMessageRequest.message.contains("${replyId}"))
            {
                return false;
            }
        }
        else
        {
            if (sendMessageRequest.message.contains("${replyId}"))
            {
                return false;
            }
        }

        return true;
    }

    /**
     * Form for a single fixed precondition, such as SufficientAccountCredit. It wraps the values
     * in a list and adds no message.
     */
    private <R extends ServiceResponseEntry, S extends ServiceRequestEntry>
        R createRefusalResponse(
            final Class<R> serviceResponseEntryClass,
            final S serviceRequestEntry,
            final Enum... preConditions)
    {
        return createRefusalResponse(
            serviceResponseEntryClass, serviceRequestEntry,
                null, Arrays.asList(preConditions));
    }

    /**
     * Form used with validation results. It passes the violated preconditions through with a null
     * message.
     */
    private <R extends ServiceResponseEntry, S extends ServiceRequestEntry,
        E extends Enum> R createRefusalResponse(
            final Class<R> serviceResponseEntryClass,
            final S serviceRequestEntry,
            final Collection<E> preConditions)
    {
        return createRefusalResponse(
            serviceResponseEntryClass, serviceRequestEntry,
            null, preConditions);
    }

    /**
     * A null or empty message selects the refusedWith overload that takes only the preconditions,
     * and any other message is attached to the refusal.
     */
    private <R extends ServiceResponseEntry, S extends ServiceRequestEntry,
            E extends Enum> R createRefusalResponse(
                final Class<R> serviceResponseEntryClass,
                final S serviceRequestEntry,
                final String message,
                final Collection<E> preConditions)
    {
        final R serviceResponseEntry = Contextually.create(
            serviceResponseEntryClass, serviceRequestEntry);

        if ( message != null && !message.isEmpty() )
        {
            serviceResponseEntry.refusedWith(message, preConditions);
        }
        else
        {
            serviceResponseEntry.refusedWith(preConditions);
        }

        return serviceResponseEntry;
    }

    private <R extends ServiceResponseEntry, S extends ServiceRequestEntry>
        R createFailureResponse(
            final Class<R> serviceResponseEntryClass,
            final S serviceRequestEntry,
            final String failureReason)
    {
        // Failure carrying a text reason, used where no exception is available.
        final R serviceResponseEntry = Contextually.create(
            serviceResponseEntryClass, serviceRequestEntry);

        serviceResponseEntry.failedWith(failureReason);

        return serviceResponseEntry;
    }

    private <R extends ServiceResponseEntry, S extends ServiceRequestEntry>
        R createFailureResponse(
            final Class<R> serviceResponseEntryClass,
            final S serviceRequestEntry,
            final Throwable throwable)
    {
        // Failure built from the caught gateway exception, so the exception's details travel with
        // the response.
        final R serviceResponseEntry = Contextually.create(
            serviceResponseEntryClass, serviceRequestEntry);

        serviceResponseEntry.failedWith(throwable);

        return serviceResponseEntry;
    }

    /**
     * Wraps the original request object unchanged, so the retry sees exactly the same fields and
     * is validated again from the start.
     */
    private <S extends ServiceRequestEntry> PublishLaterRequestEntry
        createPublishLaterRequest(final S serviceRequestEntry)
    {
        final PublishLaterRequestEntry publishLaterRequest =
            Contextually.create(PublishLaterRequestEntry.class);
        publishLaterRequest.entry = serviceRequestEntry;
        // The delay is the configured retryFrequency converted to milliseconds, the same for every
        // retry, without any backoff.
        publishLaterRequest.writeAfterMS =
            DurationUtility.asMilliseconds(retryFrequency);

        return publishLaterRequest;
    }

    /**
     * Sender number for the problem notices built by handleCallback and recordReplyMessage. It
     * must be non-empty, or sendMessage refuses those notices under
     * WellFormedMobileUserInformation.
     */
    @Parameter(required=true)
    public void setDefaultFromNumber(String defaultFromNumber)
    {
        this.defaultFromNumber = defaultFromNumber;
    }

    /**
     * Creates the entity manager factory from the configured JDBC and persistence settings, then
     * starts the reservation cleanup schedule. The JDBC setters must have run before this, because
     * their values are read only here.
     */
    @PostConstruct
    public void startUp()
    {
        try
        {
            logger.info("Creating JPA entity manager factory");

            final Map<String, String> properties = new HashMap<>();
            properties.put(
                "javax.persistence.transactionType", PersistenceUnitTransactionType.RESOURCE_LOCAL.name());
            properties.put(
                "javax.persistence.jdbc.driver", jdbcDriverValue);
            properties.put("javax.persistence.jdbc.url", jdbcUrlValue);
            properties.put("javax.persistence.jdbc.user",jdbcUserValue);
            properties.put("javax.persistence.jdbc.password",
                jdbcPasswordValue);
            properties.put("javax.persistence.validation.mode",
                persistenceValidationModeValue);
            properties.put(
                "eclipselink.ddl-generation",
                ddlGenerationStrategyValue);
            properties.put("eclipselink.logging.level", jdbcLoggingLevelValue);
            // The properties map overrides the matching settings of the 'approval' persistence
            // unit, including the resource-local transaction type that the methods above rely on
            // when they manage transactions themselves.
            entityManagerFactory = Persistence.createEntityManagerFactory("approval",properties);

            logger.info("Created JPA entity manager factory");
        }
        catch(Exception exception)
        {
            logger.error("Problem creating entity manager factory", exception);

            // The exception is rethrown after logging, so a failed factory aborts startup and the
            // cleanup schedule is never started.
            throw exception;
        }

        // Periodically release expired reply ID reservations.
        this.scheduling = Executors.newScheduledThreadPool(1);
        // One thread runs the cleanup two minutes after startup and then two minutes after each
        // run ends, so runs never overlap.
        this.scheduling.scheduleWithFixedDelay(new Runnable()
            {
                @Override
                public void run()
                {
                    cleanupExpiredReplyIds();
                }
            }, 2, 2, TimeUnit.MINUTES);
    }

    /**
     * The factory is closed before the scheduler is shut down, and shutdown lets a running cleanup
     * continue. Such a run may then fail against the closed factory; its catch block logs the
     * failure.
     */
    @PreDestroy
    public void shutdown()
    {
        entityManagerFactory.close();
        scheduling.shutdown();
    }

    public String getJdbcDriverValue()
    {
        return jdbcDriverValue;
    }

    /**
     * The JDBC setters feed the properties map in startUp. Changing them after startUp has no
     * effect on the existing factory.
     */
    @Parameter(name="JDBC_DRIVER", required=true)
    public void setJdbcDriverValue(String jdbcDriverValue)
    {
        this.jdbcDriverValue = jdbcDriverValue;
    }

    public String getJdbcUrlValue()
    {
        return jdbcUrlValue;
    }

    @Parameter(name="JDBC_URL", required=true)
    public void setJdbcUrlValue(String jdbcUrlValue)
    {
        this.jdbcUrlValue = jdbcUrlValue;
    }

    public String getJdbcUserValue()
    {
        return jdbcUserValue;
    }

    @Parameter(name="JDBC_USER", required=true)
    public void setJdbcUserValue(String jdbcUserValue)
    {
        this.jdbcUserValue = jdbcUserValue;
    }

    public String getJdbcPasswordValue()
    {
        return jdbcPasswordValue;
    }

    @Parameter(name="JDBC_PASSWORD", required=true)
    public void setJdbcPasswordValue(String jdbcPasswordValue)
    {
        this.jdbcPasswordValue = jdbcPasswordValue;
    }

    public String getJdbcLoggingLevelValue()
    {
        return jdbcLoggingLevelValue;
    }

    @Parameter(name="JDBC_LOGGING_LEVEL", required=true)
    public void setJdbcLoggingLevelValue(String jdbcLoggingLevelValue)
    {
        this.jdbcLoggingLevelValue = jdbcLoggingLevelValue;
    }

    public String getPersistenceValidationModeValue()
    {
        return persistenceValidationModeValue;
    }

    /**
     * Supplies javax.persistence.validation.mode. With the default NONE, entity lifecycle
     * validation is turned off, which leaves the Bean Validation of requests in
     * validatePreconditions unaffected.
     */
    @Parameter(name="VALIDTION_MODE", required=true)
    public void setPersistenceValidationModeValue(
        String persistenceValidationModeValue)
    {
        this.persistenceValidationModeValue =
            persistenceValidationModeValue;
    }

    public String getDdlGenerationStrategyValue() {
        return ddlGenerationStrategyValue;
    }

    /**
     * Passed as eclipselink.ddl-generation. The default create-or-extend-tables makes EclipseLink
     * create missing tables and add missing columns when the factory is built.
     */
    @Parameter(name="DDL_GENERATION_STRATEGY", required=true)
    public void setDdlGenerationStrategyValue(
        String ddlGenerationStrategyValue)
    {
        this.ddlGenerationStrategyValue = ddlGenerationStrategyValue;
    }

    /**
     * Returns the factory built by startUp. It is null until startUp has run.
     */
    public EntityManagerFactory getEntityManagerFactory()
    {
        return entityManagerFactory;
    }

    private static final Logger logger = LoggerFactory.getLogger(
        ClickatellAdaptor.class);

    /**
     * Built once per class and shared by all instances. Each validatePreconditions call asks it
     * for a Validator.
     */
    private final static ValidatorFactory validatorFactory = Validation
            .buildDefaultValidatorFactory();

    /**
     * Length of every reply ID. It sets both generateReplyId's output length and the suffix length
     * that identifyUniqueReservedReplyId tries.
     */
    private int replyIdLength = 3;
    /**
     * Alphabet for reply IDs. Its 34 symbols are the base of the reply ID space.
     */
    final static Character[] DIGITS = {'A', 'B', 'C', 'D', 'E', 'F', 'G', 'H', 'I', 'J', 'K', 'L', 'M', 'N', 'P', 'Q', 'R', 'S', 'T', 'U', 'V', 'W', 'X', 'Y', 'Z','1', '2', '3', '4', '5', '6', '7', '8', '9'};

    /**
     * Set by either of the two gateway setters and called by sendMessage and queryMessageStatus.
     */
    private ClickatellGateway clickatellGateway;
    private String baseUrl;
    private String user;
    private String password;
    private String retryFrequency;
    private String defaultFromNumber;
    /**
     * Default JDBC settings, replaced when the JDBC_* parameter setters run.
     */
    private String jdbcDriverValue = "org.postgresql.Driver";
    private String jdbcUrlValue = "jdbc:postgresql://localhost:5432/approval";
    private String jdbcUserValue = "postgres";
    private String jdbcPasswordValue = "CHANGE_ME";
    private String jdbcLoggingLevelValue = "INFO";
    private String persistenceValidationModeValue = "NONE";
    private String ddlGenerationStrategyValue = "create-or-extend-tables";
    /**
     * Created in startUp and closed in shutdown. Every database method opens its own short-lived
     * EntityManager from it.
     */
    private EntityManagerFactory entityManagerFactory;

    /**
     * Single-thread scheduler for cleanupExpiredReplyIds, created in startUp and shut down in
     * shutdown.
     */
    private ScheduledExecutorService scheduling;
}
