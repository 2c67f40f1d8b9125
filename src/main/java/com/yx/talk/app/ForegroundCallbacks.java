/*
 * Tracks which activities are in front and reports app-level foreground and background changes to
 * one listener. Each lifecycle callback writes a per-class status into a concurrent map, then asks
 * RxCheck for a 500 ms timer. Start, resume and destroy first cancel any pending timer so the wait
 * restarts, while pause keeps one that is already pending. When the timer fires on the RxJava
 * computation thread, it scans the map and calls the listener, so listener code runs off the main
 * thread.
 */
package com.yx.talk.app;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;
import android.util.Log;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.util.Collection;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.TimeUnit;

public class ForegroundCallbacks implements Application.ActivityLifecycleCallbacks {
    private String TAG = this.getClass().getSimpleName();

    interface OnAppStatusListener {
        void onBecameForeground();
        void onBecameBackground();
    }

    /**
     * Must be non-null, because the timer calls it without checking.
     */
    private OnAppStatusListener mOnAppStatusListener;
    /**
     * Handle of the pending timer, or null when none is pending; RxCheck only schedules a timer
     * while this is null.
     */
    private  Disposable rxCheck;
    public ForegroundCallbacks(OnAppStatusListener mOnAppStatusListener) {
        this.mOnAppStatusListener = mOnAppStatusListener;
    }

    private int activityStartCount = 0;
    /**
     * Set true once background is reported and cleared when foreground is reported, so
     * onBecameForeground only fires after a background report.
     */
    private boolean isAppForeground;
    private long timeStep;
    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
        Log.e(TAG, "onActivityCreated: "+activity.getLocalClassName() );
    }

    /**
     * Keyed by local class name, so two instances of one activity share an entry. The value is 1
     * after start or resume and 0 after pause, and the entry is removed on destroy unless another
     * instance has since marked it 1.
     */
    private Map<String,Integer> activityStatus = new ConcurrentHashMap<>();

    /**
     * Marking 1 and restarting the timer means a quick switch, such as A paused and then B started
     * within 500 ms, is checked with B at 1, so nothing is reported.
     */
    @Override
    public void onActivityStarted(Activity activity) {
        Log.e(TAG, "onActivityStarted: "+activity.getLocalClassName() );
        activityStatus.put(activity.getLocalClassName(),1);
        if (rxCheck!=null){
            rxCheck.dispose();
            rxCheck = null;
        }
        RxCheck();
    }

    @Override
    public void onActivityResumed(Activity activity) {
        Log.e(TAG, "onActivityResumed: "+activity.getLocalClassName() );
        activityStatus.put(activity.getLocalClassName(),1);
        if (rxCheck!=null){
            rxCheck.dispose();
            rxCheck = null;
        }
        RxCheck();
    }

    /**
     * A pending timer is not cancelled here, so a pause shortly after a start is judged when that
     * earlier timer fires, not 500 ms after the pause.
     */
    @Override
    public void onActivityPaused(Activity activity) {
        Log.e(TAG, "onActivityPaused: "+activity.getLocalClassName() );
        activityStatus.put(activity.getLocalClassName(),0);
        RxCheck();
    }

    @Override
    public void onActivityStopped(Activity activity) {

    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {

    }

    /**
     * The timer is restarted after the removal, so the check sees the map without this entry.
     */
    @Override
    public void onActivityDestroyed(Activity activity) {
        Log.e(TAG, "onActivityDestroyed: "+activity.getLocalClassName() );
        Integer status = activityStatus.get(activity.getLocalClassName());
        if (status == null || status != 1) {
            activityStatus.remove(activity.getLocalClassName());
        }
        if (rxCheck!=null){
            rxCheck.dispose();
            rxCheck = null;
        }
        RxCheck();
    }
    private void check() {     //开个线程判断是否处于后台
        if ((System.currentTimeMillis() - timeStep) > 500){
            new Thread(new Runnable() {
                @Override
                public void run() {
                    try {
                        Thread.sleep(300);
                    } catch (InterruptedException e) {
                        e.printStackTrace();
                    }
                    timeStep = System.currentTimeMillis();
                    Collection<Integer> values = activityStatus.values();
                    boolean bo = false;
                    for (Integer value:values
                            ) {
                        if (value ==1){
                            bo = true;
                            break;
                        }
                    }
                    if (!bo){
                        // 应用从前台进入后台
                        isAppForeground = true;
                        mOnAppStatusListener.onBecameBackground();
                        return;
                    }else if (isAppForeground){
                        isAppForeground = false;
                        mOnAppStatusListener.onBecameForeground();
                    }
                }
            }).start();
        }
    }
    /**
     * Schedules one 500 ms check when no timer is pending; further calls while one is pending do
     * nothing. onSubscribe runs during subscribe, so rxCheck is already set when this returns.
     */
    private void RxCheck() { //弄个定时器
        if (rxCheck == null){
            Observable.timer(500, TimeUnit.MILLISECONDS).subscribe(new Observer<Long>() {
                private Disposable self;

                // Stores the handle under the instance lock, paired with onComplete, so an earlier
                // timer cannot clear a later timer's handle.
                @Override
                public void onSubscribe(Disposable d) {
                    synchronized (ForegroundCallbacks.this) {
                        self = d;
                        rxCheck = d;
                    }
                }

                @Override
                public void onNext(Long value) {
                    // Foreground means at least one entry is 1; an empty map counts as background.
                    Collection<Integer> values = activityStatus.values();
                    boolean bo = false;
                    for (Integer value1:values
                            ) {
                        if (value1 ==1){
                            bo = true;
                            break;
                        }
                    }
                    if (!bo){
                        // 应用从前台进入后台
                        isAppForeground = true;
                        // This fires on every timer run that finds no active entry, not only on
                        // the change, because the flag is not tested on this branch.
                        mOnAppStatusListener.onBecameBackground();
                    }else if (isAppForeground){
                        isAppForeground = false;
                        mOnAppStatusListener.onBecameForeground();
                    }
                    Log.e(TAG, "check: "+isAppForeground );
                }

                @Override
                public void onError(Throwable e) {
                }

                // Clears rxCheck only if it still holds this timer, so a newer timer stays
                // tracked.
                @Override
                public void onComplete() {
                    synchronized (ForegroundCallbacks.this) {
                        if (rxCheck == self) {
                            rxCheck = null;
                        }
                    }
                }
            });
        }

    }
}
