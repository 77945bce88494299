/*
 * Tests RxJava 1's PublishSubject using a Recorder that logs values, errors and the string
 * "completed" in one list, in arrival order. The first test checks that subscribers only see items
 * sent while they are attached. The second test checks that an error ends the subject and is
 * delivered again to anyone who subscribes afterwards.
 */
package rx.subjects;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import rx.Subscriber;
import rx.Subscription;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;

public class PublishSubjectTest {

    static class Recorder extends Subscriber<Integer> {
        /**
         * A single list for all three kinds of notification lets one equality check confirm both
         * content and order.
         */
        final List<Object> events = new ArrayList<>();

        @Override
        public void onError(Throwable e) {
            events.add(e);
        }

        @Override
        public void onCompleted() {
            events.add("completed");
        }

        @Override
        public void onNext(Integer t) {
            events.add(t);
        }
    }

    @Test
    public void subscribersGetOnlyWhatArrivesWhileSubscribed() {
        PublishSubject<Integer> subject = PublishSubject.create();
        // Sent before anyone subscribes, so this item reaches no one.
        subject.onNext(1);
        Recorder first = new Recorder();
        Subscription subscription = subject.subscribe(first);
        subject.onNext(2);
        Recorder second = new Recorder();
        subject.subscribe(second);
        subject.onNext(3);
        // Only the first subscriber is detached. The second still receives 4.
        subscription.unsubscribe();
        subject.onNext(4);

        assertTrue(subscription.isUnsubscribed());
        assertEquals(Arrays.asList(2, 3), first.events);
        assertEquals(Arrays.asList(3, 4), second.events);
    }

    @Test
    public void anErrorEndsTheSubjectAndReachesLateSubscribers() {
        PublishSubject<Integer> subject = PublishSubject.create();
        Recorder early = new Recorder();
        subject.subscribe(early);
        RuntimeException error = new RuntimeException("boom");
        subject.onError(error);
        // After onError the subject ignores further items, so early sees only the error.
        subject.onNext(1);
        Recorder late = new Recorder();
        // Subscribing to an ended subject immediately delivers the stored error.
        subject.subscribe(late);

        assertEquals(Arrays.asList(error), early.events);
        assertEquals(Arrays.asList(error), late.events);
    }
}
