package rx.subjects;

import i.c_2;
import i.d_2;
import i.e_2;
import i.f_2;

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
public final class PublishSubject<T> extends rx.subjects.b_2<T, T> {

    public final b_2<T> c_4;

    /**
     * Creates and returns a new {@code PublishSubject}.
     * @param <T> the value type of the subject
     * @return the created subject
     */
    public static <T> PublishSubject<T> c() {
        final b_2<T> st = new b_2<T>();
        return new PublishSubject<T>(st);
    }

    public PublishSubject(b_2<T> c_4) {
        super(c_4);
        this.c_4 = c_4;
    }

    @Override
    public void d(Throwable e) {
        c_4.d(e);
    }

    @Override
    public void f(T args) {
        c_4.f(args);
    }

    public static final class b_2<T> extends AtomicReference<a_3<T>[]>
    implements i.b_2.a_2, c_2<T> {

        /** The error that terminated the subject, handed to late subscribers. */
        public Throwable b;

        /** Marks a subject without subscribers. */
        @SuppressWarnings("rawtypes")
        public static final a_3[] c_4 = new a_3[0];

        /** Marks a terminated subject. */
        @SuppressWarnings("rawtypes")
        public static final a_3[] d = new a_3[0];

        @SuppressWarnings("unchecked")
        public b_2() {
            lazySet(c_4);
        }

        @Override
        @SuppressWarnings("unchecked")
        public void a(Object o) {
            e_2<? super T> t = (e_2<? super T>) o;
            a_3<T> ps = new a_3<T>(this, t);
            t.b.b(ps);
            t.b(ps);

            boolean added;
            for (;;) {
                a_3<T>[] a = get();
                if (a == d) {
                    added = false;
                    break;
                }

                int n = a.length;

                a_3<T>[] b = new a_3[n + 1];
                System.arraycopy(a, 0, b, 0, n);
                b[n] = ps;

                if (compareAndSet(a, b)) {
                    added = true;
                    break;
                }
            }
            if (added) {
                if (ps.get() == Long.MIN_VALUE) {
                    b(ps);
                }
            } else {
                Throwable ex = b;
                if (ex != null) {
                    t.d(ex);
                } else {
                    t.e();
                }
            }
        }

        @SuppressWarnings("unchecked")
        public void b(a_3<T> ps) {
            a_3<T>[] a = c_4;
            for (;;) {
                a_3<T>[] b = get();

                if (b == d || b == c_4) {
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
                    a = c_4;
                } else {
                    a = new a_3[n - 1];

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
        public void d(Throwable e) {
            b = e;
            List<Throwable> exs = null;
            for (a_3<T> ps : getAndSet(d)) {
                try {
                    ps.d(e);
                } catch (Throwable ex) {
                    if (exs == null) {
                        exs = new ArrayList<Throwable>(1);
                    }
                    exs.add(ex);
                }
            }
            c.e.b.b.a_2.C(exs);
        }

        @Override
        public void f(T t) {
            for (a_3<T> ps : get()) {
                ps.f(t);
            }
        }
    }

    /**
     * Holds the number of requested items; Long.MIN_VALUE marks a cancelled subscription.
     */
    public static final class a_3<T> extends AtomicLong
    implements d_2, f_2, c_2<T> {
        public final b_2<T> b;
        public final e_2<? super T> c;

        public long d;

        public a_3(b_2<T> parent, e_2<? super T> subscriber) {
            this.b = parent;
            this.c = subscriber;
        }

        @Override
        public boolean a() {
            return get() == Long.MIN_VALUE;
        }

        @Override
        public void c() {
            long a = getAndSet(Long.MIN_VALUE);
            if (a != Long.MIN_VALUE) {
                b.b(this);
            }
        }

        @Override
        public void d(Throwable e) {
            if (get() != Long.MIN_VALUE) {
                c.d(e);
            }
        }

        @Override
        public void f(T t) {
            long r = get();
            if (r != Long.MIN_VALUE) {
                if (r != d) {
                    d++;
                    c.f(t);
                } else {
                    c();

                    c.d(new i.g.b_2("PublishSubject: could not emit value due to lack of requests"));
                }
            }
        }

        @Override
        public void b(long n) {
            if (n < 0) {
                throw new IllegalArgumentException("n >= 0 required but it was " + n);
            }
            if (n != 0) {
                for (;;) {
                    long r = get();
                    if (r == Long.MIN_VALUE) {
                        return;
                    }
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
