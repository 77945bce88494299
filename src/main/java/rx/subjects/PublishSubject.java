/*
 * Broadcasts each item to the subscribers present when it arrives, with backpressure per
 * subscriber. PublishSubjectState holds the subscribers in an array that is replaced through
 * compare-and-set rather than changed in place, so onNext loops over a snapshot without locks.
 * EMPTY and TERMINATED are both zero-length and told apart only by identity; once the array is
 * TERMINATED it stays so, and new subscribers get the stored terminal event. Each
 * PublishSubjectProducer compares requested and emitted counts and signals
 * MissingBackpressureException when an item finds no request left.
 */
package rx.subjects;

import rx.Observer;
import rx.Producer;
import rx.Subscriber;
import rx.Subscription;
import rx.exceptions.Exceptions;
import rx.exceptions.MissingBackpressureException;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicLong;
import java.util.concurrent.atomic.AtomicReference;

/**
 * Subject that emits to each subscriber only the items that arrive after it subscribed.
 * Subscribers that arrive after the subject terminated receive the terminal event at once.
 *
 * @param <T>
 *            the type of item the Subject will emit
 */
public final class PublishSubject<T> extends Subject<T, T> {

    public final PublishSubjectState<T> state;

    /**
     * Creates and returns a new {@code PublishSubject}.
     * @param <T> the value type of the subject
     * @return the created subject
     */
    public static <T> PublishSubject<T> create() {
        final PublishSubjectState<T> state = new PublishSubjectState<T>();
        return new PublishSubject<T>(state);
    }

    public PublishSubject(PublishSubjectState<T> state) {
        super(state);
        this.state = state;
    }

    @Override
    public void onError(Throwable e) {
        state.onError(e);
    }

    @Override
    public void onNext(T args) {
        state.onNext(args);
    }

    @Override
    public void onCompleted() {
        state.onCompleted();
    }

    public static final class PublishSubjectState<T> extends AtomicReference<PublishSubjectProducer<T>[]>
    implements OnSubscribe<T>, Observer<T> {

        /** The error that terminated the subject, handed to late subscribers. */
        public Throwable error;

        /** Marks a subject without subscribers. */
        @SuppressWarnings("rawtypes")
        public static final PublishSubjectProducer[] EMPTY = new PublishSubjectProducer[0];

        /** Marks a terminated subject. */
        @SuppressWarnings("rawtypes")
        public static final PublishSubjectProducer[] TERMINATED = new PublishSubjectProducer[0];

        @SuppressWarnings("unchecked")
        public PublishSubjectState() {
            lazySet(EMPTY);
        }

        @Override
        @SuppressWarnings("unchecked")
        public void call(Subscriber<? super T> t) {
            // The producer is hooked into the subscriber before it joins the array, so it can be
            // cancelled or receive requests while the loop below runs.
            PublishSubjectProducer<T> ps = new PublishSubjectProducer<T>(this, t);
            t.add(ps);
            t.setProducer(ps);

            boolean added;
            // Copy-on-write: with two subscribers, a has length 2 and b gets length 3 with ps at
            // index 2; the loop retries if another thread replaced the array in between.
            for (;;) {
                PublishSubjectProducer<T>[] a = get();
                if (a == TERMINATED) {
                    added = false;
                    break;
                }

                int n = a.length;

                PublishSubjectProducer<T>[] b = new PublishSubjectProducer[n + 1];
                System.arraycopy(a, 0, b, 0, n);
                b[n] = ps;

                if (compareAndSet(a, b)) {
                    added = true;
                    break;
                }
            }
            if (added) {
                // A cancel that ran before the producer joined found nothing to remove, so it
                // removes itself here when it sees the Long.MIN_VALUE mark.
                if (ps.get() == Long.MIN_VALUE) {
                    remove(ps);
                }
            } else {
                // onError stores error before swapping in TERMINATED, so a subscriber that sees
                // TERMINATED afterwards reads it; null means the subject completed.
                Throwable ex = error;
                if (ex != null) {
                    t.onError(ex);
                } else {
                    t.onCompleted();
                }
            }
        }

        @SuppressWarnings("unchecked")
        public void remove(PublishSubjectProducer<T> ps) {
            PublishSubjectProducer<T>[] a = EMPTY;
            for (;;) {
                PublishSubjectProducer<T>[] b = get();

                if (b == TERMINATED || b == EMPTY) {
                    return;
                }

                int n = b.length;

                int j = -1;
                for (int i = 0; i < n; i++) {
                    if (b[i] == ps) {
                        j = i;
                        break;
                    }
                }
                if (j < 0) {
                    return;
                }

                if (n == 1) {
                    a = EMPTY;
                } else {
                    a = new PublishSubjectProducer[n - 1];

                    System.arraycopy(b, 0, a, 0, j);
                    System.arraycopy(b, j + 1, a, j, n - j - 1);
                }

                if (compareAndSet(b, a)) {
                    return;
                }
            }
        }

        @SuppressWarnings("unchecked")
        @Override
        public void onError(Throwable e) {
            error = e;
            List<Throwable> exs = null;
            // getAndSet hands the old array to one caller only, so if onError and onCompleted
            // race, the subscribers present get a single terminal event. A throwing subscriber
            // does not stop the rest; the exceptions are rethrown together afterwards.
            for (PublishSubjectProducer<T> ps : getAndSet(TERMINATED)) {
                try {
                    ps.onError(e);
                } catch (Throwable ex) {
                    if (exs == null) {
                        exs = new ArrayList<Throwable>(1);
                    }
                    exs.add(ex);
                }
            }
            Exceptions.throwIfAny(exs);
        }

        @Override
        public void onNext(T t) {
            // A subscriber added during the loop misses this item, and after termination the array
            // is empty, so items are dropped.
            for (PublishSubjectProducer<T> ps : get()) {
                ps.onNext(t);
            }
        }

        @SuppressWarnings("unchecked")
        @Override
        public void onCompleted() {
            for (PublishSubjectProducer<T> ps : getAndSet(TERMINATED)) {
                ps.onCompleted();
            }
        }
    }

