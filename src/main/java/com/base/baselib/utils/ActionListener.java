package com.base.baselib.utils;

/**
 * Result callback of the base-activity jobs (login data load, prepare, invite query); each
 * caller overrides the outcome it needs.
 */
public interface ActionListener {
    /** Job finished: success flag, a code (error or type) and the message or JSON payload. */
    default void onFinished(boolean success, int code, String message) {
    }

    default void onStateChanged(boolean success) {
    }

    default void onMessage(String message) {
    }

    default void onResult(boolean result) {
    }
}
