package i;

/**
 * Receives the events of an observable: items (f), then an error (d) or completion (e).
 *
 * @param <T>
 *            the type of the items received
 */
public interface c_2<T> {

    /** The source failed; nothing follows. */
    void d(Throwable e);

    /** The source completed; nothing follows. Receivers that do nothing then need not override it. */
    default void e() {
    }

    /** The next item. */
    void f(T t);
}
