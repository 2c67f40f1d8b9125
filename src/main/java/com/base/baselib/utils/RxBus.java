package com.base.baselib.utils;

import j.o.a_2;
import j.o.b_2;
import j.o.c_2;

public class RxBus {
    private static volatile RxBus instance = null;

    private RxBus() {
        bus = new b_2<>(a_2.r());
    }

    public static RxBus getInstance() {
        if (instance == null) {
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

    private c_2<Object, Object> bus;

    public void post(Object obj) {
        bus.onNext(obj);
    }

    public <T> j.c_2 toObservable(Class<T> type) {
        return bus.i(type);
    }
}
