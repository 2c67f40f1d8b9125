package com.yx.talk.app;

import android.util.Log;

public class MyUncaughtExceptionHandler implements Thread.UncaughtExceptionHandler {

    @Override
    public void uncaughtException(Thread t, Throwable e) {
        // Only logs the localized message; it neither rethrows nor ends the process.
        Log.e("MyUncaughtExceptionHandler", "uncaughtException: "+e.getLocalizedMessage() );
    }
}
