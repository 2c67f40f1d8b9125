/*
 * Runs a one-shot timer that the constructor starts at once. After the given delay, the callback's
 * onFinished runs on the Android main thread, or cancel runs if the stream errors. The callback
 * field is read only when the timer fires, so setCallback works if called before then. If no
 * callback is set, the firing does nothing.
 */
package com.base.baselib.utils;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.concurrent.TimeUnit;

public class DelayedTask {
    private TimerCallback callback;

    public DelayedTask(int interval, TimeUnit unit) {
        schedule(interval, unit);
    }

    private void schedule(int interval, TimeUnit unit) {
        // The single item exists only to give the stream something to delay. delay also holds back
        // the completion signal, and that signal is what triggers onFinished.
        Observable.fromArray("a").subscribeOn(Schedulers.io())
                .delay(interval, unit)
                .observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer<String>() {
            @Override
            public void onSubscribe(Disposable d) {
            }

            @Override
            public void onNext(String value) {

            }

            @Override
            public void onError(Throwable e) {
                if (callback != null) {
                    callback.cancel();
                }
            }

            @Override
            public void onComplete() {
                if (callback != null) {
                    callback.onFinished();
                }
            }
        });
    }

    public void setCallback(TimerCallback callback) {
        this.callback = callback;
    }

    public interface TimerCallback {
        void onFinished();

        void cancel();
    }
}
