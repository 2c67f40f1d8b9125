/*
 * Receives either a parsed response object or an error code with its message.
 */
package com.yx.talk.calllog.network;

public interface ResponseCallback {

    void onSuccess(Object bean);

    void onFailure(int code, String msg);

}
