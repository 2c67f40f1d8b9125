/*
 * Process-wide event bus: post pushes any object into one shared subject, and toObservable streams
 * posted objects of a given type. Subscribers get only events posted after they subscribe.
 */
package com.base.baselib.utils;

import rx.Observable;
import rx.subjects.PublishSubject;
import rx.subjects.SerializedSubject;
import rx.subjects.Subject;

public class RxBus {
    private static volatile RxBus instance = null;

    private RxBus() {
        // Serializing lets several threads call post without overlapping onNext calls.
        bus = new SerializedSubject<>(PublishSubject.create());
    }

    public static RxBus getInstance() {
        if (instance == null) {
            // Double-checked locking; the volatile field makes the new instance visible to other
            // threads fully built.
            synchronized (RxBus.class) {
                RxBus temp = instance;
                if (temp == null) {
                    temp = new RxBus();
                    instance = temp;
                }
            }
        }
        return instance;
    }

    private Subject<Object, Object> bus;

    public void post(Object obj) {
        bus.onNext(obj);
    }

    public <T> Observable<T> toObservable(Class<T> type) {
        // ofType passes instances of the type and of its subclasses.
        return bus.ofType(type);
    }
}
