package com.dortanex.integration.supplier.utilities.osgi.configuration;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.lang.reflect.Parameter;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;
import java.util.logging.Level;
import java.util.logging.Logger;
import java.util.stream.Collectors;

/**
 * Applies a component's configuration by running its configuration tasks on a background thread.
 * <p>
 * A task is a public method of the task source whose parameters all carry {@link ConfigKey}; each
 * parameter receives the configured value of its key (null when the key is missing), converted to
 * the parameter type (String, int, long, boolean, double and their wrappers). A task that throws
 * is run again after the retry period, until it succeeds. {@link #update(Map)} runs every task
 * again with new values, and {@link #stop()} ends all runs and retries.
 *
 * <pre>
 * ConfigurationUtility.configure(this).usingValues(configuration).runningTasksFrom(this)
 *         .retryOnFailureEvery("PT15S").start();
 * </pre>
 */
public class ConfigurationUtility {

    private static final Logger LOGGER = Logger.getLogger(ConfigurationUtility.class.getName());

    private final Object target;
    private Object taskSource;
    /**
     * The field is volatile because run() reads it on the background thread without the lock. Each
     * update swaps in a whole new map.
     */
    private volatile Map<String, Object> values = Collections.emptyMap();
    private Duration retryPeriod;

    private ScheduledExecutorService executor;
    private List<Method> tasks;
    private Future<?> pending;
    /** Raised by every update and stop, so that runs of older values schedule no more retries. */
    private int generation;

    private ConfigurationUtility(Object target) {
        this.target = target;
        this.taskSource = target;
    }

    /**
     * Starts the configuration of a target. The target is also the task source unless
     * {@link #runningTasksFrom(Object)} names another.
     */
    public static ConfigurationUtility configure(Object target) {
        if (target == null) {
            throw new IllegalArgumentException("No configuration target");
        }
        return new ConfigurationUtility(target);
    }

    /** The configuration values, keyed as named by {@link ConfigKey}. A null map means no values. */
    public ConfigurationUtility usingValues(Map<String, ?> configuration) {
        // The map is copied, so later changes to the caller's map do not reach a running task.
        this.values = copyOf(configuration);
        return this;
    }

    /** The object whose {@link ConfigKey} methods are the configuration tasks. */
    public ConfigurationUtility runningTasksFrom(Object source) {
        if (source == null) {
            throw new IllegalArgumentException("No task source");
        }
        this.taskSource = source;
        return this;
    }

    /**
     * The wait between attempts of a failed task, as an ISO-8601 duration such as "PT15S". Without
     * it a failed task is not retried.
     */
    public ConfigurationUtility retryOnFailureEvery(String period) {
        // Malformed text makes Duration.parse throw. Zero is refused as well as negative periods.
        Duration duration = Duration.parse(period);
        if (duration.isNegative() || duration.isZero()) {
            throw new IllegalArgumentException("Retry period must be positive: " + period);
        }
        this.retryPeriod = duration;
        return this;
    }

    /** Runs all tasks once on the background thread and returns at once. */
    public synchronized ConfigurationUtility start() {
        // The executor is never reset, so after stop() a second start() is also refused.
        if (executor != null) {
            throw new IllegalStateException("Configuration of " + target + " has already started");
        }
        tasks = findTasks(taskSource);
        if (tasks.isEmpty()) {
            LOGGER.warning("No configuration tasks found on " + taskSource.getClass().getName());
        }
        // The thread is a daemon, so a waiting retry does not keep the JVM alive.
        executor = Executors.newSingleThreadScheduledExecutor(runnable -> {
            Thread thread = new Thread(runnable, "configuration of " + target.getClass().getName());
            thread.setDaemon(true);
            return thread;
        });
        final int runGeneration = generation;
        pending = executor.submit(() -> run(tasks, runGeneration));
        return this;
    }

    /**
     * Replaces the values and runs every task again with them; a retry still waiting for older
     * values is dropped. Before {@link #start()} it only replaces the values.
     */
    public synchronized void update(Map<String, ?> configuration) {
        this.values = copyOf(configuration);
        // After stop() the executor is shut down. From then on, updates only store the values.
        if (executor == null || executor.isShutdown()) {
            return;
        }
        generation++;
        if (pending != null) {
            // cancel(false) drops a retry that has not begun but lets a running pass finish. That
            // pass then sees a new generation and schedules nothing. The single thread runs the
            // new pass after it.
            pending.cancel(false);
        }
        final int runGeneration = generation;
        pending = executor.submit(() -> run(tasks, runGeneration));
    }

    /** Ends the background thread; waiting retries are dropped and a running task is interrupted. */
    public synchronized void stop() {
        // Bumping the generation first keeps a pass that is still running from scheduling a retry
        // on a shut-down executor.
        generation++;
        if (executor != null) {
            executor.shutdownNow();
        }
    }

