package com.base.baselib.http;

import com.base.baselib.api.RxSchedulers;

import io.reactivex.ObservableTransformer;
import io.reactivex.schedulers.Schedulers;

/**
 * Older name of the request schedulers: Obs_io_main delivers on the main thread, Obs_io_io
 * keeps the result on the io scheduler.
 */
public class RxScheduler {

    public static <T> ObservableTransformer<T, T> Obs_io_main() {
        return RxSchedulers.applySchedulers();
    }

    public static <T> ObservableTransformer<T, T> Obs_io_io() {
        return upstream -> upstream.subscribeOn(Schedulers.io()).observeOn(Schedulers.io());
    }
}
