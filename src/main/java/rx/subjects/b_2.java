package rx.subjects;

import i.c_2;

public abstract class b_2<T, R> extends i.b_2<R> implements c_2<T> {

    /**
     * Constructor called by derived classes that hands over the action
     * run for each new subscriber.
     * @param onSubscribe the subscribe action
     */
    public b_2(i.b_2.a_2<R> onSubscribe) {
        super(onSubscribe);
    }
}
