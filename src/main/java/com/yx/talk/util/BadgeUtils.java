/*
 * Sets the launcher icon badge through ShortcutBadger: a positive count is shown as it is, and
 * zero or a negative count removes the badge.
 */
package com.yx.talk.util;

import android.content.Context;

import com.base.baselib.entry.sugar.MessageEntivity;

import me.leolin.shortcutbadger.ShortcutBadger;

/**
 * 桌面图标上的未读数角标；0 时清除。
 */
public class BadgeUtils {
    public static void update(Context context, int count, MessageEntivity lastMessage) {
        if (count > 0) {
            ShortcutBadger.applyCount(context, count);
        } else {
            ShortcutBadger.removeCount(context);
        }
    }
}
