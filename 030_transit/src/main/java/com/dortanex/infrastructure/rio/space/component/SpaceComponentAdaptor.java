/*
 * Call setSpace and setParameters first, then start. Afterwards stop ends the workers and runs the
 * PreDestroy methods. The volatile running flag is the only state shared with worker threads; the
 * worker list is touched only by start and stop. Each worker loops take, invoke, write until the
 * flag is cleared.
 */
package com.dortanex.infrastructure.rio.space.component;

import com.dortanex.infrastructure.jini.space.component.annotations.LeaseUntil;
import com.dortanex.infrastructure.jini.space.component.annotations.Parameter;
import com.dortanex.infrastructure.jini.space.component.annotations.Take;
import com.dortanex.infrastructure.jini.space.soa.ServiceRequestEntry;
import com.dortanex.infrastructure.jini.space.soa.ServiceResponseEntry;
import com.dortanex.util.duration.DurationUtility;

import java.beans.Introspector;
import java.lang.annotation.Annotation;
import java.lang.reflect.Field;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.logging.Level;
import java.util.logging.Logger;

import javax.annotation.PostConstruct;
import javax.annotation.PreDestroy;

import net.jini.core.entry.Entry;
import net.jini.core.lease.Lease;
import net.jini.space.JavaSpace05;

/**
 * Runs a space component in a space, as the platform's service beans do: hands it its
 * {@link Parameter}s, calls its {@link PostConstruct} method, then runs one worker per job (a
 * public method whose first parameter is a {@link Take}). A worker takes an entry of the first
 * parameter's type, then each bound {@link Take} parameter, invokes the job and writes the entries
 * that it returns; if the job throws, the entries taken are written back. Entries are logged by
 * class name only.
 */
public class SpaceComponentAdaptor {

    private static final Logger logger = Logger.getLogger(SpaceComponentAdaptor.class.getName());
    /**
     * Timeout of each unbound take and the default wait for bound takes. It also bounds how
     * quickly an idle worker notices stop.
     */
    private static final long POLL_MS = 500;

    /**
     * Every annotated setter, lifecycle method and job is found among this object's public methods
     * by reflection.
     */
    private final Object component;
    /**
     * One thread per job, added by start; stop joins them and then clears the list.
     */
    private final List<Thread> workers = new ArrayList<>();
    /**
     * Replaced as a whole by setParameters and read only in start.
     */
    private Map<String, String> parameters = new HashMap<>();
    /**
     * Must be set before start, because workers take from it and write to it.
     */
    private JavaSpace05 space;
    /**
     * Volatile so workers see stop's false without locking; each worker checks it once per loop.
     */
    private volatile boolean running;

    public SpaceComponentAdaptor(Object component) {
        this.component = component;
    }

    public Object getComponent() {
        return component;
    }

    public void setSpace(JavaSpace05 space) {
        this.space = space;
    }

    public void setParameters(Map<String, String> parameters) {
        this.parameters = parameters;
    }

    public void start() throws Exception {
        for (Method setter : component.getClass().getMethods()) {
            Parameter parameter = setter.getAnnotation(Parameter.class);
            if (parameter != null) {
                // With an empty name the setter name loses its first three characters and is
                // decapitalized; for example setMaxRetries becomes maxRetries.
                String name = parameter.name().isEmpty() ? Introspector.decapitalize(setter.getName().substring(3)) : parameter.name();
                String value = parameters.get(name);
                if (value != null) {
                    // The value is passed as a single String, so an annotated setter must take one
                    // String argument.
                    setter.invoke(component, value);
                } else if (parameter.required()) {
                    // Thrown before PostConstruct and before any worker exists, so a failed start
                    // leaves no threads running.
                    throw new IllegalStateException("Required parameter " + name + " is not set");
                }
            }
        }
        // Runs after parameters are injected, so PostConstruct methods can rely on them, and
        // before any job can take an entry.
        invokeAnnotated(PostConstruct.class);
        // Set before the threads start, so that each worker's first loop check passes.
        running = true;
        for (Method job : component.getClass().getMethods()) {
            // The count check keeps take from indexing into a method with no parameters. Public
            // methods without a Take on their first parameter, such as those inherited from
            // Object, are skipped.
            if (job.getParameterCount() > 0 && take(job, 0) != null) {
                Thread worker = new Thread(() -> work(job), job.getName());
                // Daemon threads, so workers do not keep the JVM alive if stop is never called.
                worker.setDaemon(true);
                workers.add(worker);
                worker.start();
            }
        }
    }

    /**
     * Each join waits out the worker's current iteration, which may include a take of up to
     * POLL_MS, bound waits and the job itself. PreDestroy runs only after every worker has ended.
     */
    public void stop() throws Exception {
        running = false;
        for (Thread worker : workers) {
            worker.join();
        }
        workers.clear();
        invokeAnnotated(PreDestroy.class);
    }

