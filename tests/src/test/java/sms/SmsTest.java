/*
 * Drives the SMS adaptor end to end by writing request entries into the host's JavaSpace and
 * taking the matching responses or events, while the host's Clickatell server records what reached
 * the gateway and can inject replies and failures. Each response template copies the requestId of
 * its request, so take finds only the answer to that request. Delivery callbacks and reply
 * handling run apart from the test thread, so two checks poll the recorded messages. Each test
 * uses its own Host, which stopHost shuts down afterwards.
 */
package sms;

import com.dortanex.communication.gsm.sms.MobileUser;
import com.dortanex.communication.gsm.sms.Status;
import com.dortanex.communication.gsm.sms.event.MessageDeliveredEvent;
import com.dortanex.communication.gsm.sms.event.MessageReplyReceivedEvent;
import com.dortanex.communication.gsm.sms.getreplymessage.GetReplyMessageRequest;
import com.dortanex.communication.gsm.sms.getreplymessage.GetReplyMessageResponse;
import com.dortanex.communication.gsm.sms.querymessagestatus.QueryMessageStatusRequest;
import com.dortanex.communication.gsm.sms.querymessagestatus.QueryMessageStatusResponse;
import com.dortanex.communication.gsm.sms.sendmessage.SendMessagePrecondition;
import com.dortanex.communication.gsm.sms.sendmessage.SendMessageRequest;
import com.dortanex.communication.gsm.sms.sendmessage.SendMessageResponse;
import com.dortanex.infrastructure.jini.space.soa.ServiceRequestEntry;
import com.dortanex.supplier.clickatell.adaptor.ClickatellAdaptor;
import com.dortanex.util.creation.contextual.Contextually;
import com.dortanex.util.datetime.DateTimeFactory;
import net.jini.core.entry.Entry;
import net.jini.core.lease.Lease;
import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;
import stubs.clickatell.ClickatellServer;
import stubs.host.Host;

import java.lang.reflect.Method;
import java.util.List;
import java.util.Properties;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

/** The SMS adaptor through the host's space, the Clickatell stand-in and PostgreSQL (stubs/postgres.sh). */
class SmsTest {

    private static final String PHONE = "0821234567";
    /**
     * JUnit creates a new test instance for each test method, so each test starts with its own
     * Host; one test replaces it with a differently configured one.
     */
    private Host host = new Host(new Properties());

    /**
     * The explicit constructor is needed to declare the checked exception that the Host field
     * initializer can throw.
     */
    SmsTest() throws Exception {
    }

    @AfterEach
    void stopHost() throws Exception {
        host.stop();
    }

    @SuppressWarnings("unchecked")
    private <T extends Entry> T take(T template) throws Exception {
        // Blocks up to 15 s for an entry matching the template's non-null fields and removes it;
        // JavaSpaces gives null on timeout, so a missing answer fails the caller's assertion or
        // dereference.
        return (T) host.space.take(template, null, 15000);
    }

    private <T extends ServiceRequestEntry> T write(T request) throws Exception {
        // The entry never expires by lease, so one the adaptor leaves untaken stays in the space.
        host.space.write(request, null, Lease.FOREVER);
        return request;
    }

    private SendMessageResponse send(String to, String message, boolean replyExpected) throws Exception {
        SendMessageRequest request = Contextually.create(SendMessageRequest.class);
        // The sender is already in international form, while the recipient is given in local form
        // that the adaptor converts, e.g. 0821234567 to 27821234567.
        request.fromMobileUser = new MobileUser("Dortanex", "27820000000");
        request.toMobileUser = new MobileUser("Thandi", to);
        request.message = message;
        request.replyExpected = replyExpected;
        SendMessageResponse template = new SendMessageResponse();
        // Matching on requestId alone keeps this answer apart from any other response in the
        // space.
        template.requestId = write(request).requestId;
        return take(template);
    }

    private ClickatellServer.Message sentTo(String to) {
        // Gives null while nothing has been recorded for the number, which the polling loops wait
        // on.
        return host.clickatellServer.getMessages().stream().filter(message -> message.to.equals(to)).findFirst().orElse(null);
    }

    private ClickatellAdaptor adaptor() {
        // The cast reaches the adaptor's reply-id reservation methods behind the sms service.
        return (ClickatellAdaptor) host.sms.getComponent();
    }

    @Test
    void sendGivesAnExchangeSentAsTheClientMessageIdToTheNumberInClickatellsForm() throws Exception {
        SendMessageResponse response = send(PHONE, "Your car is booked", false);

        String exchange = response.result.getMessageExchangeId();
        ClickatellServer.Message sent = sentTo("27821234567");
        // The exchange id in the answer is the id the gateway recorded as the client message id.
        assertEquals(exchange, sent.cliMsgId);
        // Without an expected reply no sender number is passed to the gateway.
        assertNull(sent.from);
        assertEquals("Your car is booked", sent.text);
    }

    @Test
    void sendWithReplyExpectedReservesAReplyIdAndPutsItInTheText() throws Exception {
        String replyId = send(PHONE, "Reply YES ${replyId} to confirm", true).result.getReplyId();

        // The ${replyId} placeholder is replaced by the reserved three-character id, and only in
        // this case is the sender number passed.
        assertEquals(3, replyId.length());
        assertEquals("Reply YES " + replyId + " to confirm", sentTo("27821234567").text);
        assertEquals("27820000000", sentTo("27821234567").from);
        assertTrue(adaptor().getReplyIdReservationByReplyId(replyId).getActive());
    }

