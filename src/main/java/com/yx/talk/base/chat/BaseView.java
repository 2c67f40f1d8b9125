/*
 * Contract for click-handling screens, covering view lookup, layout id, setup, navigation
 * overloads and toasts.
 */
package com.yx.talk.base.chat;

import android.os.Bundle;
import android.view.View;

public interface BaseView extends View.OnClickListener {
    <T extends View> T getView(int resId);

    int getContentViewId();

    /**
     * Setup may throw any Exception, so callers must catch or declare it.
     */
    void init(Bundle savedInstanceState) throws Exception;

    void startActivity(Class cls);

    void startActivity(Class cls, boolean isFinish);

    void startActivity(Class cls, Bundle bd);

    void startActivity(Class cls, Bundle bd, boolean isFinish);

    void startActivityForResult(Class cls, int code);

    void startActivityForResult(Class cls, int code, Bundle bd);

    void showToast(String msg);
}