    private void work(Method job) {
        Class<?>[] types = job.getParameterTypes();
        while (running) {
            // Holds only the entries this iteration has taken, which are the ones written back if
            // anything below throws.
            List<Entry> taken = new ArrayList<>();
            try {
                // The template is a no-argument instance of the first parameter's type, so its
                // null fields match any entry of that type under JavaSpaces matching.
                Entry first = space.take((Entry) types[0].getConstructor().newInstance(), null, POLL_MS);
                if (first == null) {
                    // Nothing arrived within POLL_MS; loop again so that the running flag is
                    // rechecked.
                    continue;
                }
                taken.add(first);
                Object[] arguments = new Object[types.length];
                arguments[0] = first;
                for (int i = 1; i < types.length; i++) {
                    Take take = take(job, i);
                    // For bind "messageExchangeId = request.messageExchangeId", field is
                    // messageExchangeId and source is the text after the first dot. The part
                    // before the dot is dropped, and the value is always read from the first
                    // entry.
                    String[] bind = take.bind().split("=");
                    String field = bind[0].trim();
                    String source = bind[1].trim().substring(bind[1].trim().indexOf('.') + 1);
                    Entry template = (Entry) types[i].getConstructor().newInstance();
                    // Copies the first entry's public source field into the template's target
                    // field; the template's other fields stay null and match anything.
                    types[i].getField(field).set(template, first.getClass().getField(source).get(first));
                    Entry bound = space.take(template, null,
                            take.waitUpTo().isEmpty() ? POLL_MS : DurationUtility.asMilliseconds(take.waitUpTo()));
                    // A bound entry that did not arrive in time reaches the job as null, and only
                    // entries actually taken are kept for write-back.
                    if (bound != null) {
                        taken.add(bound);
                    }
                    arguments[i] = bound;
                }
                @SuppressWarnings("unchecked")
                Collection<Entry> results = (Collection<Entry>) job.invoke(component, arguments);
                if (results != null) {
                    write(results);
                }
            } catch (Exception e) {
                // A job's own exception arrives wrapped in InvocationTargetException; unwrapping
                // it logs the real cause.
                Throwable cause = e instanceof InvocationTargetException ? e.getCause() : e;
                logger.log(Level.SEVERE, "Job " + job.getName() + " failed; the entries it took are written back", cause);
                try {
                    // Write-back uses leases computed at this moment, so an entry with a
                    // LeaseUntil field gets only its remaining time.
                    write(taken);
                } catch (Exception notWritten) {
                    logger.log(Level.SEVERE, "Cannot write back the entries taken by " + job.getName(), notWritten);
                }
            }
        }
    }

    /**
     * Writes one entry at a time with no transaction; an exception part-way leaves the earlier
     * entries written.
     */
    private void write(Collection<Entry> entries) throws Exception {
        for (Entry entry : entries) {
            space.write(entry, null, leaseOf(entry));
        }
    }

    /**
     * Leased until its {@link LeaseUntil} field, or else for its expireAfter milliseconds, or else
     * forever.
     */
    private static long leaseOf(Entry entry) throws IllegalAccessException {
        // getFields includes inherited public fields, and the first LeaseUntil field that is not
        // null wins. A time 30000 ms ahead gives a lease of 30000; a time already past gives 1,
        // never zero or less.
        for (Field field : entry.getClass().getFields()) {
            if (field.isAnnotationPresent(LeaseUntil.class) && field.get(entry) != null) {
                return Math.max(1, ((Calendar) field.get(entry)).getTimeInMillis() - System.currentTimeMillis());
            }
        }
        // Requests and responses with a null expireAfter, and all other entries, get
        // Lease.FOREVER; an expireAfter of 60000 leases the entry for one minute.
        Long expireAfter = entry instanceof ServiceRequestEntry ? ((ServiceRequestEntry) entry).expireAfter
                : entry instanceof ServiceResponseEntry ? ((ServiceResponseEntry<?, ?>) entry).expireAfter : null;
        return expireAfter != null ? expireAfter : Lease.FOREVER;
    }

    /**
     * The index must be below the method's parameter count; the result is null when that parameter
     * has no Take.
     */
    private static Take take(Method job, int parameter) {
        for (Annotation annotation : job.getParameterAnnotations()[parameter]) {
            if (annotation instanceof Take) {
                return (Take) annotation;
            }
        }
        return null;
    }

    /**
     * Invokes each public method that carries the annotation, with no arguments, in getMethods
     * order, which is not specified. An exception from one method stops the rest.
     */
    private void invokeAnnotated(Class<? extends Annotation> annotation) throws Exception {
        for (Method method : component.getClass().getMethods()) {
            if (method.isAnnotationPresent(annotation)) {
                method.invoke(component);
            }
        }
    }
}
