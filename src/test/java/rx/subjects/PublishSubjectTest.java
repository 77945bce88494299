package rx.subjects;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import i.e_2;
import i.f_2;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;

public class PublishSubjectTest {

    static class Recorder extends e_2<Integer> {
        final List<Object> events = new ArrayList<>();

        @Override
        public void d(Throwable e) {
            events.add(e);
        }

        @Override
        public void e() {
            events.add("completed");
        }

        @Override
        public void f(Integer t) {
            events.add(t);
        }
    }

    @Test
    public void subscribersGetOnlyWhatArrivesWhileSubscribed() {
        PublishSubject<Integer> subject = PublishSubject.c();
        subject.c_4.f(1);
        Recorder first = new Recorder();
        f_2 subscription = subject.subscribe(first);
        subject.c_4.f(2);
        Recorder second = new Recorder();
        subject.subscribe(second);
        subject.c_4.f(3);
        subscription.c();
        subject.c_4.f(4);

        assertTrue(subscription.a());
        assertEquals(Arrays.asList(2, 3), first.events);
        assertEquals(Arrays.asList(3, 4), second.events);
    }

    @Test
    public void anErrorEndsTheSubjectAndReachesLateSubscribers() {
        PublishSubject<Integer> subject = PublishSubject.c();
        Recorder early = new Recorder();
        subject.subscribe(early);
        RuntimeException error = new RuntimeException("boom");
        subject.d(error);
        subject.c_4.f(1);
        Recorder late = new Recorder();
        subject.subscribe(late);

        assertEquals(Arrays.asList(error), early.events);
        assertEquals(Arrays.asList(error), late.events);
    }
}
