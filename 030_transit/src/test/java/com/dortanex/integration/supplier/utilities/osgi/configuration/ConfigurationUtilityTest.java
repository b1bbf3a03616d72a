/*
 * Checks that ConfigurationUtility calls a task object's setup with values taken from a map,
 * retries that setup on a fixed period while it throws, and runs it again with new values after
 * update. FlakyTasks records each setup that succeeds as "url timeout", and waitFor lets the test
 * poll that record instead of assuming setup has finished when start returns.
 */
package com.dortanex.integration.supplier.utilities.osgi.configuration;

import org.junit.jupiter.api.Test;

import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

import static org.junit.jupiter.api.Assertions.assertEquals;

class ConfigurationUtilityTest {

    /** Fails its first two setups, as a component does while its supplier cannot be reached. */
    public static class FlakyTasks {
        /**
         * Setup may run on a thread other than the test's, so the list must be safe to write there
         * and read here.
         */
        final List<String> applied = new CopyOnWriteArrayList<>();
        /**
         * The post-decrement makes the first two calls throw (2 then 1 are above zero) and lets
         * the third record its values.
         */
        int failuresLeft = 2;

        public void setup(@ConfigKey("url") String url, @ConfigKey("timeout") int timeout) {
            if (failuresLeft-- > 0) {
                throw new IllegalStateException("supplier not reachable");
            }
            applied.add(url + " " + timeout);
        }
    }

    private static void waitFor(List<String> list, int size) throws InterruptedException {
        // Polls at most 100 times, 20 ms apart (about two seconds), and returns quietly on timeout
        // so that the following assertion reports the failure.
        for (int i = 0; i < 100 && list.size() < size; i++) {
            Thread.sleep(20);
        }
    }

    @Test
    void failingSetupIsRetriedUntilItSucceedsAndUpdateRerunsIt() throws Exception {
        FlakyTasks tasks = new FlakyTasks();
        // The timeout is given as the string "40", yet the expected record shows it reaching the
        // int parameter as 40.
        ConfigurationUtility utility = ConfigurationUtility.configure(tasks)
                .usingValues(Map.of("url", "http://a", "timeout", "40"))
                .runningTasksFrom(tasks)
                .retryOnFailureEvery("PT0.05S")
                .start();
        waitFor(tasks.applied, 1);
        assertEquals(List.of("http://a 40"), tasks.applied);

        // Here the timeout is an Integer rather than a string, so both value types must reach the
        // int parameter.
        utility.update(Map.of("url", "http://b", "timeout", 7));
        waitFor(tasks.applied, 2);
        utility.stop();

        assertEquals(List.of("http://a 40", "http://b 7"), tasks.applied);
    }
}
