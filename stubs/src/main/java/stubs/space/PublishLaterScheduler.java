/*
 * STAND-IN for the platform's scheduling service (it cannot be had here): takes each
 * PublishLaterRequestEntry from the space and writes its entry back after writeAfterMS.
 */
package stubs.space;

import com.dortanex.infrastructure.jini.space.scheduling.PublishLaterRequestEntry;
import net.jini.core.lease.Lease;
import net.jini.space.JavaSpace05;

import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;
import java.util.logging.Level;
import java.util.logging.Logger;

public class PublishLaterScheduler {

    private static final Logger logger = Logger.getLogger(PublishLaterScheduler.class.getName());

    private final JavaSpace05 space;
    private final ScheduledExecutorService scheduling = Executors.newScheduledThreadPool(1);
    private volatile boolean running = true;

    public PublishLaterScheduler(JavaSpace05 space) {
        this.space = space;
        Thread taker = new Thread(this::takeRequests, "publish-later");
        taker.setDaemon(true);
        taker.start();
    }

    private void takeRequests() {
        while (running) {
            try {
                PublishLaterRequestEntry request = (PublishLaterRequestEntry) space.take(new PublishLaterRequestEntry(), null, 500);
                if (request != null) {
                    scheduling.schedule(() -> {
                        space.write(request.entry, null, Lease.FOREVER);
                        return null;
                    }, request.writeAfterMS, TimeUnit.MILLISECONDS);
                }
            } catch (Exception e) {
                logger.log(Level.SEVERE, "Cannot schedule an entry", e);
            }
        }
    }

    public void stop() {
        running = false;
        scheduling.shutdownNow();
    }
}
