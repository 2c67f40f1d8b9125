/*
 * Generic one-value callback; TimerUtils passes it the Long its timer emits, on the main thread.
 */
package com.base.baselib.utils.reactive;

public interface ValueCallback<T> {
    void onValue(T value);
}
