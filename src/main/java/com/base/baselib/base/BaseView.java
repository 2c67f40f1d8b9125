/*
 * The view contract that presenters call: it supplies an AutoDispose converter for streams, shows
 * and hides loading, and acts as a click listener.
 */
package com.base.baselib.base;

import android.view.View;

public interface BaseView extends View.OnClickListener {
    /**
     * AutoDispose
     */
     <T> com.uber.autodispose.AutoDisposeConverter<T> bindAutoDispose();
    /**
     * 显示对话框
     */
    void showLoading();

    /**
     * 隐藏对话框
     */
    void hideLoading();
}