    /** Runs the tasks with the current values and schedules a retry of those that failed. */
    private void run(List<Method> toRun, int runGeneration) {
        // The values are read once, so all tasks of one pass see the same configuration even if
        // update() swaps it mid-pass.
        Map<String, Object> current = values;
        List<Method> failed = new ArrayList<Method>();
        for (Method task : toRun) {
            // shutdownNow() interrupts the thread. The remaining tasks are skipped and no retry is
            // scheduled.
            if (Thread.currentThread().isInterrupted()) {
                return;
            }
            try {
                task.invoke(taskSource, arguments(task, current));
                LOGGER.fine("Configuration task " + task.getName() + " of " + target.getClass().getName() + " succeeded");
            } catch (InvocationTargetException e) {
                failed.add(task);
                LOGGER.log(Level.WARNING, failureMessage(task), e.getCause());
            } catch (Exception e) {
                failed.add(task);
                LOGGER.log(Level.WARNING, failureMessage(task), e);
            }
        }
        if (failed.isEmpty() || retryPeriod == null) {
            return;
        }
        // Checking the generation and scheduling under the lock keeps update() or stop() from
        // slipping in between the two.
        synchronized (this) {
            if (runGeneration == generation && !executor.isShutdown()) {
                // Only the tasks that failed are retried, so tasks that succeeded are not run
                // twice.
                pending = executor.schedule(() -> run(failed, runGeneration), retryPeriod.toMillis(), TimeUnit.MILLISECONDS);
            }
        }
    }

    private String failureMessage(Method task) {
        return "Configuration task " + task.getName() + " of " + target.getClass().getName() + " failed"
                + (retryPeriod != null ? "; retrying in " + retryPeriod : "");
    }

    /**
     * getMethods() gives the public methods, including inherited ones.
     */
    private static List<Method> findTasks(Object source) {
        List<Method> found = new ArrayList<Method>();
        for (Method method : source.getClass().getMethods()) {
            // Zero-parameter methods are left out, or every getter and toString() would count as a
            // task. Bridge methods are left out so a generic override runs once.
            if (method.getParameterCount() == 0 || Modifier.isStatic(method.getModifiers()) || method.isBridge()) {
                continue;
            }
            boolean allKeyed = true;
            for (Parameter parameter : method.getParameters()) {
                // One parameter without @ConfigKey excludes the whole method.
                allKeyed &= parameter.isAnnotationPresent(ConfigKey.class);
            }
            if (allKeyed) {
                found.add(method);
            }
        }
        // Tasks run in name order, since getMethods() gives no fixed order. Overloads sharing a
        // name keep an unspecified order among themselves.
        found.sort(Comparator.comparing(Method::getName));
        return found;
    }

    private static Object[] arguments(Method task, Map<String, Object> current) {
        Parameter[] parameters = task.getParameters();
        Object[] arguments = new Object[parameters.length];
        for (int i = 0; i < parameters.length; i++) {
            String key = parameters[i].getAnnotation(ConfigKey.class).value();
            arguments[i] = convert(current.get(key), parameters[i].getType(), key);
        }
        return arguments;
    }

    private static Object convert(Object value, Class<?> type, String key) {
        if (value == null) {
            // A missing key cannot be passed as a primitive, so the task fails and is retried. A
            // wrapper parameter receives null.
            if (type.isPrimitive()) {
                throw new IllegalArgumentException("No value configured for " + key);
            }
            return null;
        }
        // A value already of the parameter's type passes unchanged. An Integer for an int
        // parameter still goes through the text path, because int.class.isInstance is false.
        if (type.isInstance(value)) {
            return value;
        }
        // An array value is joined with commas. For example, {"a","b"} reaches a String parameter
        // as "a,b".
        String text = value instanceof Object[]
                ? Arrays.stream((Object[]) value).map(String::valueOf).collect(Collectors.joining(","))
                : String.valueOf(value);
        if (type == String.class) {
            return text;
        }
        try {
            if (type == int.class || type == Integer.class) {
                // Numbers are trimmed first, so " 15 " gives 15.
                return Integer.valueOf(text.trim());
            }
            if (type == long.class || type == Long.class) {
                return Long.valueOf(text.trim());
            }
            if (type == double.class || type == Double.class) {
                return Double.valueOf(text.trim());
            }
        } catch (NumberFormatException e) {
            throw new IllegalArgumentException("Configured value of " + key + " is not a number: " + text, e);
        }
        if (type == boolean.class || type == Boolean.class) {
            // Boolean.valueOf never fails. Any text but "true" (in any case) gives false.
            return Boolean.valueOf(text.trim());
        }
        throw new IllegalArgumentException("Cannot pass configured value of " + key + " as " + type.getName());
    }

    private static Map<String, Object> copyOf(Map<String, ?> configuration) {
        return configuration == null ? Collections.<String, Object>emptyMap()
                : Collections.unmodifiableMap(new HashMap<String, Object>(configuration));
    }
}