    /**
     * Holds the number of requested items; Long.MIN_VALUE marks a cancelled subscription.
     */
    public static final class PublishSubjectProducer<T> extends AtomicLong
    implements Producer, Subscription, Observer<T> {
        public final PublishSubjectState<T> parent;
        public final Subscriber<? super T> actual;

        public long produced;

        public PublishSubjectProducer(PublishSubjectState<T> parent, Subscriber<? super T> subscriber) {
            this.parent = parent;
            this.actual = subscriber;
        }

        @Override
        public boolean isUnsubscribed() {
            return get() == Long.MIN_VALUE;
        }

        @Override
        public void unsubscribe() {
            // getAndSet lets only the first call remove the producer; later calls find
            // Long.MIN_VALUE already set.
            long a = getAndSet(Long.MIN_VALUE);
            if (a != Long.MIN_VALUE) {
                parent.remove(this);
            }
        }

        @Override
        public void onError(Throwable e) {
            if (get() != Long.MIN_VALUE) {
                actual.onError(e);
            }
        }

        @Override
        public void onCompleted() {
            if (get() != Long.MIN_VALUE) {
                actual.onCompleted();
            }
        }

        @Override
        public void onNext(T t) {
            long r = get();
            if (r != Long.MIN_VALUE) {
                // Both counts are totals since subscribing: after request(2), two items pass with
                // produced going from 0 to 2, and a third finds r == produced and gets the error.
                if (r != produced) {
                    produced++;
                    actual.onNext(t);
                } else {
                    unsubscribe();

                    actual.onError(new MissingBackpressureException("PublishSubject: could not emit value due to lack of requests"));
                }
            }
        }

        @Override
        public void request(long n) {
            if (n < 0) {
                throw new IllegalArgumentException("n >= 0 required but it was " + n);
            }
            if (n != 0) {
                for (;;) {
                    long r = get();
                    if (r == Long.MIN_VALUE) {
                        return;
                    }
                    // A negative sum means overflow and is clamped, so r = Long.MAX_VALUE - 1 with
                    // n = 5 gives Long.MAX_VALUE; the compare-and-set retry keeps a concurrent
                    // cancel from being overwritten.
                    long u = r + n;
                    if (u < 0) {
                        u = Long.MAX_VALUE;
                    }
                    if (compareAndSet(r, u)) {
                        return;
                    }
                }
            }
        }
    }
}
