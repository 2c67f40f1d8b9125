package com.ixdetec.bqmmsdk.widget;

import android.content.Context;
import android.graphics.drawable.Drawable;

import app.emoji.config.ResourceIds;
import app.emoji.panel.EmojiSdk;

/**
 * The SDK's look-up of the host app's resources by name: a host may override a colour, string or
 * drawable of the emoji screens by defining a resource of that name; otherwise the given default
 * is used.
 */
public class ResourceUtil {

    public static int getResourceId(String type, String name) {
        Context context = EmojiSdk.getInstance().getContext();
        if (context == null) {
            return 0;
        }
        try {
            return ResourceIds.getResourceId(context, type, name);
        } catch (ClassNotFoundException | RuntimeException e) {
            return 0;
        }
    }

    public static int getColor(String name) {
        return getColor(name, 0);
    }

    public static int getColor(String name, int defaultColor) {
        int id = getResourceId("color", name);
        return id == 0 ? defaultColor : EmojiSdk.getInstance().getContext().getResources().getColor(id);
    }

    public static String getString(String name, String defaultText) {
        int id = getResourceId("string", name);
        return id == 0 ? defaultText : EmojiSdk.getInstance().getContext().getString(id);
    }

    public static Drawable getDrawable(String name, Drawable defaultDrawable) {
        int id = getResourceId("drawable", name);
        return id == 0 ? defaultDrawable : EmojiSdk.getInstance().getContext().getResources().getDrawable(id);
    }
}
