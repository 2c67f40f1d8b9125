/*
 * RxJava error handler that logs each throwable it receives through AppLogger, tagged with this
 * class's simple name.
 */
package com.base.baselib.utils.reactive;

import com.base.baselib.utils.AppLogger;
import io.reactivex.functions.Consumer;

public final class ErrorConsumer implements Consumer<Throwable> {
    private  String tag= ErrorConsumer.class.getSimpleName();
	@Override
	public void accept(Throwable throwable) throws Exception {
		AppLogger.logError(tag,throwable);
	}
}
