/*
 * Runs a callback once after a delay, on the Android main thread, using an RxJava timer. The two
 * shorter overloads default the unit to milliseconds and the error handler to ErrorConsumer. The
 * timer emits 0L once the delay has passed. Disposing the returned Disposable before then cancels
 * the callback.
 */
package com.base.baselib.utils.reactive;

import io.reactivex.Flowable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import java.util.concurrent.TimeUnit;

public class TimerUtils {


	public static Disposable scheduleDelayed(long delay, final ValueCallback<Long> callback) {
		return scheduleWithUnit(delay, TimeUnit.MILLISECONDS, callback);
	}

	public static Disposable scheduleWithUnit(long delay, TimeUnit unit, final ValueCallback<Long> callback) {
		return scheduleWithErrorHandler(delay, unit, callback, new ErrorConsumer());
	}
	public static Disposable scheduleWithErrorHandler(long delay, TimeUnit unit,
													  final ValueCallback<Long> callback,
													  Consumer<Throwable> errorHandler) {
		return Flowable.timer(delay, unit)
				.observeOn(AndroidSchedulers.mainThread())
				.subscribe(new Consumer<Long>() {
					@Override
					public void accept(Long aLong) throws Exception {
						callback.onValue(aLong);
					}
				},errorHandler);
	}

}
