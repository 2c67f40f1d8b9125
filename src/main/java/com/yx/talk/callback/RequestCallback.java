/*
 * Callback with two outcomes: finish receives a result object, error receives a message.
 */
package com.yx.talk.callback;

public interface RequestCallback {
    void finish(Object api);

    void error(String message);
}
