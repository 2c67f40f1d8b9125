package com.base.baselib.utils;

/**
 * Outcome of a data check: success flag, a count or code, and a message.
 */
public interface CallBack {
    void call(boolean success, int code, String message);
}
