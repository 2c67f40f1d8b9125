/*
 * Holds an activity and a view weakly for a native ad slot, but loadAD and release have empty
 * bodies, so no ad is ever requested or freed.
 */
package com.ad.ad_kuaishou.nativeExpress;

import android.app.Activity;
import android.view.View;

import com.yx.ad_base.ADSpace;

import java.lang.ref.WeakReference;

public class KSNativeADSpace extends ADSpace {

    private WeakReference<Activity> activityWeakReference;
    private WeakReference<View> viewWeakReference;

    private String uuid;

    public KSNativeADSpace(Activity activity, View view) {
        this.activityWeakReference = new WeakReference<>(activity);
        this.viewWeakReference = new WeakReference<>(view);
    }

    @Override
    public void loadAD() {

    }


    @Override
    public void release() {

    }
}
