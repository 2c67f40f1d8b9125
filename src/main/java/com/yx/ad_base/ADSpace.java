/*
 * Base for one ad slot: ADManager fills callBack, calls loadAD and later release; both
 * setADListener overloads do nothing unless a subclass overrides them.
 */
package com.yx.ad_base;

import android.view.ViewGroup;

/**
 * 广告空间
 */
public abstract class ADSpace {
    public CallBack callBack;

    protected String TAG = getClass().getSimpleName();

    /**
     * 加载广告
     */
    public abstract void loadAD();


    public void setADListener(ViewGroup container, CallBack callBack) {

    }

    public void setADListener(ViewGroup container, Object adData,CallBack callBack) {

    }

    /**
     * 释放ad资源
     */
    public abstract void release();
}
