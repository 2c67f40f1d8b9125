/*
 * Layout manager that inherits all behavior from WrapContentLinearLayoutManager and adds only a
 * context constructor.
 */
package com.yx.talk.widgets.widget;

import android.content.Context;

import com.yx.talk.widgets.pulltorefresh.WrapContentLinearLayoutManager;

/**
 * 好友列表的 LinearLayoutManager，数据变化与布局不同步时不崩溃（同 WrapContentLinearLayoutManager）。
 */
public class MyLinearLayoutManager extends WrapContentLinearLayoutManager {
    public MyLinearLayoutManager(Context context) {
        super(context);
    }
}