    @Test
    void queryStatusAnswersTheStatusThatClickatellHolds() throws Exception {
        String exchange = send(PHONE, "Your car is booked", false).result.getMessageExchangeId();
        // Waits at most about 5 s (50 polls of 100 ms) for the gateway record to reach status 004
        // before querying.
        for (int i = 0; i < 50 && !"004".equals(sentTo("27821234567").status); i++) {
            Thread.sleep(100);
        }
        QueryMessageStatusRequest query = Contextually.create(QueryMessageStatusRequest.class);
        query.messageExchangeId = exchange;
        QueryMessageStatusResponse template = new QueryMessageStatusResponse();
        template.requestId = write(query).requestId;

        QueryMessageStatusResponse response = take(template);

        // The gateway's status maps to DELIVERED and its description is passed through unchanged.
        assertEquals(Status.DELIVERED, response.result.getStatus());
        assertEquals("Received by recipient", response.result.getDescription());
    }

    @Test
    void statusCallbackOfDeliveryGivesTheDeliveredEventOfTheExchange() throws Exception {
        MessageDeliveredEvent template = new MessageDeliveredEvent();
        template.messageExchangeId = send(PHONE, "Your car is booked", false).result.getMessageExchangeId();

        // A template with only the exchange id set matches the delivery event of this send.
        assertNotNull(take(template));
    }

    @Test
    void replyCallbackIsRecordedOnTheExchangeAndGivenBackByGetReplyMessage() throws Exception {
        SendMessageResponse sent = send(PHONE, "Reply YES ${replyId} to confirm", true);
        String exchange = sent.result.getMessageExchangeId();

        // Simulates the recipient answering the sender's number with the reserved id in the text.
        host.clickatellServer.moReply("27821234567", "27820000000", "YES " + sent.result.getReplyId());
        MessageReplyReceivedEvent replied = new MessageReplyReceivedEvent();
        replied.messageExchangeId = exchange;
        assertNotNull(take(replied));
        GetReplyMessageRequest get = Contextually.create(GetReplyMessageRequest.class);
        get.messageExchangeId = exchange;
        GetReplyMessageResponse template = new GetReplyMessageResponse();
        template.requestId = write(get).requestId;

        // The stored reply is the whole message body, id included.
        assertEquals("YES " + sent.result.getReplyId(), take(template).result.getReply());
    }

    @Test
    void requestsThatBreakAPreconditionAreRefusedWithoutCallingClickatell() throws Exception {
        // A placeholder without replyExpected breaks placeholder usage, and "12" is not a
        // well-formed number; each list holds exactly the one broken precondition.
        assertEquals(List.of(SendMessagePrecondition.ValidPlaceholderUsage),
                send(PHONE, "Reply ${replyId}", false).violatedPreconditions);
        assertEquals(List.of(SendMessagePrecondition.WellFormedMobileUserInformation),
                send("12", "Your car is booked", false).violatedPreconditions);
        // Refused requests never reach the gateway.
        assertTrue(host.clickatellServer.getMessages().isEmpty());
    }

    @Test
    void anAccountWithoutCreditIsRefusedWithSufficientAccountCredit() throws Exception {
        // The default host is stopped before it is replaced; stopHost then stops the new one.
        host.stop();
        Properties configuration = new Properties();
        // Only the account differs from the default configuration, so credit is the sole
        // precondition that fails.
        configuration.setProperty("sms.user", "dortanex-empty");
        host = new Host(configuration);

        assertEquals(List.of(SendMessagePrecondition.SufficientAccountCredit),
                send(PHONE, "Your car is booked", false).violatedPreconditions);
    }

    @Test
    void anInternalGatewayErrorSendsTheMessageAgainAfterTheRetryFrequency() throws Exception {
        // The next gateway call fails with an internal error; the resend is accepted.
        host.clickatellServer.failNextWithInternalError(1);
        long start = System.currentTimeMillis();

        SendMessageResponse response = send(PHONE, "Your car is booked", false);

        assertNotNull(response.result);
        // The 2 s lower bound is the retry frequency, and the single recorded message shows the
        // failed attempt left no record.
        assertTrue(System.currentTimeMillis() - start >= 2000, "sent again after retryFrequency PT2S");
        assertEquals(1, host.clickatellServer.getMessages().size());
    }

    @Test
    void aReplyWithoutAReservedIdGivesTheSenderAProblemMessage() throws Exception {
        // A reply from a number holding no reservation, with an id that was never reserved.
        host.clickatellServer.moReply("27831112222", "27820000000", "hello 000");

        // Polls up to about 5 s for the problem message sent back to the replying number.
        for (int i = 0; i < 50 && sentTo("27831112222") == null; i++) {
            Thread.sleep(100);
        }
        assertTrue(sentTo("27831112222").text.startsWith("Problem processing your reply 'hello 000'"));
    }

    @Test
    void theCleanupReleasesAnExpiredReservation() throws Exception {
        // The nanoTime suffix keeps the key distinct between runs, and an expiry one minute in the
        // past makes the reservation due for release.
        String replyId = adaptor().reserveReplyId("expired-" + System.nanoTime(), DateTimeFactory.newGregorianCalendarOffsetBy("-PT1M"), "27821234567");
        // The cleanup is private, so reflection runs it at once.
        Method cleanup = ClickatellAdaptor.class.getDeclaredMethod("cleanupExpiredReplyIds");
        cleanup.setAccessible(true);

        cleanup.invoke(adaptor());

        // Once released, the reply id no longer resolves to a reservation.
        assertNull(adaptor().getReplyIdReservationByReplyId(replyId));
    }
}
