/*
 * Example (not part of the product): sends an SMS through the SMS adaptor in the host's space,
 * as the platform's services do, and follows it: the response, the delivered event, the status
 * query, a reply from the phone through Clickatell's callback, and the recorded reply. It starts
 * its own host from the host's configuration, on free ports.
 */
package stubs.examples;

import com.dortanex.communication.gsm.sms.MobileUser;
import com.dortanex.communication.gsm.sms.event.MessageDeliveredEvent;
import com.dortanex.communication.gsm.sms.getreplymessage.GetReplyMessageRequest;
import com.dortanex.communication.gsm.sms.getreplymessage.GetReplyMessageResponse;
import com.dortanex.communication.gsm.sms.querymessagestatus.QueryMessageStatusRequest;
import com.dortanex.communication.gsm.sms.querymessagestatus.QueryMessageStatusResponse;
import com.dortanex.communication.gsm.sms.sendmessage.SendMessageRequest;
import com.dortanex.communication.gsm.sms.sendmessage.SendMessageResponse;
import com.dortanex.util.creation.contextual.Contextually;
import net.jini.core.lease.Lease;
import stubs.host.Host;

import java.io.FileInputStream;
import java.io.InputStream;
import java.util.Properties;

/**
 * Loads the host properties and sets every property ending in .port to 0, so the host binds free
 * ports. It then drives one SMS exchange through the host's space. Each request is written with a
 * forever lease, and its response is taken by a template carrying the request's requestId, waiting
 * up to 15 seconds. A simulated inbound reply follows, with a two-second pause before the recorded
 * reply is asked for, and the host is stopped in finally.
 */
public class SmsExample {

    public static void main(String[] args) throws Exception {
        Properties configuration = new Properties();
        try (InputStream in = new FileInputStream(args.length > 0 ? args[0] : "stubs/host.properties")) {
            configuration.load(in);
        }
        for (String name : configuration.stringPropertyNames()) {
            if (name.endsWith(".port")) {
                configuration.setProperty(name, "0");
            }
        }
        Host host = new Host(configuration);
        try {
            SendMessageRequest send = Contextually.create(SendMessageRequest.class);
            send.fromMobileUser = new MobileUser("Dortanex", "27820000000");
            send.toMobileUser = new MobileUser("Thandi Mokoena", "082 123 4567");
            send.message = "Your hotel is booked. Reply YES ${replyId} to confirm.";
            send.replyExpected = true;
            host.space.write(send, null, Lease.FOREVER);
            SendMessageResponse sent = new SendMessageResponse();
            sent.requestId = send.requestId;
            sent = (SendMessageResponse) host.space.take(sent, null, 15000);
            String exchange = sent.result.getMessageExchangeId();
            System.out.println("sent: exchange " + exchange + ", reply id " + sent.result.getReplyId() + ", text at Clickatell: "
                    + host.clickatellServer.getMessages().get(0).text);

            MessageDeliveredEvent delivered = new MessageDeliveredEvent();
            delivered.messageExchangeId = exchange;
            delivered = (MessageDeliveredEvent) host.space.take(delivered, null, 15000);
            System.out.println("delivered at " + delivered.occurredAt.getTime());

            QueryMessageStatusRequest query = Contextually.create(QueryMessageStatusRequest.class);
            query.messageExchangeId = exchange;
            host.space.write(query, null, Lease.FOREVER);
            QueryMessageStatusResponse status = new QueryMessageStatusResponse();
            status.requestId = query.requestId;
            status = (QueryMessageStatusResponse) host.space.take(status, null, 15000);
            System.out.println("status: " + status.result.getStatus().getName() + " (" + status.result.getDescription() + ")");

            host.clickatellServer.moReply("27821234567", "27820000000", "YES " + sent.result.getReplyId());
            System.out.println("replied: YES " + sent.result.getReplyId());
            Thread.sleep(2000);
            GetReplyMessageRequest get = Contextually.create(GetReplyMessageRequest.class);
            get.messageExchangeId = exchange;
            host.space.write(get, null, Lease.FOREVER);
            GetReplyMessageResponse reply = new GetReplyMessageResponse();
            reply.requestId = get.requestId;
            reply = (GetReplyMessageResponse) host.space.take(reply, null, 15000);
            System.out.println("recorded reply: " + reply.result.getReply());
        } finally {
            host.stop();
        }
    }
}
