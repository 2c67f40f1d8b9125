/*
 * Base for ad screens. On creation it lets the window appear over the lock screen and wake the
 * display, and every subclass must set up its ad loading and ad listeners.
 */
package com.yx.csj_ad_lib;

import android.os.Bundle;
import android.view.WindowManager;

import com.base.baselib.baseAct.BaseAct;

public abstract class BaseActivity extends BaseAct {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_SHOW_WHEN_LOCKED | WindowManager.LayoutParams.FLAG_TURN_SCREEN_ON);//可在锁屏界面展示广告；可在锁屏界面唤醒屏幕
    }

    /**
     * 初始化广告
     */
    abstract public void initAdLoader();

    /**
     * 初始化广告监听
     */
    abstract public void initListener();
}
