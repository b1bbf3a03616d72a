/*
 * STAND-IN for the platform's ShortMessageService (the platform and its SMS gateway cannot be had
 * here). It keeps the messages it is asked to send, refusing one without a recipient number.
 */
package stubs.platform;

import com.dortanex.communication.gsm.MobileUserInfo;
import com.dortanex.communication.gsm.SendMessageRequest;
import com.dortanex.communication.gsm.ShortMessageService;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class ShortMessageServiceStandIn implements ShortMessageService {

    private final List<SendMessageRequest> sent = Collections.synchronizedList(new ArrayList<>());

    /** The messages sent so far, in order. */
    public List<SendMessageRequest> getSent() {
        return sent;
    }

    @Override
    public void sendMessage(SendMessageRequest request) {
        if (request.getMessage() == null || request.getMessage().getTo().stream().map(MobileUserInfo::getMsisdn).anyMatch(n -> n == null || n.isEmpty())) {
            throw new IllegalArgumentException("A message needs a text and recipient numbers");
        }
        sent.add(request);
    }
}
