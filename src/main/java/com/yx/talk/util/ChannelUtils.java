/*
 * Returns BaseApp.CHANNEL_VALUE when it is non-empty, and the build flavor when it is null or
 * empty.
 */
package com.yx.talk.util;

import android.content.Context;
import android.text.TextUtils;

import com.base.baselib.baseApp.BaseApp;
import com.yx.talk.BuildConfig;

/**
 * 渠道名：应用启动时记下的渠道值，未记下时为构建的渠道（flavor），如 "vivo"、"oppo"、"huawei"。
 */
public class ChannelUtils {
    public static String getChannel(Context context) {
        return TextUtils.isEmpty(BaseApp.CHANNEL_VALUE) ? BuildConfig.FLAVOR : BaseApp.CHANNEL_VALUE;
    }
}
