package com.yx.talk.app;

import android.os.Looper;
import android.util.Log;

public class MyUncaughtExceptionHandler implements Thread.UncaughtExceptionHandler {

    @Override
    public void uncaughtException(Thread t, Throwable e) {
        // Logs the localized message; an exception on the main thread leaves no looper, so it
        // ends the process.
        Log.e("MyUncaughtExceptionHandler", "uncaughtException: "+e.getLocalizedMessage() );
        if (t == Looper.getMainLooper().getThread()) {
            android.os.Process.killProcess(android.os.Process.myPid());
            System.exit(10);
        }
    }
}
