package i.m;

import i.f_2;

import java.util.ArrayList;
import java.util.List;

/**
 * The subscriptions a subscriber holds: ending this ends each of them, and one added after that is
 * ended at once.
 */
public final class b_2 implements f_2 {

    private final List<f_2> subscriptions = new ArrayList<>();
    private boolean unsubscribed;

    public synchronized void b(f_2 s) {
        if (unsubscribed) {
            s.c();
        } else {
            subscriptions.add(s);
        }
    }

    @Override
    public synchronized boolean a() {
        return unsubscribed;
    }

    @Override
    public synchronized void c() {
        if (!unsubscribed) {
            unsubscribed = true;
            for (f_2 s : subscriptions) {
                s.c();
            }
            subscriptions.clear();
        }
    }
}
