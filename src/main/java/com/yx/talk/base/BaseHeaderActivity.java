package com.yx.talk.base;

import android.os.Bundle;

import com.base.baselib.baseAct.BaseAct;

/**
 * Base of the chat screens (1:1, group, shop and reliable chat): BaseAct sets the content view from
 * getContentViewId(), binds the views and registers for events, then hands on to the screen's initViews.
 */
public abstract class BaseHeaderActivity extends BaseAct {

    @Override
    public void initView(Bundle savedInstanceState) {
        initViews(savedInstanceState);
    }

    protected abstract void initViews(Bundle savedInstanceState);

    /** The chat screens' way back: closes the screen (BaseSwipeBackActivity adds its slide-out animation). */
    public void scrollToFinishActivity() {
        finish();
    }
}
