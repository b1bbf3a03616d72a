/*
 * STAND-IN for the platform's JavaSpace (its Jini services cannot be had here): an in-memory
 * space. Entries are stored as copies made by serialization, each with the expiry of its lease;
 * read and take match a template (same class or a subclass, every non-null public field equal),
 * waiting up to the timeout. Only null transactions; the rest of JavaSpace05 is not offered.
 */
package stubs.space;

import net.jini.core.entry.Entry;
import net.jini.core.event.EventRegistration;
import net.jini.core.event.RemoteEventListener;
import net.jini.core.lease.Lease;
import net.jini.core.lease.LeaseMap;
import net.jini.core.transaction.Transaction;
import net.jini.space.JavaSpace05;
import net.jini.space.MatchSet;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.rmi.MarshalledObject;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.Objects;

public class InMemoryJavaSpace implements JavaSpace05 {

    private final List<Stored> entries = new ArrayList<>();

    @Override
    public synchronized Lease write(Entry entry, Transaction txn, long lease) {
        noTransaction(txn);
        long now = System.currentTimeMillis();
        Stored stored = new Stored(copy(entry), lease == Lease.FOREVER || lease > Long.MAX_VALUE - now ? Lease.FOREVER : now + lease);
        entries.add(stored);
        notifyAll();
        return stored;
    }

    @Override
    public Entry read(Entry template, Transaction txn, long timeout) throws InterruptedException {
        return find(template, txn, timeout, false);
    }

    /**
     * Unlike JavaSpace, whose readIfExists returns null at once when no matching entry exists and
     * waits only while matches are held by transactions, this stub waits for the whole timeout
     * just as read does.
     */
    @Override
    public Entry readIfExists(Entry template, Transaction txn, long timeout) throws InterruptedException {
        return find(template, txn, timeout, false);
    }

    @Override
    public Entry take(Entry template, Transaction txn, long timeout) throws InterruptedException {
        return find(template, txn, timeout, true);
    }

    /**
     * Like readIfExists here, this waits for the whole timeout, whereas JavaSpace's takeIfExists
     * returns null at once when nothing matches.
     */
    @Override
    public Entry takeIfExists(Entry template, Transaction txn, long timeout) throws InterruptedException {
        return find(template, txn, timeout, true);
    }

    private synchronized Entry find(Entry template, Transaction txn, long timeout, boolean take) throws InterruptedException {
        noTransaction(txn);
        long until = System.currentTimeMillis() + timeout;
        while (true) {
            long now = System.currentTimeMillis();
            for (Iterator<Stored> stored = entries.iterator(); stored.hasNext(); ) {
                Stored candidate = stored.next();
                if (candidate.expiration <= now) {
                    stored.remove();
                } else if (matches(template, candidate.entry)) {
                    if (take) {
                        stored.remove();
                    }
                    return copy(candidate.entry);
                }
            }
            if (now >= until) {
                return null;
            }
            wait(until - now);
        }
    }

    /**
     * Field values are compared with equals here, whereas JavaSpaces compare their serialized
     * forms; transient and final public fields also take part here, though JavaSpaces match only
     * on public fields that are neither static, transient nor final.
     */
    private static boolean matches(Entry template, Entry entry) {
        if (template == null) {
            return true;
        }
        if (!template.getClass().isInstance(entry)) {
            return false;
        }
        try {
            for (Field field : template.getClass().getFields()) {
                if (!Modifier.isStatic(field.getModifiers()) && field.get(template) != null
                        && !Objects.equals(field.get(template), field.get(entry))) {
                    return false;
                }
            }
            return true;
        } catch (IllegalAccessException e) {
            throw new IllegalStateException(e);
        }
    }

    private static Entry copy(Entry entry) {
        try {
            ByteArrayOutputStream bytes = new ByteArrayOutputStream();
            try (ObjectOutputStream out = new ObjectOutputStream(bytes)) {
                out.writeObject(entry);
            }
            try (ObjectInputStream in = new ObjectInputStream(new ByteArrayInputStream(bytes.toByteArray()))) {
                return (Entry) in.readObject();
            }
        } catch (IOException | ClassNotFoundException e) {
            throw new IllegalArgumentException("Entry cannot be copied: " + entry.getClass().getName(), e);
        }
    }

    private static void noTransaction(Transaction txn) {
        if (txn != null) {
            throw new UnsupportedOperationException("Transactions are not offered");
        }
    }

    private class Stored implements Lease {
        final Entry entry;
        final long expiration;

        Stored(Entry entry, long expiration) {
            this.entry = entry;
            this.expiration = expiration;
        }

        @Override
        public long getExpiration() {
            return expiration;
        }

        @Override
        public void cancel() {
            synchronized (InMemoryJavaSpace.this) {
                entries.remove(this);
            }
        }

        /**
         * A lease from this stub cannot be renewed, unlike a JavaSpace lease.
         */
        @Override
        public void renew(long duration) {
            throw new UnsupportedOperationException();
        }

        @Override
        public void setSerialFormat(int format) {
            throw new UnsupportedOperationException();
        }

        @Override
        public int getSerialFormat() {
            return DURATION;
        }

        @Override
        public LeaseMap createLeaseMap(long duration) {
            throw new UnsupportedOperationException();
        }

        @Override
        public boolean canBatch(Lease lease) {
            return false;
        }
    }

    @Override
    public EventRegistration notify(Entry template, Transaction txn, RemoteEventListener listener, long lease, MarshalledObject handback) {
        throw new UnsupportedOperationException();
    }

    @Override
    public Entry snapshot(Entry entry) {
        throw new UnsupportedOperationException();
    }

    @Override
    public List write(List entries, Transaction txn, List leases) {
        throw new UnsupportedOperationException();
    }

    @Override
    public Collection take(Collection templates, Transaction txn, long timeout, long maxEntries) {
        throw new UnsupportedOperationException();
    }

    @Override
    public EventRegistration registerForAvailabilityEvent(Collection templates, Transaction txn, boolean visibilityOnly,
            RemoteEventListener listener, long leaseDuration, MarshalledObject handback) {
        throw new UnsupportedOperationException();
    }

    @Override
    public MatchSet contents(Collection templates, Transaction txn, long leaseDuration, long maxEntries) {
        throw new UnsupportedOperationException();
    }
}
