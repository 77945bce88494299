package i;

/**
 * An observable: runs its on-subscribe action for each new subscriber, which then receives the
 * items the source emits.
 *
 * @param <T>
 *            the type of the items emitted
 */
public class b_2<T> {

    public final a_2<T> a;

    public b_2(a_2<T> onSubscribe) {
        this.a = onSubscribe;
    }

    /**
     * Subscribes the subscriber; it receives what the source emits from now on.
     * @return the subscription that ends it
     */
    public final f_2 subscribe(e_2<? super T> subscriber) {
        a.a(subscriber);
        return subscriber;
    }

    /**
     * The action run for each new subscriber.
     * @param <T> the type of the items the subscriber receives
     */
    public interface a_2<T> {

        /**
         * @param subscriber the new subscriber, an {@link e_2} of T
         */
        void a(Object subscriber);
    }
}
