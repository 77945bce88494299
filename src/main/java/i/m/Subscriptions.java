/*
 * Provides one shared Subscription that always reports itself unsubscribed; calling unsubscribe on
 * it has no effect.
 */
package i.m;

import rx.Subscription;

public final class Subscriptions {

    public static final Unsubscribed UNSUBSCRIBED = new Unsubscribed();

    public static final class Unsubscribed implements Subscription {

        @Override
        public void unsubscribe() {
            // do nothing
        }

        @Override
        public boolean isUnsubscribed() {
            return true;
        }

    }

}
