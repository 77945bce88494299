package i;

/**
 * Receives an observable's events and can end its subscription, which ends everything added to b.
 *
 * @param <T>
 *            the type of the items received
 */
public abstract class e_2<T> implements c_2<T>, f_2 {

    public final i.m.b_2 b = new i.m.b_2();

    /**
     * Takes the producer of the items; with no request made before, asks it for all of them.
     */
    public void b(d_2 producer) {
        producer.b(Long.MAX_VALUE);
    }

    @Override
    public final boolean a() {
        return b.a();
    }

    @Override
    public final void c() {
        b.c();
    }
}
