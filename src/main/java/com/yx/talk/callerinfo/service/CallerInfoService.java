package com.yx.talk.callerinfo.service;

import android.app.Service;
import android.content.Intent;
import android.os.Binder;
import android.os.IBinder;

/**
 * Service that CallInterceptor binds while a call is looked up, so that the process stays in the
 * foreground importance of a bound service until the caller check is done. Binding is all it
 * offers.
 */
public class CallerInfoService extends Service {
    private final IBinder binder = new Binder();

    @Override
    public IBinder onBind(Intent intent) {
        return binder;
    }
}
