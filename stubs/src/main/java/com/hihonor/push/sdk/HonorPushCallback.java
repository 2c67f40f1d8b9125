/*
 * Stand-in for the Honor push SDK result callback (host SDK, not available here).
 */
package com.hihonor.push.sdk;

public interface HonorPushCallback<T> {
    void onSuccess(T result);

    void onFailure(int errorCode, String errorString);
}
