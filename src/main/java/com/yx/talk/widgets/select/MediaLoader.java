/*
 * A single-method contract: callers pass a Context and get results through the given callback.
 */
package com.yx.talk.widgets.select;

import android.content.Context;

/**
 * MediaSelector 的媒体来源：加载完成后把结果交给回调。
 */
public interface MediaLoader {
    void load(Context context, ResultCallback resultCallback);
}
