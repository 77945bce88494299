package rx.subjects;

import rx.Observable;
import rx.Observer;

public abstract class Subject<T, R> extends Observable<R> implements Observer<T> {

    /**
     * Constructor called by derived classes that hands over the action
     * run for each new subscriber.
     * @param onSubscribe the subscribe action
     */
    public Subject(OnSubscribe<R> onSubscribe) {
        super(onSubscribe);
    }
}
