package com.base.baselib.utils;

import android.os.Build;

/**
 * An error report posted on EventBus; the main screen sends it to the server's error log with
 * the device model and Android version.
 */
public class ErrorLogEvent {
    private final int errorType;
    private final String userId;
    private final String destId;
    private final String errorMessage;
    private final String time;

    public ErrorLogEvent(Integer errorType, String userId, String destId, String errorMessage, String time) {
        this.errorType = errorType == null ? 0 : errorType;
        this.userId = userId;
        this.destId = destId;
        this.errorMessage = errorMessage;
        this.time = time;
    }

    public int getErrorType() {
        return errorType;
    }

    public String getUserId() {
        return userId;
    }

    /** The message followed by the peer and the time it concerns. */
    public String getErrorMessage() {
        return errorMessage + " destId=" + destId + " time=" + time;
    }

    public String getDeviceModel() {
        return Build.BRAND + " " + Build.MODEL;
    }

    public String getSystemVersion() {
        return Build.VERSION.RELEASE;
    }
}
