package com.base.baselib.utils;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.concurrent.TimeUnit;

/**
 * 时间延迟具体操作工具
 */
public class TimeDelayUtil {
    private Todo todo;
    private Disposable disposable;

    /**
     * The delay starts in the constructor, so setTodo must run before it elapses or go() is never
     * called.
     */
    public TimeDelayUtil(int time, TimeUnit unit) {
        delayTimeToDo(time, unit);
    }

    public void setTodo(Todo todo) {
        this.todo = todo;
    }

    /**
     * Cancels the pending delay so go() is not called, and drops the reference to the Todo.
     */
    public void dispose() {
        if (disposable != null) {
            disposable.dispose();
        }
        todo = null;
    }

    private void delayTimeToDo(int totatTime, TimeUnit unit) {

        // The single item is ignored, and go() runs on the main thread when onComplete arrives
        // after the delay. The Disposable is kept so dispose() can cancel the wait, and cancel()
        // only runs on error.
        Observable.fromArray("a")
                .subscribeOn(Schedulers.io())
                .delay(totatTime, unit)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<String>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        disposable = d;
                    }

                    @Override
                    public void onNext(String value) {
                    }

                    @Override
                    public void onError(Throwable e) {
                        if (todo != null) {
                            todo.cancel();
                        }
                    }

                    @Override
                    public void onComplete() {
                        if (todo != null) {
                            todo.go();
                        }
                    }
                });
    }

    public interface Todo {
        void go();

        void cancel();
    }
}
