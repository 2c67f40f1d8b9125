package com.seltezo.pushlibrary.rom;

import android.app.Activity;
import android.app.Application;
import android.content.Context;

/**
 * One maker's push channel. The subclass starts its SDK; loginIn registers the device for the
 * activity that asked, loginOut ends it.
 */
public abstract class BasePushTargetInit {
    protected Application mApplication;
    protected Context mContext;
    protected Activity mActivity;
    protected String mAlias;

    public BasePushTargetInit(Application application) {
        mApplication = application;
        mContext = application.getApplicationContext();
    }

    public void setAlias(String alias) {
        mAlias = alias;
    }

    public void loginIn(Activity activity) {
        mActivity = activity;
    }

    public void loginOut() {
        mActivity = null;
    }
}
