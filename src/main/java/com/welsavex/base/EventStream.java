/*
 * A process-wide bus reached through bus(): post pushes an event into a PublishSubject and each
 * subscription is forwarded to it, so subscribers get only events posted after they subscribe.
 */
package com.welsavex.base;

import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.Observer;
import io.reactivex.rxjava3.subjects.PublishSubject;
import io.reactivex.rxjava3.subjects.Subject;

/**
 * The app's event bus: what is posted reaches every current subscriber.
 */
public final class EventStream extends Observable<Object> {

    private static final EventStream BUS = new EventStream();

    public final EventStream stream = this;
    /**
     * toSerialized lets post be called from several threads at once without breaking the onNext
     * contract.
     */
    private final Subject<Object> subject = PublishSubject.create().toSerialized();

    public static EventStream bus() {
        return BUS;
    }

    public void post(Object event) {
        subject.onNext(event);
    }

    @Override
    protected void subscribeActual(Observer<? super Object> observer) {
        subject.subscribe(observer);
    }
}
